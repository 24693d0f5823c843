package b.b.c.t.u;

import b.b.c.t.u.y0.k;

/** Stand-in for an event registration. */
public abstract class i_2 {
    /** Whether it was added to its repo. */
    public boolean c;
    /** The registry that holds it. */
    public u0 b_4;

    /** Its query spec. */
    public abstract k e();

    /** The same registration at another spec. */
    public abstract i_2 a(k spec);

    /** Whether it was zombied; a removed registration here only leaves the registry. */
    public boolean g() {
        return false;
    }
}
