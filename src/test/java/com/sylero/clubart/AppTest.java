/*
 * Robolectric tests of app start-up, the splash screen and exception recording. Start-up is
 * checked through a stored preference and a log line. The splash is checked through the main
 * looper's clock and the activity it starts next. Recording is checked through the files written
 * under the app's crashlytics folder.
 */
package com.sylero.clubart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import b.b.c.q.e0.j0;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sylero.clubart.ui.MainActivity;
import com.sylero.clubart.ui.SettingsActivity;
import com.sylero.clubart.ui.SplashActivity;

import data.prefs.store.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The app's start, the splash and crash reports. */
@RunWith(AppRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startStoresTheTokenAndLogsAppOpen() {
        // Idling runs the queued main-thread work before the preference is read. The value under
        // user.token must equal the task result read through FirebaseMessaging.
        shadowOf(Looper.getMainLooper()).idle();
        AppPrefs.init(app);
        assertEquals(FirebaseMessaging.c().e().getResult(), AppPrefs.preferences.getString("user.token", null));
        // Passes if any log line under the FA tag mentions app_open.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.contains("app_open")));
    }

    @Test
    public void splashSignsInAnonymouslyThenOpensMainAfterASecondAndAHalf() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1499 ms of looper time nothing has been started yet. One more millisecond makes 1500,
        // when the splash starts MainActivity and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(FirebaseAuth.getInstance().f.X());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashWithASignedInUserOpensMainWithoutSigningIn() {
        // The j0 instance set into the field before the splash is created must still be that same
        // instance afterwards, both there and in splash.user, and MainActivity is still started
        // after 1500 ms.
        j0 user = new j0();
        FirebaseAuth.getInstance().f = user;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertSame(user, FirebaseAuth.getInstance().f);
        assertSame(user, splash.user);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordExceptionWritesAReportAndDropsNull() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        File reports = new File(app.getFilesDir(), "crashlytics");
        // A null throwable writes no report; the test expects a FirebaseCrashlytics log line
        // containing "null value" instead.
        activity.recordException(null);
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg.contains("null value"));
        activity.recordException(new IllegalStateException("border failed"));
        // Report files are written on another thread, so the poll waits for a file whose text
        // contains the message. Exactly one file afterwards shows the null call wrote none.
        AppRunner.waitUntil(() -> reports.list() != null && reports.list().length > 0 && read(reports.listFiles()[0]).contains("border failed"));
        assertEquals(1, reports.list().length);
    }

    /**
     * Returns the file's text, or an empty string when it can't be read, so a file still being
     * written makes the poll retry instead of throwing.
     */
    static String read(File file) {
        try {
            return Files.readString(file.toPath());
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
