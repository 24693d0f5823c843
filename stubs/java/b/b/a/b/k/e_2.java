package b.b.a.b.k;

/** Stand-in for the shrunk failure listener. */
public interface e_2 {
    void c(Exception e);
}
