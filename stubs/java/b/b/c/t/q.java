package b.b.c.t;

/** Stand-in for a value listener. */
public interface q {
    /** The read was cancelled. */
    void a(d_2 error);

    /** The data at the path. */
    void b(c_2 snapshot);
}
