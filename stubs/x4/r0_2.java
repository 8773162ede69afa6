/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package x4;

import java.util.Objects;

import c5.k_2;

import s4.DataSnapshot;
import s4.DatabaseError;
import s4.ValueEventListener;

/**
 * A value listener's registration: d is the repo, e the listener, f the query it hears.
 */
public class r0_2 extends j_2 {
    public final Repo d;
    public final ValueEventListener e;
    public final k_2 f;

    public r0_2(Repo repo, ValueEventListener listener, k_2 spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }

    @Override
    public k_2 querySpec() {
        return f;
    }

    @Override
    public void fireData(DataSnapshot snapshot) {
        e.onDataChange(snapshot);
    }

    @Override
    public void fireCancel(DatabaseError error) {
        super.fireCancel(error);
        e.onCancelled(error);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof r0_2)) {
            return false;
        }
        r0_2 that = (r0_2) other;
        return d == that.d && e.equals(that.e) && f.equals(that.f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(System.identityHashCode(d), e, f);
    }
}
