package b.b.c.i0;

import android.net.Uri;
import android.text.TextUtils;

import b.b.c.h_2;

import java.io.File;
import java.io.FileNotFoundException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Storage: gs://bucket/path names the file bucket/path under the folder that
 * the system property clubart.storage names.
 */
public class b_2 {
    public b_2(h_2 app) {
    }

    public static b_2 a() {
        return h_2.c().g.a(b_2.class);
    }

    /** The reference that a gs:// URL names. */
    public Reference c(String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equals(uri.getScheme()) || TextUtils.isEmpty(uri.getAuthority())) {
            throw new IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket.");
        }
        File root = new File(System.getProperty("clubart.storage", "storage"));
        return new Reference(new File(new File(root, uri.getAuthority()), uri.getPath()));
    }

    public static class Reference {
        private final File file;

        Reference(File file) {
            this.file = file;
        }

        /** A task with the file's download Uri; it fails when there is no such file. */
        public Task<Uri> d() {
            TaskCompletionSource<Uri> task = new TaskCompletionSource<>();
            if (file.isFile()) {
                task.setResult(Uri.fromFile(file));
            } else {
                task.setException(new FileNotFoundException("Object does not exist at location: " + file));
            }
            return task.getTask();
        }
    }
}
