package b.b.c.t;

import b.b.c.t.u.w;

/**
 * Stand-in for Firebase Realtime Database: a JSON tree read from the file that the system property
 * clubart.database names (none: an empty database), served in this process.
 */
public class h_2 {
    /** The config: persistence on or off. */
    public boolean a;
    /** The repo info: the file that holds the tree. */
    public String b_4 = System.getProperty("clubart.database");
    /** The repo, made on first use. */
    public w c;

    public h_2(b.b.c.h_2 app) {
    }

    public static h_2 a() {
        return b.b.c.h_2.c().g.a(h_2.class);
    }

    /** Turns persistence on or off; only before first use. */
    public synchronized void b(boolean enabled) {
        if (c != null) {
            throw new e_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        a = enabled;
    }
}
