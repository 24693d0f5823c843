package data.prefs.store;

import android.content.Context;

/**
 * Writes to the same shared preferences that the app reads through d.a.a.a_2.
 */
public class AppPrefs {

    public static AppPrefs get(Context context) {
        d.a.a.a_2.a(context);
        return new AppPrefs();
    }

    public void setBoolean(String key, boolean value) {
        d.a.a.a_2.a.edit().putBoolean(key, value).apply();
    }
}
