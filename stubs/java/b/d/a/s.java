package b.d.a;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Stand-in for the shrunk name of Picasso: hands on to the shared Picasso instance. */
public class s {
    public final Picasso a;

    public s(Picasso picasso) {
        a = picasso;
    }

    /** The shared loader. */
    public static s d() {
        return new s(Picasso.get());
    }

    /** Cancels the view's pending request. */
    public void b(ImageView view) {
        a.cancelRequest(view);
    }

    /** A request for the image at the uri. */
    public w e(Uri uri) {
        return new w(this, uri, 0);
    }
}
