/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package s4;

import x4.j_2;

/**
 * The task, run on the repo's thread, that adds a registration to its query's repo.
 */
public class l_2 implements Runnable {
    public final m_2 query;
    public final j_2 registration;

    public l_2(m_2 query, j_2 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.addEventCallback(registration);
    }
}
