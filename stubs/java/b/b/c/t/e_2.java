package b.b.c.t;

/** Stand-in for a database exception. */
public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
