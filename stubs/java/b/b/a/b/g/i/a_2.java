package b.b.a.b.g.i;

import android.util.Log;

/** Stand-in for the billing client's logging. */
public class a_2 {
    /** Logs an info line. */
    public static void e(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs a warning. */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
