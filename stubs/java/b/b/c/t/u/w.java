package b.b.c.t.u;

import android.os.Handler;
import android.os.Looper;

import b.b.c.t.c_2;
import b.b.c.t.d_2;
import b.b.c.t.w.i;
import b.b.c.t.w.n;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the database's repo: the tree read from its file, and the value registrations that
 * it answers on the main thread. Nothing writes to the tree here.
 */
public class w {
    private final Handler main = new Handler(Looper.getMainLooper());
    private n root = new n(new JSONObject());
    private d_2 error;

    private w(String file) {
        if (file != null) {
            try {
                root = new n(new JSONTokener(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).nextValue());
            } catch (IOException | JSONException e) {
                error = new d_2("Cannot read " + file + ": " + e.getMessage());
            }
        }
    }

    /** Makes the repo for the file that the repo info names. */
    public static w a(String file, boolean persistence, b.b.c.t.h_2 database) {
        return new w(file);
    }

    /** Runs a job on the repo's thread, here the main thread. */
    public void l(Runnable job) {
        main.post(job);
    }

    /** Answers a registration with the value at its path, or with the error reading the tree. */
    public void a(q0 registration) {
        if (error != null) {
            registration.listener.a(error);
            return;
        }
        n node = root;
        for (String name : registration.e().a.segments) {
            node = node.b(name);
        }
        registration.listener.b(new c_2(new i(node)));
    }
}
