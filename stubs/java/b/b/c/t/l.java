package b.b.c.t;

/** Stand-in for the wrapper of a query's value listener. */
public class l implements q {
    private final q listener;

    public l(o query, q listener) {
        this.listener = listener;
    }

    @Override
    public void a(d_2 error) {
        listener.a(error);
    }

    @Override
    public void b(c_2 snapshot) {
        listener.b(snapshot);
    }
}
