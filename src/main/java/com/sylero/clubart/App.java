/*
 * Runs when the application starts: it calls h_2.a().b(true), logs an app_open analytics event,
 * configures remote config and starts its a() task, then requests a messaging token and saves it.
 * Both tasks finish after onCreate returns, and their listeners only log or store the token, so
 * startup does not wait on them.
 */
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

import data.prefs.store.AppPrefs;

import timber.log.Timber;

public class App extends Application {
    /**
     * Computed with getClass, so a subclass reports its own simple name. It serves as the log tag
     * when the token request fails.
     */
    public final String className = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        h_2.a().b(true);

        // The bundle is empty, so the event carries no parameters.
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(this).a("app_open", params);

        // Set up Firebase Remote Config
        final j_2 firebaseRemoteConfig = j_2.c();
        o.b_2 configBuilder = new o.b_2();
        int cacheExpiration = 120;
        configBuilder.b(cacheExpiration);
        o settings = configBuilder.a();
        // The settings and the XML defaults are both applied before a() is called.
        firebaseRemoteConfig.d(settings);
        firebaseRemoteConfig.e(R.xml.remote_config_defaults);
        firebaseRemoteConfig.a().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    Timber.d("Remote config params updated: ");
                } else {
                    Timber.d("Remote config param update error");
                }
            }
        });

        FirebaseMessaging.c()
                .e()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // On failure, the exception is logged under this class's simple name, and
                        // no token is stored.
                        if (!task.isSuccessful()) {
                            // Timber.tag sets the tag only for the next log call, so it must come
                            // directly before Timber.e.
                            Timber.tag(className);
                            Exception exception = task.getException();
                            Timber.e(exception, "Fetching FCM registration token failed");
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        Timber.d("token received");
                        // init is called before the static preferences field is used, as in
                        // MainActivity.onCreate. apply queues the write to disk without blocking.
                        AppPrefs.init(getApplicationContext());
                        AppPrefs.preferences.edit().putString("user.token", token).apply();
                    }
                });
    }
}
