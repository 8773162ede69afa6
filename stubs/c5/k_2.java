/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package c5;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import x4.l_2;

/**
 * A query spec: a is the path, params its REST query parameters.
 */
public class k_2 {
    public final l_2 a;
    public final Map<String, String> params;

    public k_2(l_2 path, Map<String, String> params) {
        this.a = path;
        this.params = params;
    }

    /**
     * The spec that loads the whole node at the path.
     */
    public static k_2 a(l_2 path) {
        return new k_2(path, Collections.<String, String>emptyMap());
    }

    /**
     * Whether this spec loads the whole node.
     */
    public boolean b() {
        return params.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && a.equals(((k_2) other).a) && params.equals(((k_2) other).params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, params);
    }
}
