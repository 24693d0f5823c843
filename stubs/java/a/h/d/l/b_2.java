package a.h.d.l;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.InsetDrawable;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/** Stand-in for the shrunk rounded bitmap drawable: wraps androidx's RoundedBitmapDrawable. */
public abstract class b_2 extends InsetDrawable {
    public b_2(Resources resources, Bitmap bitmap) {
        super(RoundedBitmapDrawableFactory.create(resources, bitmap), 0);
    }

    /** Makes the drawable circular. */
    public void b(boolean circular) {
        ((RoundedBitmapDrawable) getDrawable()).setCircular(circular);
    }
}
