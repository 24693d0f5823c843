/*
 * Click listener that calls finish() on the activity it holds, so any view it is set on closes
 * that screen.
 */
package app.common.ui.actions;

import android.app.Activity;
import android.view.View;

/**
 * Ends the screen it was given.
 */
public class BackClickListener implements View.OnClickListener {

	public final Activity activity;

	public BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
