package b.b.c.t;

import b.b.c.t.u.k;
import b.b.c.t.u.w;

/** Stand-in for a database query: a repo, a path and the query's params. */
public class o {
    public final w a;
    public final k b_4;
    /** The params; none are made here, so a query loads all. */
    public final Object c = null;

    public o(w repo, k path) {
        a = repo;
        b_4 = path;
    }
}
