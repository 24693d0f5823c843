package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.b.a.c.x.p;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's Snackbar: its view is added to the parent while the manager shows it,
 * without animation.
 */
public class Snackbar extends BaseTransientBottomBar<Snackbar> {
    /** The content style attributes. */
    public static final int[] t = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    private final ViewGroup parent;
    /** Its view, holding the content. */
    public final FrameLayout g;
    /** Its duration: -2 indefinite, -1 short, 0 long, else milliseconds. */
    public int i;
    /** Whether it has an action. */
    public boolean v;
    public List<f_2<Snackbar>> q_2;
    /** What the manager shows and dismisses it through. */
    public final p.b_2 s = new p.b_2() {
        @Override
        public void a() {
            p.b().c.post(Snackbar.this::showView);
        }

        @Override
        public void b(int event) {
            p.b().c.post(() -> hideView(event));
        }
    };

    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        g = new FrameLayout(context);
        g.addView(content);
    }

    public int i() {
        return i;
    }

    /** Dismisses it with the event. */
    public void dismiss(int event) {
        p.b().dismiss(s, event);
    }

    private void showView() {
        parent.addView(g);
        for (f_2<Snackbar> callback : callbacks()) {
            callback.b(this);
        }
        p.b().onShown(s);
    }

    private void hideView(int event) {
        parent.removeView(g);
        for (f_2<Snackbar> callback : callbacks()) {
            callback.a(this, event);
        }
        p.b().onDismissed(s);
    }

    private List<f_2<Snackbar>> callbacks() {
        return q_2 != null ? new ArrayList<>(q_2) : new ArrayList<>();
    }
}
