package j.a;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the shrunk logging facade: each line goes to every planted logger. */
public class a_2 {
    /** The planted loggers; the first writes to android.util.Log. */
    public static final List<b_2> b = new CopyOnWriteArrayList<>(new b_2[] {new b_2()});

    /** Logs a debug line. */
    public static void a(String message, Object... args) {
        for (b_2 tree : b) {
            tree.log(Log.DEBUG, null, message, args);
        }
    }

    /** Logs an error line with its throwable. */
    public static void b(Throwable t, String message, Object... args) {
        for (b_2 tree : b) {
            tree.c(t, message, args);
        }
    }

    /** A logger writing to android.util.Log under the tag set on it for the next line. */
    public static class b_2 {
        public final ThreadLocal<String> a = new ThreadLocal<>();

        public void c(Throwable t, String message, Object[] args) {
            log(Log.ERROR, t, message, args);
        }

        protected void log(int priority, Throwable t, String message, Object[] args) {
            String tag = a.get();
            a.remove();
            String line = args.length > 0 ? String.format(message, args) : message;
            if (t != null) {
                line += "\n" + Log.getStackTraceString(t);
            }
            Log.println(priority, tag != null ? tag : "ClubArt", line);
        }
    }
}
