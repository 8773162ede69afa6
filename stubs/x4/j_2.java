/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package x4;

import c5.k_2;

import s4.DataSnapshot;
import s4.DatabaseError;

/**
 * A registration of a listener on a query. b is the manager that holds it, c marks one the app
 * made; a() tells whether it was cancelled, after which it hears nothing more.
 */
public abstract class j_2 {
    public v0_2 b;
    public boolean c;
    private volatile boolean zombied;

    public boolean a() {
        return zombied;
    }

    public abstract k_2 querySpec();

    public abstract void fireData(DataSnapshot snapshot);

    public void fireCancel(DatabaseError error) {
        zombied = true;
    }
}
