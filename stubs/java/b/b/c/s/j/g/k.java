package b.b.c.s.j.g;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the crash reporter's background worker: one thread, jobs in order. */
public class k {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void b(Runnable job) {
        executor.execute(job);
    }
}
