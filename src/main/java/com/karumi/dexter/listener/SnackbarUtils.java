/*
 * Builds a Snackbar on a parent found by walking up from the given view, then fills in its
 * message, duration, optional action and optional callback. It then queues the Snackbar on the
 * shared p instance. findSuitableParent supplies the parent, and show throws if there is none. The
 * queue update reads and writes fields of that shared instance only while holding its b lock.
 */
package com.karumi.dexter.listener;

import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import b.b.a.c.x.o;
import b.b.a.c.x.p;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import java.util.ArrayList;

public class SnackbarUtils {

    /**
     * Precondition: view must sit under a CoordinatorLayout or a FrameLayout, or
     * IllegalArgumentException is thrown before anything is inflated. The action is touched only
     * when actionText and listener are both non-null, and a null callback is not registered.
     */
    public static void show(View view, String message, int duration,
                            String actionText, View.OnClickListener listener, BaseTransientBottomBar.f_2<Snackbar> callback) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }

        Snackbar snackbar;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final TypedArray attributes = parent.getContext().obtainStyledAttributes(Snackbar.t);
        // Both ids default to -1 when the attribute is absent. The mtrl layout is chosen only when
        // both are present, so ids 5 and -1 select the design layout.
        final int firstContentStyle = attributes.getResourceId(0, -1);
        final int secondContentStyle = attributes.getResourceId(1, -1);
        attributes.recycle();
        // Inflating against parent with attachToRoot false gives the layout the parent's layout
        // params without adding it to parent here.
        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                firstContentStyle != -1 && secondContentStyle != -1
                                        ? R.layout.mtrl_layout_snackbar_include
                                        : R.layout.design_layout_snackbar_include,
                                parent,
                                false);
        snackbar = new Snackbar(parent.getContext(), parent, content, content);
        ((SnackbarContentLayout) snackbar.g.getChildAt(0)).getMessageView().setText(message);
        snackbar.i = duration;

        if (actionText != null && listener != null) {
            TextView actions = ((SnackbarContentLayout) snackbar.g.getChildAt(0)).getActionView();

            // An empty actionText such as "" hides the action view, clears its click listener and
            // sets v to false. Any other text shows the view and wraps listener in o.
            if (TextUtils.isEmpty(actionText)) {
                actions.setVisibility(View.GONE);
                actions.setOnClickListener(null);
                snackbar.v = false;
            } else {
                snackbar.v = true;
                actions.setVisibility(View.VISIBLE);
                actions.setText(actionText);
                actions.setOnClickListener(new o(snackbar, listener));
            }
        }
        if (callback != null) {
            // The list is created on first use, and the same callback passed twice is added twice.
            if (snackbar.q_2 == null) {
                snackbar.q_2 = new ArrayList();
            }
            snackbar.q_2.add(callback);
        }

        p manager = p.b();
        int duration1 = snackbar.i();
        p.b_2 snackbarCallback = snackbar.s;
        // Everything from the lookup to the queue change runs under manager.b, so another thread
        // synchronizing on it cannot see the record half updated.
        synchronized (manager.b) {
            if (manager.c(snackbarCallback)) {
                // Means that the callback is already in the queue. We'll just update the duration
                p.c_2 current = manager.d;
                current.b = duration1;

                // If this is the Snackbar currently being shown, call re-schedule it's
                // timeout
                manager.c.removeCallbacksAndMessages(current);
                manager.g(manager.d);
            } else {
                // Else, we need to create a new record and queue it.
                if (manager.d(snackbarCallback)) {
                    manager.e.b = duration1;
                } else {
                    manager.e = new p.c_2(duration1, snackbarCallback);
                }

                // When there is no current record d, or a(d, 4) returns false, d is cleared before
                // h() runs.
                if (manager.d == null || !manager.a(manager.d, 4)) {
                    manager.d = null;
                    manager.h();
                }
            }
        }
    }

    /**
     * Walks from view toward the root and returns the first CoordinatorLayout or the first
     * FrameLayout with id android.R.id.content, whichever comes first. Each other FrameLayout
     * overwrites fallback, so the one nearest the root wins: for a view inside FrameLayout A
     * inside FrameLayout B, with neither matching, B is returned. The walk ends when a parent is
     * not a View, and a null view returns null.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                } else {
                    fallback = (ViewGroup) view;
                }
            }
            if (view != null) {
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return fallback;
    }
}
