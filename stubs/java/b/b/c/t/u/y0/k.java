package b.b.c.t.u.y0;

/** Stand-in for a query spec: a path and the query's params. */
public class k {
    public final b.b.c.t.u.k a;
    public final Object b;

    public k(b.b.c.t.u.k path, Object params) {
        a = path;
        b = params;
    }

    /** The spec that loads all at the path. */
    public static k a(b.b.c.t.u.k path) {
        return new k(path, null);
    }

    /** Whether the spec loads all. */
    public boolean c() {
        return b == null;
    }
}
