/*
 * Robolectric tests of SnackbarUtils.show, called on a view from the settings screen with a
 * message, a Snackbar duration, optional action text and listener, and a callback. The callback
 * records into heard, and shown() drains the main looper before looking for the bar in the content
 * frame. The tests cover the timeout, the action click, an empty action, queueing of a second bar
 * and a view with nothing to attach to.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.sylero.clubart.AppRunner;
import com.sylero.clubart.R;
import com.sylero.clubart.ui.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A snackbar shown from a view inside an activity. */
@RunWith(AppRunner.class)
public class SnackbarUtilsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity, view and empty
     * heard list.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);
    private final View view = activity.findViewById(R.id.btnBack);
    private final List<String> heard = new ArrayList<>();
    /**
     * Its a records "dismissed" with the event code and its b records "shown". The tests expect
     * the b entry when the bar appears and the a entry when it leaves.
     */
    private final BaseTransientBottomBar.f_2<Snackbar> callback = new BaseTransientBottomBar.f_2<Snackbar>() {
        @Override
        public void a(Snackbar bar, int event) {
            heard.add("dismissed " + event);
        }

        @Override
        public void b(Snackbar bar) {
            heard.add("shown");
        }
    };

    /** The snackbar shown in the content frame, after the layout. */
    private SnackbarContentLayout shown() {
        // Idling first lets any posted show or hide run, so the lookup sees the current state.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity's layout is the content frame's child at index 0. A bar attached there
        // becomes index 1, and its first child is the content layout, so fewer than two children
        // means no bar.
        return content.getChildCount() < 2 ? null : (SnackbarContentLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void theMessageShowsAndLeavesAfterItsDuration() {
        // -1 is Snackbar's LENGTH_SHORT, and no action text or listener is passed.
        SnackbarUtils.show(view, "Saved", -1, null, null, callback);
        assertEquals("Saved", shown().getMessageView().getText().toString());
        assertEquals(List.of("shown"), heard);
        // The bar must last exactly 1500 ms: it is still there after 1499 ms and gone one
        // millisecond later, reporting event 2, the timeout event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertEquals(List.of("shown"), heard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertNull(shown());
        assertEquals(List.of("shown", "dismissed 2"), heard);
    }

    @Test
    public void theActionRunsItsListenerThenDismisses() {
        List<View> clicks = new ArrayList<>();
        // -2 is LENGTH_INDEFINITE, so only the action click dismisses it. That reports event 1,
        // the action event, and the listener receives the action view itself.
        SnackbarUtils.show(view, "Denied", -2, "Settings", clicks::add, callback);
        TextView action = shown().getActionView();
        assertEquals("Settings", action.getText().toString());
        action.performClick();
        assertNull(shown());
        assertEquals(List.of(action), clicks);
        assertEquals(List.of("shown", "dismissed 1"), heard);
    }

    @Test
    public void anEmptyActionTextHidesTheAction() {
        // 0 is LENGTH_LONG. With empty action text the action view is hidden and no listener is
        // attached even though one is passed, and a null callback is accepted.
        SnackbarUtils.show(view, "Denied", 0, "", clicked -> { }, null);
        TextView action = shown().getActionView();
        assertEquals(View.GONE, action.getVisibility());
        assertFalse(action.hasOnClickListeners());
    }

    @Test
    public void aSecondSnackbarWaitsForTheFirstToLeave() {
        // Both bars are indefinite, so the second is queued. Before the looper runs, the first is
        // still in the frame. Idling dismisses it with event 4, the consecutive event, and swaps
        // in the second, so the frame still has two children.
        SnackbarUtils.show(view, "first", -2, null, null, callback);
        shown();
        SnackbarUtils.show(view, "second", -2, null, null, null);
        assertEquals("first", ((SnackbarContentLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0)).getMessageView().getText().toString());
        assertEquals("second", shown().getMessageView().getText().toString());
        assertEquals(2, content.getChildCount());
        assertEquals(List.of("shown", "dismissed 4"), heard);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aViewWithNoSuitableParentIsRefused() {
        // A bare View that was never added to a hierarchy has no parent, and show is expected to
        // throw IllegalArgumentException.
        SnackbarUtils.show(new View(activity), "Denied", -1, null, null, null);
    }
}
