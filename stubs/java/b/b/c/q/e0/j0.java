package b.b.c.q.e0;

import com.google.firebase.auth.FirebaseUser;

/** Stand-in for the user that sign-in makes; anonymous sign-in is the only one here. */
public class j0 extends FirebaseUser {
    /** Whether the user is new. */
    public boolean u = true;

    @Override
    public boolean X() {
        return true;
    }
}
