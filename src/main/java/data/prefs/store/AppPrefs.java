/*
 * Wraps a private SharedPreferences file named after the package plus "_preferences". init or get
 * must run before the static field or setBoolean is used, since both read that field.
 */
package data.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences.
 */
public class AppPrefs {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static AppPrefs get(Context context) {
        init(context);
        return new AppPrefs();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
