/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package s4;

/**
 * The client's exception for a bad URL, path or set-up.
 */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
