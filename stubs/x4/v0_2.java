/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package x4;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registrations made, by the registration they stand for; b is the one manager.
 */
public class v0_2 {
    public static final v0_2 b = new v0_2();

    public final Map<j_2, List<j_2>> a = new HashMap<>();
}
