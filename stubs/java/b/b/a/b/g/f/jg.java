package b.b.a.b.g.f;

import b.b.a.b.k.f0;
import b.b.c.q.e0.e0;

/** Stand-in for the sign-in API: runs a request in this process. */
public class jg {
    public f0<e0> a(vi request) {
        return request.run();
    }
}
