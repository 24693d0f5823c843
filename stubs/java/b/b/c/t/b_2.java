package b.b.c.t;

import b.b.c.t.w.m;

import java.util.Iterator;

/** Stand-in for a snapshot's children. */
public class b_2 implements Iterable<c_2> {
    public final Iterator<m> a;

    public b_2(c_2 snapshot, Iterator<m> children) {
        a = children;
    }

    @Override
    public Iterator<c_2> iterator() {
        return new b_2$a(this);
    }
}
