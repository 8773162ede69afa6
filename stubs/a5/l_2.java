/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package a5;

import java.util.regex.Pattern;

import s4.c_2;

/**
 * Path checks: a path must not hold '.', '#', '$', '[' or ']'.
 */
public class l_2 {
    private static final Pattern INVALID_PATH = Pattern.compile("[\\[\\]\\.#$]");

    public static void a(String path) {
        if (INVALID_PATH.matcher(path).find()) {
            throw new c_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /**
     * As a(), but a path at the root may start with the reserved ".info".
     */
    public static void b(String path) {
        a(path.startsWith(".info") ? path.substring(5) : path);
    }
}
