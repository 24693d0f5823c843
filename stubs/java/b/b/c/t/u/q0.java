package b.b.c.t.u;

import b.b.c.t.q;
import b.b.c.t.u.y0.k;

/** Stand-in for a value registration: a listener for the value at a query spec. */
public class q0 extends i_2 {
    public final w repo;
    public final q listener;
    public final k spec;

    public q0(w repo, q listener, k spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    @Override
    public k e() {
        return spec;
    }

    @Override
    public i_2 a(k spec) {
        return new q0(repo, listener, spec);
    }
}
