package b.b.c.t.u;

import java.util.Arrays;

/** Stand-in for a database path: its segments. */
public class k {
    /** The root path. */
    public static final k l_2 = new k(new String[0]);

    public final String[] segments;

    public k(String[] segments) {
        this.segments = segments;
    }

    public k child(String name) {
        String[] child = Arrays.copyOf(segments, segments.length + 1);
        child[segments.length] = name;
        return new k(child);
    }
}
