package b.b.a.b.g.f;

import b.b.c.q.e0.e0;
import b.b.c.q.e0.j0;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for the anonymous sign-in request: a new anonymous user. */
public class fh extends vi {
    public fh(String tenantId) {
    }

    @Override
    Task<e0> run() {
        j0 user = new j0();
        callback.a(user);
        return Tasks.forResult(new e0(user));
    }
}
