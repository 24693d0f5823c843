package b.b.c.s.j.g;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/** Stand-in for the job that writes a non-fatal report: the time, the thread and the stack trace. */
public class x implements Runnable {
    private final v controller;
    private final Date date;
    private final Throwable throwable;
    private final Thread thread;

    public x(v controller, Date date, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.date = date;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.reports.mkdirs();
        // Writes each report to a plain text file; Crashlytics instead records non-fatal events in
        // its session data and uploads them later.
        File report = new File(controller.reports, "non-fatal-" + date.getTime() + "-" + System.nanoTime() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(report))) {
            out.println("time: " + date);
            out.println("thread: " + thread.getName());
            throwable.printStackTrace(out);
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Could not write a non-fatal report", e);
        }
    }
}
