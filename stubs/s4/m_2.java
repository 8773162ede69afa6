/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package s4;

import java.util.Map;

import x4.Repo;
import x4.l_2;

/**
 * A query: a is the repo, b the path, c the REST query parameters (none loads the whole node).
 */
public class m_2 {
    public final Repo a;
    public final l_2 b;
    public final Map<String, String> c;

    public m_2(Repo repo, l_2 path, Map<String, String> params) {
        this.a = repo;
        this.b = path;
        this.c = params;
    }
}
