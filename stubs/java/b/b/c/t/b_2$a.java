package b.b.c.t;

import b.b.c.t.w.i;

import java.util.Iterator;

/** Stand-in for the iterator of a snapshot's children, each a snapshot. */
public class b_2$a implements Iterator<c_2> {
    private final b_2 children;

    public b_2$a(b_2 children) {
        this.children = children;
    }

    @Override
    public boolean hasNext() {
        return children.a.hasNext();
    }

    @Override
    public c_2 next() {
        return new c_2(new i(children.a.next().b));
    }
}
