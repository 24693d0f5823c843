package b.b.c.t;

import b.b.c.t.u.q0;
import b.b.c.t.u.u0;

/**
 * Stand-in for the wrapper of a query's single-value listener: its registration leaves the
 * registry with the first answer, so the listener is not held after it.
 */
public class l implements q {
    private final q listener;

    public l(o query, q listener) {
        this.listener = listener;
    }

    private void remove() {
        synchronized (u0.a.b) {
            u0.a.b.keySet().removeIf(registration -> ((q0) registration).listener == this);
        }
    }

    @Override
    public void a(d_2 error) {
        remove();
        listener.a(error);
    }

    @Override
    public void b(c_2 snapshot) {
        remove();
        listener.b(snapshot);
    }
}
