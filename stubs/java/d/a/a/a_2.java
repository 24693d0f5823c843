package d.a.a;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the shrunk preferences helper: the app's default shared preferences. */
public class a_2 {
    public static SharedPreferences a;

    public static void a(Context context) {
        a = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
