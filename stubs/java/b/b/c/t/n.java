package b.b.c.t;

import b.b.c.t.u.q0;

/** Stand-in for the job that adds a registration to its query's repo. */
public class n implements Runnable {
    private final o query;
    private final q0 registration;

    public n(o query, q0 registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        query.a.a(registration);
    }
}
