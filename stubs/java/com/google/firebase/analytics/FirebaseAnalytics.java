package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics: events are written to the log under the tag FA. */
public class FirebaseAnalytics {
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /** Logs the event with its parameters. */
    public void a(String name, Bundle params) {
        Log.i("FA", "Logging event: " + name + " " + params);
    }
}
