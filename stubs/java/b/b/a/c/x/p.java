package b.b.a.c.x;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Material's snackbar manager: one snackbar is shown at a time, the next waits behind
 * it, and each is dismissed when its duration runs out.
 */
public class p {
    private static p instance;

    public final Object b = new Object();
    public final Handler c = new Handler(Looper.getMainLooper(), message -> {
        timeout((c_2) message.obj);
        return true;
    });
    /** The shown record and the next one. */
    public c_2 d;
    public c_2 e;

    public static synchronized p b() {
        if (instance == null) {
            instance = new p();
        }
        return instance;
    }

    /** Shows and dismisses a snackbar. */
    public interface b_2 {
        void a();

        void b(int event);
    }

    public static class c_2 {
        public final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            b = duration;
            a = callback;
        }
    }

    /** Dismisses the record's snackbar with the event. */
    public boolean a(c_2 record, int event) {
        c.removeCallbacksAndMessages(record);
        record.a.b(event);
        return true;
    }

    public boolean c(b_2 callback) {
        return d != null && d.a == callback;
    }

    public boolean d(b_2 callback) {
        return e != null && e.a == callback;
    }

    /** Schedules the timeout of the record; an indefinite one has none. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        c.removeCallbacksAndMessages(record);
        c.sendMessageDelayed(Message.obtain(c, 0, record), millis);
    }

    /** Shows the next snackbar. */
    public void h() {
        if (e != null) {
            d = e;
            e = null;
            d.a.a();
        }
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (b) {
            if (c(callback)) {
                a(d, event);
            } else if (d(callback)) {
                a(e, event);
            }
        }
    }

    public void onShown(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                g(d);
            }
        }
    }

    public void onDismissed(b_2 callback) {
        synchronized (b) {
            if (c(callback)) {
                d = null;
                h();
            }
        }
    }

    private void timeout(c_2 record) {
        synchronized (b) {
            if (d == record || e == record) {
                a(record, 2);
            }
        }
    }
}
