package b.b.c.s;

import b.b.c.h_2;
import b.b.c.s.j.g.v;

import java.io.File;

/** Stand-in for Firebase Crashlytics: non-fatal reports are written under the app's files. */
public class i_2 {
    public final Core a;

    public i_2(h_2 app) {
        a = new Core(new v(new File(app.context.getFilesDir(), "crashlytics")));
    }

    public static class Core {
        /** The controller that writes reports. */
        public final v f;

        public Core(v controller) {
            f = controller;
        }
    }
}
