package b.b.a.b.k;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

/** Stand-in for the shrunk task executors. */
public class k {
    /** The main thread. */
    public static final Executor a = TaskExecutors.MAIN_THREAD;
}
