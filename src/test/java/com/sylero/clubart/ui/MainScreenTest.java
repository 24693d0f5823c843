/*
 * Robolectric tests of the main screen: the premium flag and permission request at creation,
 * choosing a photo, orientation correction, the two overlay switches, saving the composed image
 * and the menu. jpeg writes a blank JPEG of a given size with an EXIF orientation, used as the
 * picked photo and as input to fixImageOrientation. Most tests start the screen through
 * AppRunner.startMain, which grants or withholds storage and camera and denies what Dexter then
 * asks for.
 */
package com.sylero.clubart.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.karumi.dexter.DexterActivity;
import com.sylero.clubart.AppRunner;
import com.sylero.clubart.R;

import data.prefs.store.AppPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The main screen, picking a photo, the switches, saving and the menu. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Compresses an empty bitmap, then reopens the file with ExifInterface to set TAG_ORIENTATION,
     * and saveAttributes rewrites the file. Orientation 1 is the normal, unrotated value.
     */
    private File jpeg(File file, int width, int height, int orientation) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    @Test
    public void createReadsPremiumAndAsksForStorageAndCamera() {
        AppPrefs.init(org.robolectric.RuntimeEnvironment.getApplication());
        // commit rather than apply, so the value is written before the screen is created. The
        // static premium flag is expected to be set from it and is reset at the end.
        AppPrefs.preferences.edit().putBoolean("user.premium", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MainActivity.premium);
        Intent dexter = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // Dexter is asked for camera, then storage. answerPermissions denies both and returns
        // their names.
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                AppRunner.answerPermissions(dexter));
        MainActivity.premium = false;
    }

    @Test
    public void aPhotoPickedFromTheGalleryOrTheCameraShowsRounded() throws Exception {
        MainActivity main = AppRunner.startMain(true);
        main.frontImage.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        // The picker is started for result with request code 7460. The gallery result's data URI
        // points at a 400x300 JPEG.
        assertEquals(7460, picker.requestCode);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg(folder.newFile(), 400, 300, 1))));
        assertTrue(main.backImage.getDrawable() instanceof RoundedBitmapDrawable);
        assertEquals(View.GONE, main.placeholderText.getVisibility());
        assertTrue(main.hasPhoto);

        // Clearing the image first shows that the camera path sets it again. The camera intent is
        // the first of the chooser's EXTRA_INITIAL_INTENTS. The test writes a JPEG at its
        // EXTRA_OUTPUT path and returns a null data intent, so the screen must read the photo from
        // that path.
        main.backImage.setImageDrawable(null);
        main.frontImage.performClick();
        picker = shadowOf(main).getNextStartedActivityForResult();
        Intent camera = (Intent) picker.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        jpeg(new File(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()), 400, 300, 1);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, null);
        assertTrue(main.backImage.getDrawable() instanceof RoundedBitmapDrawable);
    }

    @Test
    public void aCancelledPickChangesNothing() {
        MainActivity main = AppRunner.startMain(true);
        main.frontImage.performClick();
        // A cancelled result leaves the image empty, the placeholder visible and hasPhoto false.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(main.backImage.getDrawable());
        assertEquals(View.VISIBLE, main.placeholderText.getVisibility());
        assertFalse(main.hasPhoto);
    }

    @Test
    public void aTapWithoutPermissionsAsksForThemAgain() {
        // With nothing granted, a tap asks Dexter again instead of opening the picker, and after
        // the denial no picker is started.
        MainActivity main = AppRunner.startMain(false);
        main.frontImage.performClick();
        Intent dexter = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        AppRunner.answerPermissions(dexter);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    @Test
    public void fixImageOrientationDownsamplesRotatesAndGivesNullForAMissingFile() throws Exception {
        MainActivity main = AppRunner.startMain(false);
        // A 2560x2400 image with ROTATE_90 comes back 1200x1280. It is halved to 1280x1200, then
        // turned a quarter so width and height swap. A path with no file gives null.
        File large = jpeg(folder.newFile(), 2560, 2400, ExifInterface.ORIENTATION_ROTATE_90);
        Bitmap bitmap = MainActivity.fixImageOrientation(main, large.getPath());
        assertEquals(1200, bitmap.getWidth());
        assertEquals(1280, bitmap.getHeight());
        assertNull(MainActivity.fixImageOrientation(main, new File(folder.getRoot(), "none.jpg").getPath()));
    }

    @Test
    public void eachSwitchShowsAndHidesItsOverlay() {
        MainActivity main = AppRunner.startMain(false);
        // Each switch drives only its own overlay, so tick and emoji visibility change
        // independently.
        SwitchCompat tick = main.findViewById(R.id.scBlueTick);
        SwitchCompat emoji = main.findViewById(R.id.scEmoji);
        assertEquals(View.GONE, main.tickImage.getVisibility());
        tick.setChecked(true);
        assertEquals(View.VISIBLE, main.tickImage.getVisibility());
        assertEquals(View.GONE, main.emojiImage.getVisibility());
        emoji.setChecked(true);
        tick.setChecked(false);
        assertEquals(View.GONE, main.tickImage.getVisibility());
        assertEquals(View.VISIBLE, main.emojiImage.getVisibility());
        emoji.setChecked(false);
        assertEquals(View.GONE, main.emojiImage.getVisibility());
    }

    @Test
    public void downloadAsksForAPhotoFirstThenSavesTheResultToTheGallery() {
        MainActivity main = AppRunner.startMain(false);
        // Without a photo, download shows the select_photo alert and inserts nothing into the
        // content resolver.
        main.download(null);
        assertEquals(main.getString(R.string.select_photo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(shadowOf(main.getContentResolver()).getInsertStatements().isEmpty());
        main.hasPhoto = true;
        int width = main.resultLayout.getWidth();
        // Shrinking the result layout to 0x0 makes download show the same alert even with hasPhoto
        // set. With its square size restored, it inserts a MediaStore row named ClubArt, shows
        // save_success and leaves the drawing cache disabled.
        main.resultLayout.layout(0, 0, 0, 0);
        main.download(null);
        assertEquals(main.getString(R.string.select_photo), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        main.resultLayout.layout(0, 0, width, width);
        main.download(null);
        assertEquals("ClubArt", shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(main.getString(R.string.save_success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(main.resultLayout.isDrawingCacheEnabled());
    }

    @Test
    public void menuOpensSettings() {
        MainActivity main = AppRunner.startMain(false);
        // gotoMenu accepts a null view and starts SettingsActivity.
        main.gotoMenu(null);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
