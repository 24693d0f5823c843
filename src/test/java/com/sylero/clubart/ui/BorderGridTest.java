/*
 * Robolectric tests of the border grid on the main screen, over a JSON database file and a folder
 * of PNGs made in a temporary folder. start writes four solid-colour 64x64 images and their
 * entries, then opens the main screen with permissions denied. cell waits for a view holder and
 * returns its image view. shows compares a bitmap's pixel and width with an expected colour and
 * size. Image loads finish off the main thread, so every check that an image appeared goes through
 * waitUntil.
 */
package com.sylero.clubart.ui;

import static com.sylero.clubart.AppRunner.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.border.grid.BorderAdapter;

import com.sylero.clubart.AppRunner;
import com.sylero.clubart.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/** The border list, its cells and taps on them. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderGridTest {
    /**
     * One colour per border index, so a shown image tells which border it came from: red b0, green
     * b1, blue b2, yellow b3.
     */
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The main screen on a database of four borders, the second premium, each with its storage file but the missing one. */
    private MainActivity start(int missing) throws Exception {
        File storage = folder.newFolder("storage");
        new File(storage, "test").mkdir();
        JSONObject list = new JSONObject();
        for (int i = 0; i < 4; i++) {
            list.put("b" + i, new JSONObject().put("imageUrl", "gs://test/b" + i + ".png").put("isPremium", i == 1 ? 1 : 0).put("order", i));
            Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            image.eraseColor(COLORS[i]);
            // The missing index keeps its database entry but gets no file. Passing -1 writes all
            // four.
            if (i != missing) {
                try (OutputStream out = new FileOutputStream(new File(storage, "test/b" + i + ".png"))) {
                    image.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        File database = folder.newFile("database.json");
        Files.writeString(database.toPath(), new JSONObject().put("borderList", list).toString());
        // The database path and the clubart.storage property are both set before startMain builds
        // the screen.
        b.b.c.t.h_2.a().b_4 = database.getPath();
        System.setProperty("clubart.storage", storage.getPath());
        return AppRunner.startMain(false);
    }

    private static ImageView cell(MainActivity main, int position) throws InterruptedException {
        // A holder exists only once the list has laid that position out, which can take several
        // poll rounds.
        waitUntil(() -> main.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return ((BorderAdapter.BorderViewHolder) main.recyclerView.findViewHolderForAdapterPosition(position)).image;
    }

    private static Bitmap shown(ImageView view) {
        // Casts whatever drawable is set to BitmapDrawable, and returns null when none is set.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static boolean shows(ImageView view, int color, int size) {
        // Reads one pixel at (10,10) and the width. For example, b0 in a grid cell should give
        // Color.RED with width 300, and in the front image width 500.
        return shown(view) != null && shown(view).getPixel(10, 10) == color && shown(view).getWidth() == size;
    }

    private int bundledColor(MainActivity main) {
        // The first bundled border's top-left pixel, decoded straight from the resource, is the
        // colour expected for bundled cells.
        return BitmapFactory.decodeResource(main.getResources(), R.drawable.border_colored_1).getPixel(0, 0);
    }

    @Test
    public void listShowsRemoteBordersThenBundledOnesAndTheFourthInFront() throws Exception {
        MainActivity main = start(-1);
        // The fourth remote border, yellow b3, ends up in front at 500 px without a tap. The
        // adapter holds the 4 remote borders followed by 46 bundled ones on a 4-column grid. The
        // first bundled entry keeps its drawable id as text in imageUrl.
        waitUntil(() -> shows(main.frontImage, Color.YELLOW, 500));
        assertEquals(4 + 46, main.recyclerView.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) main.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("gs://test/b0.png", main.borders.get(0).getImageUrl());
        assertEquals(1, main.borders.get(1).getIsPremium());
        assertEquals(String.valueOf(R.drawable.border_colored_1), main.borders.get(4).getImageUrl());
        assertTrue(b.b.c.t.u.u0.a.b.isEmpty());
    }

    @Test
    public void remoteAndBundledCellsShowTheirImagesAt300AndARecycledCellOnlyItsNewOne() throws Exception {
        // start(3) leaves b3 without a file. Holder 4 is bound to position 0 and back to 4 and
        // must show the bundled image again. Binding it to position 3, whose file is missing,
        // leaves the cell empty rather than keeping the earlier image.
        MainActivity main = start(3);
        ImageView remote = cell(main, 0);
        ImageView bundled = cell(main, 4);
        waitUntil(() -> shows(remote, Color.RED, 300) && shows(bundled, bundledColor(main), 300));
        main.recyclerView.getAdapter().onBindViewHolder(main.recyclerView.findViewHolderForAdapterPosition(4), 0);
        main.recyclerView.getAdapter().onBindViewHolder(main.recyclerView.findViewHolderForAdapterPosition(4), 4);
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> shows(bundled, bundledColor(main), 300));
        main.recyclerView.getAdapter().onBindViewHolder(main.recyclerView.findViewHolderForAdapterPosition(4), 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(bundled.getDrawable());
    }

    @Test
    public void tappingAFreeBorderPutsItInFront() throws Exception {
        // Tapping bundled cell 4, then remote cell 0, replaces the front image each time at 500
        // px. performLongClick returns true only when a listener consumed the long click.
        MainActivity main = start(-1);
        waitUntil(() -> shows(main.frontImage, Color.YELLOW, 500));
        cell(main, 4).performClick();
        waitUntil(() -> shows(main.frontImage, bundledColor(main), 500));
        cell(main, 0).performClick();
        waitUntil(() -> shows(main.frontImage, Color.RED, 500));
        assertTrue(cell(main, 0).performLongClick());
    }

    @Test
    public void premiumBorderOpensPremiumForOthersAndIsAppliedForPremiumUsers() throws Exception {
        // A non-premium tap on premium b1 starts PremiumActivity. With the static flag set, the
        // same tap puts green b1 in front and starts nothing. The flag is reset at the end so it
        // doesn't carry into other tests.
        MainActivity main = start(-1);
        waitUntil(() -> shows(main.frontImage, Color.YELLOW, 500));
        cell(main, 1).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MainActivity.premium = true;
        cell(main, 1).performClick();
        waitUntil(() -> shows(main.frontImage, Color.GREEN, 500));
        assertNull(shadowOf(main).getNextStartedActivity());
        MainActivity.premium = false;
    }

    @Test
    public void aMissingStorageFileIsRecordedAndLeavesTheFrontImage() throws Exception {
        // With b3's file missing, loading the front image fails and one report is written. Tapping
        // cell 3 fails again and adds a second report, and the front image stays empty.
        MainActivity main = start(3);
        File reports = new File(main.getFilesDir(), "crashlytics");
        waitUntil(() -> reports.list() != null && reports.list().length == 1);
        cell(main, 3).performClick();
        waitUntil(() -> reports.list().length == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.frontImage.getDrawable());
    }
}
