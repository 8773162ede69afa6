/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package s4;

import l4.c_2;

import x4.Repo;
import x4.RepoInfo;

/**
 * The database at one URL: a is the app, b the URL, c the repo, made on first use.
 */
public class g_2 {
    public final c_2 a;
    public final RepoInfo b;
    public Repo c;

    public g_2(c_2 app, RepoInfo repoInfo) {
        this.a = app;
        this.b = repoInfo;
    }
}
