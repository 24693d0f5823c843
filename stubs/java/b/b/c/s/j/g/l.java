package b.b.c.s.j.g;

/** Stand-in for a job queued on the crash reporter's worker. */
public class l implements Runnable {
    private final x job;

    public l(k worker, x job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
