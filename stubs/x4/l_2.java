/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package x4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A path in the database, as its segments; f is the root.
 */
public class l_2 {
    public static final l_2 f = new l_2("");

    private final List<String> segments;

    public l_2(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        this.segments = Collections.unmodifiableList(parts);
    }

    private l_2(List<String> segments) {
        this.segments = segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    /**
     * This path followed by child.
     */
    public l_2 o(l_2 child) {
        List<String> parts = new ArrayList<>(segments);
        parts.addAll(child.segments);
        return new l_2(Collections.unmodifiableList(parts));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l_2 && segments.equals(((l_2) other).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
