package b.b.c.h0;

/** Stand-in for Remote Config's settings. */
public class o {
    /** The minimum fetch interval in seconds. */
    public final long a;

    public o(long minimumFetchInterval) {
        a = minimumFetchInterval;
    }

    public static class b_2 {
        private long interval = 43200;

        public b_2 b(long seconds) {
            interval = seconds;
            return this;
        }

        public o a() {
            return new o(interval);
        }
    }
}
