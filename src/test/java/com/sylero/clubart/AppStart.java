/*
 * Launches the app as a launcher would. The package's launch intent builds the first activity, and
 * 1.5 s of main-looper time lets it start the next one, which is built from that intent. After
 * about three seconds of real and looper time, the window's decor view is drawn into an ARGB
 * bitmap and written as a PNG.
 */
package com.sylero.clubart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start in its host, as Android runs it: App, the launcher's activity, then the activity
 * that it opens, whose screen is written to target/start.png. Not part of the test run; the README
 * gives its command.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity = launch(shadowOf(activity).getNextStartedActivity());
        // Sixty rounds of 50 ms sleep plus 50 ms of looper time make 3 s of each, so work on other
        // threads can post its results back to the main thread.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + "; its screen is in target/start.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Resolves the class from the intent's component name and narrows it to Activity so
        // Robolectric can build it with the same intent. This needs an explicit component.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
