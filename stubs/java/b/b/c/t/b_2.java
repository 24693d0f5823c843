package b.b.c.t;

import b.b.c.t.w.m;

import java.util.Iterator;

/** Stand-in for a snapshot's children, which b_2$a walks. */
public class b_2 {
    public final Iterator<m> a;

    public b_2(c_2 snapshot, Iterator<m> children) {
        a = children;
    }
}
