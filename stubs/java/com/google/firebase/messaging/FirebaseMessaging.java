package com.google.firebase.messaging;

import android.content.SharedPreferences;

import b.b.c.h_2;

import java.util.UUID;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Firebase Cloud Messaging: this install's token, made once and kept by the app. */
public class FirebaseMessaging {
    private final SharedPreferences store;

    public FirebaseMessaging(h_2 app) {
        store = app.context.getSharedPreferences("com.google.firebase.messaging", 0);
    }

    public static FirebaseMessaging c() {
        return h_2.c().g.a(FirebaseMessaging.class);
    }

    /** A task with the token. */
    public synchronized Task<String> e() {
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }
}
