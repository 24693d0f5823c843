package util.log;

import timber.log.Timber;

/**
 * Writes a formatted debug line through the app's logging.
 */
public class AppLogger {

    public static void log(String format, Object... args) {
        Timber.d(format, args);
    }
}
