package b.b.c.y;

import android.content.Context;

import b.b.c.h_2;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Firestore component: the app's Firestore instances by database name. */
public class b_2 {
    public final Map<String, FirebaseFirestore> a = new HashMap<>();
    public final h_2 b;
    public final Context c;
    /** The auth and metadata providers; there are none here. */
    public final Object d = null;
    public final Object e = null;

    public b_2(h_2 app) {
        b = app;
        c = app.context;
    }
}
