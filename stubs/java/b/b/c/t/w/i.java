package b.b.c.t.w;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for an indexed node: a node and its children in key order. */
public class i implements Iterable<m> {
    public final n m;

    public i(n node) {
        m = node;
    }

    @Override
    public Iterator<m> iterator() {
        List<m> children = new ArrayList<>();
        for (String name : m.names()) {
            children.add(new m(name, m.b(name)));
        }
        return children.iterator();
    }
}
