/*
 * Runnable that starts MainActivity from the splash's context and then finishes the splash, so
 * going back from the main screen does not return to it.
 */
package app.common.ui.actions;

import android.content.Intent;

import com.sylero.clubart.ui.MainActivity;
import com.sylero.clubart.ui.SplashActivity;

/**
 * Opens the main screen and ends the splash.
 */
public class NavigateRunnable implements Runnable {

	public final SplashActivity activity;

	public NavigateRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity.context, MainActivity.class));
		activity.finish();
	}
}
