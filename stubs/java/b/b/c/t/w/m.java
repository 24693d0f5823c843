package b.b.c.t.w;

/** Stand-in for a named node: a child's key and node. */
public class m {
    public final String a;
    public final n b;

    public m(String name, n node) {
        a = name;
        b = node;
    }
}
