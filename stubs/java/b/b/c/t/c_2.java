package b.b.c.t;

import b.b.c.t.w.i;

/** Stand-in for a data snapshot: the node at a path, indexed. */
public class c_2 {
    public final i a;

    public c_2(i node) {
        a = node;
    }
}
