/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package s4;

import java.util.HashMap;
import java.util.Map;

import l4.c_2;

import x4.RepoInfo;

/**
 * The database component: one database per URL.
 */
public class h_2 {
    public final c_2 app;
    private final Map<RepoInfo, g_2> instances = new HashMap<>();

    public h_2(c_2 app) {
        this.app = app;
    }

    public synchronized g_2 a(RepoInfo repoInfo) {
        g_2 database = instances.get(repoInfo);
        if (database == null) {
            database = new g_2(app, repoInfo);
            instances.put(repoInfo, database);
        }
        return database;
    }
}
