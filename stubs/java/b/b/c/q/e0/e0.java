package b.b.c.q.e0;

/** Stand-in for a sign-in result. */
public class e0 {
    public final j0 a;

    public e0(j0 user) {
        a = user;
    }
}
