package i.a.a;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the image picker's files. */
public class c_2 {
    /** Copies the picked picture into a new file in the app's cache. */
    public static File a(Context context, Uri uri) throws IOException {
        File file = File.createTempFile("picked_", ".jpg", context.getCacheDir());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            in.transferTo(out);
        }
        return file;
    }
}
