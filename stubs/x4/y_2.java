/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package x4;

import l4.c_2;

import s4.g_2;

/**
 * Makes a database's repo.
 */
public class y_2 {
    public static Repo a(RepoInfo repoInfo, c_2 app, g_2 database) {
        return new Repo(repoInfo);
    }
}
