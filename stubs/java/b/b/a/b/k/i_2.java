package b.b.a.b.k;

import com.google.android.gms.tasks.Task;

/** Stand-in for the shrunk task type: a play-services Task under the short names its callers use. */
public abstract class i_2<T> extends Task<T> {
    /** Adds a completion listener, called on the main thread. */
    public i_2<T> b(final d_2<T> listener) {
        addOnCompleteListener(k.a, task -> listener.a(this));
        return this;
    }

    public boolean o() {
        return isSuccessful();
    }

    public Exception j() {
        return getException();
    }

    public T k() {
        return getResult();
    }
}
