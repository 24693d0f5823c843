/*
 * Lets the user pick a photo, which is drawn as a circle in backImage, toggle tick and emoji
 * overlays, and save resultLayout as an image. A value listener on the "borderList" path fills
 * borders, rebuilds a four-column grid and loads the fourth border's image into frontImage. Picks
 * go out with request code 7460 and come back through onActivityResult. hasPhoto links that flow
 * to download, which refuses to save until a photo is shown.
 */
package com.sylero.clubart.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.firebase.base.BaseActivity;
import app.border.grid.BorderAdapter;

import b.b.c.t.b_2$a;
import b.b.c.t.d_2;
import b.b.c.t.e_2;
import b.b.c.t.l;
import b.b.c.t.n;
import b.b.c.t.o;
import b.b.c.t.q;
import b.b.c.t.u.q0;
import b.b.c.t.u.u0;
import b.b.c.t.w.m;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.sylero.clubart.R;
import com.sylero.clubart.data.Border;

import data.prefs.store.AppPrefs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import timber.log.Timber;

public class MainActivity extends BaseActivity implements BorderAdapter.BorderClickListener {

    /**
     * Cleared and refilled on every data snapshot, and each new adapter gets this same list.
     */
    public ArrayList<Border> borders = new ArrayList<>();
    /**
     * Static, so every instance shares it. It is read from "user.premium" (default false) in
     * onCreate and is not changed elsewhere in this class.
     */
    public static boolean premium;

    /**
     * Set true only after a picked photo is displayed, and download checks it before saving.
     */
    public boolean hasPhoto = false;

    public TextView placeholderText;
    public RecyclerView recyclerView;
    public ImageView frontImage;
    public ImageView backImage;
    public ImageView tickImage;
    public ImageView emojiImage;
    public RelativeLayout resultLayout;

    /**
     * Decodes the file in two passes: the first reads only the bounds to choose a power-of-two
     * sample size, and the second decodes at that size. The result is then rotated by its EXIF
     * orientation. Returns null when the file does not exist.
     */
    public static Bitmap fixImageOrientation(MainActivity context, String path) throws IOException {

        final int MAX_IMAGE_DIMENSION = 1200;

        File imgfile = new File(path);
        Bitmap bitmap = null;
        if (imgfile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int inSampleSize = 1;
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgfile.getAbsolutePath(), options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            // For example, a 4000x3000 image gives halves 2000 and 1500; at size 1 both are at
            // least 1200, so the size doubles to 2, then 1000 and 750 fail, giving a 2000x1500
            // decode. A 1500x1300 image has halves below 1200, so it stays at 1 and is decoded
            // full size.
            if (imageHeight > MAX_IMAGE_DIMENSION || imageWidth > MAX_IMAGE_DIMENSION) {
                int halfHeight = imageHeight / 2;
                int halfWidth = imageWidth / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) >= MAX_IMAGE_DIMENSION && (halfWidth / inSampleSize) >= MAX_IMAGE_DIMENSION) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;

            // Must be reset, or the second decode would also return only bounds.
            options.inJustDecodeBounds = false;
            // decode bitmap with inSampleSize set
            Bitmap bm = BitmapFactory.decodeFile(imgfile.getAbsolutePath(), options);

            ExifInterface ei = new ExifInterface(imgfile.getAbsolutePath());
            // A missing tag yields ORIENTATION_UNDEFINED. Only the three rotation values change
            // the matrix, so any other value, such as a mirrored orientation, keeps the identity
            // matrix.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true); // rotating bitmap
        } else {
            Timber.d("fixImageOrientation: imgfile does not exist");
        }
        // Reached with null only on the missing-file path, where the case is logged before
        // returning.
        if (bitmap == null) {
            Timber.d("fixImageOrientation: bitmap is null");
        }
        return bitmap;
    }

    /**
     * Asks Dexter for storage and camera permissions. The outcome is not used here, because the
     * photo click handler checks both permissions itself each time.
     */
    public final void requestPermissions() {
        Dexter.withContext(context)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system prompt appear without any custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every picked photo is shown here, whichever source the picker took it from. Decode or
        // display failures are recorded, and hasPhoto keeps its old value.
        final i.a.a.a_2 imagePickerCallback = new i.a.a.a_2() {
            @Override
            public void a(File photoFile) {
                try {
                    Bitmap bitmap = fixImageOrientation(MainActivity.this, photoFile.getAbsolutePath());
                    Resources resources = getResources();
                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
                    roundedBitmapDrawable.setCircular(true);
                    backImage.setImageDrawable(roundedBitmapDrawable);

                    placeholderText.setVisibility(View.GONE);
                    hasPhoto = true;
                } catch (Exception e) {
                    recordException(e);
                }
            }
        };
        // Request codes used by the image picker
        if (requestCode == 7460 || requestCode == 7458 || requestCode == 7459 || requestCode == 7457) {
            if (resultCode == RESULT_OK) {
                // For a successful result, 7458 turns the returned URI into a file with
                // i.a.a.c_2.a and passes it straight to the callback. A 7459 result, or any code
                // without a data URI, goes to L. A 7457 result, or a 7460 result with a data URI,
                // goes to M.
                if (requestCode != 7457) {
                    if (requestCode == 7458) {
                        // Failures getting the file land in the catch below and are logged, and
                        // hasPhoto keeps its old value.
                        try {
                            Uri photoUri = data.getData();
                            File photoFile = i.a.a.c_2.a(this, photoUri);
                            b.b.a.c.a_2.d0(this);
                            // d0 runs before the callback here, and it also runs on the error
                            // path.
                            imagePickerCallback.a(photoFile);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            b.b.a.c.a_2.d0(this);
                            Timber.e(e, "Image Picker Error");
                            return;
                        }
                    }
                    if (requestCode == 7459 || data == null || data.getData() == null) {
                        b.b.a.c.a_2.L(this, imagePickerCallback);
                        return;
                    }
                }
                b.b.a.c.a_2.M(data, this, imagePickerCallback);
            } else {
                // For a result other than RESULT_OK on any of the four codes, d0 is called before
                // returning.
                if (requestCode != 7457 && requestCode != 7458 && requestCode != 7459 && data != null) {
                    data.getData();
                }
                b.b.a.c.a_2.d0(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the findViewById calls below, and AppPrefs.init must run
        // before preferences is read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppPrefs.init(context);
        SharedPreferences preferences = AppPrefs.preferences;
        premium = preferences.getBoolean("user.premium", false);
        requestPermissions();

        placeholderText = findViewById(R.id.tvSelectPhoto);
        recyclerView = findViewById(R.id.recyclerView);
        frontImage = findViewById(R.id.ivFront);
        backImage = findViewById(R.id.ivBack);
        tickImage = findViewById(R.id.ivTick);
        emojiImage = findViewById(R.id.ivEmoji);
        SwitchCompat scTick = findViewById(R.id.scBlueTick);
        SwitchCompat scEmoji = findViewById(R.id.scEmoji);
        resultLayout = findViewById(R.id.rlResult);

        scEmoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each switch shows its overlay when on and removes it from layout when off. The
                // starting visibility is whatever the layout sets.
                emojiImage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        scTick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tickImage.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        frontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pick starts only when both permissions are granted. Otherwise they are
                // requested again, and the user must tap once more. The intent goes out with code
                // 7460, so its result lands in that path of onActivityResult. An IOException from
                // building the intent is printed, and nothing opens.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                                == PackageManager.PERMISSION_GRANTED) {
                    String title = getString(R.string.select_source);
                    try {
                        startActivityForResult(b.b.a.c.a_2.i(MainActivity.this, title, true, 2), 7460);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    requestPermissions();
                }
            }
        });

        // The reference is for the "borderList" path that the listener below reads.
        o databaseReference = session.a("borderList");

        q listener = new q() {
            @Override
            public void a(d_2 error) {
                Timber.e(new e_2("Firebase Database error: " + error.d),
                        "Error getting data");
            }

            @Override
            public void b(b.b.c.t.c_2 dataSnapshot) {
                // Clearing first makes each snapshot replace the list instead of appending to it.
                borders.clear();
                Timber.d("getBorderList: success: %s", (long) dataSnapshot.a.m.R());
                Iterator<m> nodeIterator = dataSnapshot.a.iterator();
                b.b.c.t.b_2 children = new b.b.c.t.b_2(dataSnapshot, nodeIterator);
                b_2$a childIterator = new b_2$a(children);
                while (childIterator.hasNext()) {
                    b.b.c.t.c_2 dsp = (b.b.c.t.c_2) childIterator.next();
                    // Each child's value is mapped into a Border and appended in iteration order,
                    // so the grid order follows the snapshot's child order.
                    Border borderData = b.b.c.t.u.x0.n.a_2.b(dsp.a.m.getValue(), Border.class);
                    borders.add(borderData);
                }
                // Each snapshot installs a new four-column layout manager and a new adapter, with
                // this activity as the click listener.
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                BorderAdapter borderAdapter = new BorderAdapter(context, borders, MainActivity.this);
                recyclerView.setAdapter(borderAdapter);
                // borders.get(3) needs at least four entries. A snapshot with fewer throws
                // IndexOutOfBoundsException here, before any image request starts.
                Task<Uri> downloadUrlTask = imageLoader.c(borders.get(3).getImageUrl()).d();
                OnSuccessListener<Uri> successListener = new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        RequestCreator request = Picasso.get().load(uri);
                        // Picasso accepts centerCrop only after a positive resize, so both calls
                        // must stay together. The image is cropped to 500x500.
                        request.resize(500, 500);
                        request.centerCrop();
                        request.into(frontImage);
                    }
                };
                // Both listeners run on the main thread, which the frontImage update needs. On
                // failure, the exception is recorded and frontImage keeps its old content.
                Executor executor = TaskExecutors.MAIN_THREAD;
                downloadUrlTask.addOnSuccessListener(executor, successListener);
                downloadUrlTask.addOnFailureListener(executor, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        recordException(e);
                    }
                });
            }
        };

        // Register the value listener on the border list
        q0 registration = new q0(databaseReference.a, new l(databaseReference, listener),
                new b.b.c.t.u.y0.k(databaseReference.b_4, databaseReference.c));
        // Under registrar.b, the registration is added to the list kept for it in registrar.b, and
        // that list is created on first use.
        u0 registrar = u0.a;
        synchronized (registrar.b) {
            List<b.b.c.t.u.i_2> registrations = registrar.b.get(registration);
            if (registrations == null) {
                registrations = new ArrayList<>();
                registrar.b.put(registration, registrations);
            }
            registrations.add(registration);
            // When registration.e().c() is false, the registration is also filed under a second
            // key, built by registration.a from k.a of e().a.
            if (!registration.e().c()) {
                b.b.c.t.u.i_2 defaultRegistration = registration.a(b.b.c.t.u.y0.k.a(registration.e().a));
                List<b.b.c.t.u.i_2> defaultRegistrations = registrar.b.get(defaultRegistration);
                if (defaultRegistrations == null) {
                    defaultRegistrations = new ArrayList<>();
                    registrar.b.put(defaultRegistration, defaultRegistrations);
                }
                defaultRegistrations.add(registration);
            }
            // c is set and the two l.b checks run before b_4 points at the registrar, all inside
            // the lock.
            registration.c = true;
            b.b.c.t.u.x0.l.b(!registration.g(), "");
            b.b.c.t.u.x0.l.b(registration.b_4 == null, "");
            registration.b_4 = registrar;
        }
        // The hand-off to databaseReference.a through n happens only after the bookkeeping above
        // has finished and the lock is released.
        databaseReference.a.l(new n(databaseReference, registration));
    }

    public void gotoTutorial(View view) {
    }

    /**
     * Without a photo, only an info dialog is shown. Otherwise resultLayout is captured from its
     * drawing cache and inserted into MediaStore with the title "ClubArt".
     */
    public void download(View view) {
        if (!hasPhoto) {
            new AlertDialog.Builder(context)
                    .setCancelable(true)
                    .setTitle(R.string.info)
                    .setMessage(R.string.select_photo)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    })
                    .show();
        } else {
            // create bitmap screen capture
            resultLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap = resultLayout.getDrawingCache();
            try {
                // insertImage gives null when nothing was saved, e.g. for a null capture.
                if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "ClubArt", "description") == null) {
                    throw new IOException("Image not saved");
                }
                // invalidate runs only after a successful save, just before the success dialog.
                resultLayout.invalidate();

                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle(R.string.info)
                        .setMessage(R.string.save_success)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .show();
            } catch (Exception e) {
                // Any failure, including the "Image not saved" case, is only printed, and no
                // dialog is shown.
                e.printStackTrace();
            } finally {
                // The drawing cache is turned off on both the success and failure paths.
                resultLayout.setDrawingCacheEnabled(false);
            }
        }
    }

    public void gotoMenu(View view) {
        // Opens SettingsActivity on top of this one. The View parameter gives the method the shape
        // of a layout onClick handler.
        final Intent intent = new Intent(context, SettingsActivity.class);
        startActivity(intent);
    }

}
