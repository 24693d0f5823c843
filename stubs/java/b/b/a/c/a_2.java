package b.b.a.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the image picker: a chooser of the gallery, documents and the camera, whose result is
 * handed to the callbacks as a file. The camera's file is kept until the picker's state is cleared.
 */
public class a_2 {
    private static final String CAMERA_FILE = "camera_file";

    private static SharedPreferences state(Context context) {
        return context.getSharedPreferences("image_picker", Context.MODE_PRIVATE);
    }

    /** The chooser intent; the camera writes to a new file in the app's cache. */
    public static Intent i(Activity activity, String title, boolean includeDocuments, int type) throws IOException {
        File photo = File.createTempFile("camera_", ".jpg", activity.getCacheDir());
        state(activity).edit().putString(CAMERA_FILE, photo.getPath()).commit();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        Intent documents = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_PICK).setType("image/*"), title);
        return chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, includeDocuments ? new Intent[] {camera, documents} : new Intent[] {camera});
    }

    /** Clears the picker's state. */
    public static void d0(Context context) {
        state(context).edit().clear().commit();
    }

    /** A camera result: the file the camera wrote. */
    public static void L(Activity activity, i.a.a.a_2 callbacks) {
        String path = state(activity).getString(CAMERA_FILE, null);
        if (path != null && new File(path).length() > 0) {
            callbacks.a(new File(path));
        }
    }

    /** A gallery or document result: the picture at the intent's Uri. */
    public static void M(Intent data, Activity activity, i.a.a.a_2 callbacks) {
        try {
            callbacks.a(i.a.a.c_2.a(activity, data.getData()));
        } catch (IOException e) {
            Log.e("ImagePicker", "Cannot read the picked picture", e);
        }
    }
}
