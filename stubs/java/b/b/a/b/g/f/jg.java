package b.b.a.b.g.f;

import b.b.c.q.e0.e0;

import com.google.android.gms.tasks.Task;

/** Stand-in for the sign-in API: runs a request in this process. */
public class jg {
    public Task<e0> a(vi request) {
        return request.run();
    }
}
