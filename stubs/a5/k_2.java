/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package a5;

import java.net.URI;

import s4.c_2;

import x4.RepoInfo;
import x4.l_2;

/**
 * URL parsing and checks.
 */
public class k_2 {
    /**
     * Throws AssertionError with the message when the condition is false.
     */
    public static void d(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }

    /**
     * Parses a database URL into where it lives and the path after its host.
     */
    public static f_2 e(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            throw new c_2("Invalid Firebase Database url specified: " + url);
        }
        String scheme = uri.getScheme();
        if (uri.getHost() == null || !("http".equals(scheme) || "https".equals(scheme))) {
            throw new c_2("Invalid Firebase Database url specified: " + url);
        }
        String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        String path = uri.getPath() == null ? "" : uri.getPath();
        return new f_2(new RepoInfo(host, "https".equals(scheme)), new l_2(path));
    }
}
