package b.b.a.b.k;

/** Stand-in for the shrunk success listener. */
public interface f_2 {
    void d(Object result);
}
