package b.b.c.s.j;

import android.util.Log;

/** Stand-in for the crash reporter's logger. */
public class b_2 {
    public static final b_2 a = new b_2();

    /** Logs a warning. */
    public void f(String message) {
        Log.w("FirebaseCrashlytics", message);
    }
}
