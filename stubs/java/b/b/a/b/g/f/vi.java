package b.b.a.b.g.f;

import b.b.c.h_2;
import b.b.c.q.e0.e0;
import b.b.c.q.u0;

import com.google.android.gms.tasks.Task;

/** Stand-in for a sign-in request: its app and the callback that takes the signed-in user. */
public abstract class vi {
    public h_2 app;
    public u0 callback;

    public void f(h_2 app) {
        this.app = app;
    }

    public void d(u0 callback) {
        this.callback = callback;
    }

    abstract Task<e0> run();
}
