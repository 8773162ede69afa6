/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package l4;

/**
 * The app's options: c is the database URL, g the project id; either may be null.
 */
public class AppOptions {
    public final String c;
    public final String g;

    public AppOptions(String databaseUrl, String projectId) {
        this.c = databaseUrl;
        this.g = projectId;
    }
}
