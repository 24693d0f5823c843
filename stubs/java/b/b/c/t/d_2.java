package b.b.c.t;

/** Stand-in for a database error. */
public class d_2 {
    public final String d;

    public d_2(String message) {
        d = message;
    }
}
