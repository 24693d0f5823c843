/*
 * Shows the splash layout and, on each start, makes sure a signed-in user exists before moving on.
 * With a current user it posts NavigateRunnable on the main looper after 1500 ms; without one it
 * starts an anonymous sign-in and navigates with the same delay only once that task succeeds.
 */
package com.sylero.clubart.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.common.ui.actions.NavigateRunnable;
import app.firebase.base.BaseActivity;

import b.b.a.b.g.f.fh;
import b.b.a.b.g.f.jg;
import b.b.a.b.g.f.vi;
import b.b.c.h_2;
import b.b.c.q.e0.e0;
import b.b.c.q.e0.j0;
import b.b.c.q.u0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.sylero.clubart.R;

public class SplashActivity extends BaseActivity {
	public static final int resultCode = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
	}

	@Override
	public void onStart() {
		super.onStart();

		FirebaseAuth firebaseAuth = this.auth;
		// The current user is read from the auth object and copied into the inherited user field
		// before the branch is chosen.
		FirebaseUser currentUser = firebaseAuth.f;
		user = currentUser;
		if (currentUser == null) {
			// Anonymous sign-in
			Task task;
			if (currentUser != null && currentUser.X()) {
				j0 anonymousUser = (j0) firebaseAuth.f;
				anonymousUser.u = false;
				task = Tasks.forResult(new e0(anonymousUser));
			} else {
				// The sign-in request is built from the app, the u0 callback and the value in
				// firebaseAuth.i, then passed to api.a, which returns the task awaited below.
				jg api = firebaseAuth.e;
				h_2 app = firebaseAuth.a_5;
				u0 callback = new u0(firebaseAuth);
				String requestParam = firebaseAuth.i;
				vi request = new fh(requestParam);
				request.f(app);
				request.d(callback);
				task = api.a(request);
			}
			OnCompleteListener listener = new OnCompleteListener() {
				@Override
				public void onComplete(Task completedTask) {
					if (completedTask.isSuccessful()) {
						new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(SplashActivity.this), 1500);
					} else {
						// On failure a long error toast is shown and no navigation is posted, so
						// the splash screen stays.
						Toast.makeText(context, R.string.gen_error, Toast.LENGTH_LONG).show();
					}
				}
			};
			// MAIN_THREAD makes the listener run on the main thread, where both the toast and the
			// handler post belong.
			task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
		} else {
			new Handler(Looper.getMainLooper()).postDelayed(new NavigateRunnable(this), 1500);
		}
	}
}
