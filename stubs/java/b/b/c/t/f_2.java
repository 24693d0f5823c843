package b.b.c.t;

import b.b.c.t.u.k;
import b.b.c.t.u.w;

/** Stand-in for a database reference. */
public class f_2 extends o {
    public f_2(w repo, k path) {
        super(repo, path);
    }

    /** The reference to a child. */
    public f_2 a(String child) {
        return new f_2(a, b_4.child(child));
    }
}
