/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package s4;

import java.util.Collections;

import x4.Repo;
import x4.l_2;

/**
 * A reference to one path: a query with no parameters.
 */
public class d_2 extends m_2 {
    public d_2(Repo repo, l_2 path) {
        super(repo, path, Collections.<String, String>emptyMap());
    }
}
