package a.h.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in for the shrunk name of androidx's ContextCompat: hands on to it. */
public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
