package com.sylero.clubart;

import android.app.Application;
import android.os.Bundle;

import b.b.c.h0.j_2;
import b.b.c.h0.o;
import b.b.c.t.h_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import j.a.a_2;

public class App extends Application {
    public final String className = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        h_2.a().b(true);

        Bundle params = new Bundle();
        // Logs an app_open event with an empty parameter bundle on every process start.
        FirebaseAnalytics.getInstance(this).a("app_open", params);

        // Set up Firebase Remote Config
        final j_2 firebaseRemoteConfig = j_2.c();
        o.b_2 configBuilder = new o.b_2();
        int cacheExpiration = 120;
        configBuilder.b(cacheExpiration);
        o settings = configBuilder.a();
        firebaseRemoteConfig.d(settings);
        firebaseRemoteConfig.e(R.xml.remote_config_defaults);
        firebaseRemoteConfig.a().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // Only success or failure is logged; the Boolean result itself is not read.
                if (task.isSuccessful()) {
                    a_2.a("Remote config params updated: ");
                } else {
                    a_2.a("Remote config param update error");
                }
            }
        });

        FirebaseMessaging.c()
                .e()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure, every logger is tagged with this class's simple name before
                        // the exception is logged, and no token is stored.
                        if (!task.isSuccessful()) {
                            // Set the log tag on each logger, then log the failure on each of them
                            for (a_2.b_2 tree : a_2.b) {
                                tree.a.set(className);
                            }
                            Exception exception = task.getException();
                            Object[] args = new Object[0];
                            for (a_2.b_2 tree : a_2.b) {
                                tree.c(exception, "Fetching FCM registration token failed", args);
                            }
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        a_2.a("token received");
                        // This runs before its static preferences are read on the next line.
                        // apply() writes the token in the background and replaces any earlier
                        // "user.token".
                        d.a.a.a_2.a(getApplicationContext());
                        d.a.a.a_2.a.edit().putString("user.token", token).apply();
                    }
                });
    }
}
