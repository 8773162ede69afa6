/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package a5;

import x4.RepoInfo;
import x4.l_2;

/**
 * A parsed database URL: a is where the database lives, b the path after the host.
 */
public class f_2 {
    public final RepoInfo a;
    public final l_2 b;

    public f_2(RepoInfo repoInfo, l_2 path) {
        this.a = repoInfo;
        this.b = path;
    }
}
