package a.h.d.l;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** Stand-in for the shrunk rounded bitmap drawable of API 21 and up. */
public class a_2 extends b_2 {
    public a_2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
