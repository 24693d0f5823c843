package com.google.android.material.snackbar;

/** Stand-in for Material's bottom bar base: its callback type. */
public abstract class BaseTransientBottomBar<B> {
    /** Told when a bar is shown and when it is dismissed. */
    public abstract static class f_2<B> {
        /** Dismissed, with the event: 1 action, 2 timeout, 3 manual, 4 consecutive. */
        public void a(B bar, int event) {
        }

        /** Shown. */
        public void b(B bar) {
        }
    }
}
