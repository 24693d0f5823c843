package b.b.a.b.g.f;

import b.b.a.b.k.f0;
import b.b.c.q.e0.e0;
import b.b.c.q.e0.j0;

/** Stand-in for the anonymous sign-in request: a new anonymous user. */
public class fh extends vi {
    public fh(String tenantId) {
    }

    @Override
    f0<e0> run() {
        j0 user = new j0();
        callback.a(user);
        return a.t.a_2.q(new e0(user));
    }
}
