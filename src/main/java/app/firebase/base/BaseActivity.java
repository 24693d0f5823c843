/*
 * Prepares shared Firebase state in onCreate for subclasses and forwards exceptions to Crashlytics
 * through recordException. auth, session and imageLoader stay null until onCreate runs. onCreate
 * creates database.c and the default FirebaseFirestore entry only when they are missing, each
 * under a lock, so later activities reuse them.
 */
package app.firebase.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import b.b.c.h_2;
import b.b.c.q.p;
import b.b.c.s.i_2;
import b.b.c.s.j.g.k;
import b.b.c.s.j.g.l;
import b.b.c.s.j.g.v;
import b.b.c.s.j.g.x;
import b.b.c.t.f_2;
import b.b.c.t.u.w;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;
import java.util.Objects;

public class BaseActivity extends AppCompatActivity {

	public final Context context;
	public FirebaseAuth auth;
	public FirebaseUser user;
	public f_2 session;
	public p store;
	public b.b.c.i0.b_2 imageLoader;

	public BaseActivity() {
		// context is the activity itself, so callers such as BorderAdapter's onClick can pass it
		// to an Intent.
		context = this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		auth = FirebaseAuth.getInstance();
		b.b.c.t.h_2 database = b.b.c.t.h_2.a();
		synchronized (database) {
			if (database.c == null) {
				database.c = w.a(database.b_4, database.a, database);
			}
		}
		session = new f_2(database.c, b.b.c.t.u.k.l_2);
		h_2 app = h_2.c();
		app.a();
		b.b.c.y.b_2 firestoreProvider = app.g.a(b.b.c.y.b_2.class);
		Objects.requireNonNull(firestoreProvider, "Firestore component is not present.");
		// Make sure the default Firestore instance exists
		synchronized (firestoreProvider) {
			// Only the first onCreate builds the "(default)" instance; later calls find it in
			// firestoreProvider.a and skip creation.
			if (firestoreProvider.a.get("(default)") == null) {
				FirebaseFirestore firestore = FirebaseFirestore.a(firestoreProvider.c, firestoreProvider.b, firestoreProvider.d, "(default)", firestoreProvider, firestoreProvider.e);
				firestoreProvider.a.put("(default)", firestore);
			}
		}
		imageLoader = b.b.c.i0.b_2.a();
		b.b.c.h0.j_2.c();
	}

	/**
	 * Log an exception through Crashlytics
	 *
	 * @param e {@code Exception}
	 */
	public void recordException(Exception e) {
		h_2 app = h_2.c();
		app.a();
		i_2 crashlytics = app.g.a(i_2.class);
		Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
		// A null argument is logged and ignored rather than thrown.
		if (e == null) {
			b.b.c.s.j.b_2.a.f("A null value was passed to recordException. Ignoring.");
		} else {
			v controller = crashlytics.a.f;
			Thread thread = Thread.currentThread();
			// The date and the thread are taken at the call and stored in job x before it is
			// handed to worker.
			Date date = new Date();
			k worker = controller.e;
			x job = new x(controller, date, e, thread);
			worker.b(new l(worker, job));
		}
	}

}
