package b.d.a;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

/** Stand-in for the shrunk name of Picasso's RequestCreator: hands on to it. */
public class w {
    public final RequestCreator request;
    /** The request's target size. */
    public final c_2 c = new c_2();

    /** A request for the uri, or for the drawable resource when the uri is null. */
    public w(s picasso, Uri uri, int resourceId) {
        request = uri != null ? picasso.a.load(uri) : picasso.a.load(resourceId);
    }

    /** Crops to the target size. */
    public void a() {
        request.centerCrop();
    }

    /** Loads into the view. */
    public void b(ImageView view, Callback callback) {
        request.into(view, callback);
    }

    public class c_2 {
        public void a(int width, int height) {
            request.resize(width, height);
        }
    }
}
