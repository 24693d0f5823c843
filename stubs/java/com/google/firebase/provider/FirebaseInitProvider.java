/*
 * Unlike Firebase's, it skips the attachInfo check that throws on a default manifest authority.
 */
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import b.b.c.h_2;

/** Stand-in for Firebase's init provider: sets up the default app as the process starts. */
public class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        h_2.initialize(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
