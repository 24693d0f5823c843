package b.b.a.c.x;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Stand-in for a snackbar action's click: runs the listener, then dismisses the snackbar. */
public class o implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public o(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss(1);
    }
}
