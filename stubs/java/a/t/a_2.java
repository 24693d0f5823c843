package a.t;

import b.b.a.b.k.f0;

/** Stand-in for the shrunk Tasks helper. */
public class a_2 {
    /** A task already completed with the result. */
    public static <T> f0<T> q(T result) {
        f0<T> task = new f0<>();
        task.setResult(result);
        return task;
    }
}
