package util.log;

/**
 * Writes a formatted debug line through the app's logging.
 */
public class AppLogger {

    public static void log(String format, Object... args) {
        j.a.a_2.a(format, args);
    }
}
