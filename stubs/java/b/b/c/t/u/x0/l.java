package b.b.c.t.u.x0;

/** Stand-in for the database's assertions. */
public class l {
    public static void b(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
