package a.h.d.l;

import android.content.res.Resources;
import android.graphics.Bitmap;

/** Stand-in for the shrunk rounded bitmap drawable of older APIs. */
public class c_2 extends b_2 {
    public c_2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
