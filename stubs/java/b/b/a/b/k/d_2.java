package b.b.a.b.k;

/** Stand-in for the shrunk completion listener. */
public interface d_2<T> {
    void a(i_2<T> task);
}
