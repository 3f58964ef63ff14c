package eu.zentetix.mkbaas.core;

/**
 * Logger of the SDK: writes to the Android log under the tag "mia" the messages whose level is at least the
 * level set through {@link MKAppInstance#setLogLevel(MKLogLevel)}; {@link MKLogLevel#NONE} silences it.
 */
public final class Log {

    public static final String TAG = "mia";

    /**
     * Levels from the most verbose to none.
     */
    public enum MKLogLevel {
        VERBOSE, DEBUG, INFO, NONE
    }

    private static volatile MKLogLevel level = MKLogLevel.NONE;

    private Log() {}

    public static void setLevel(MKLogLevel newLevel) {
        // Null falls back to NONE, so isLoggable never reads a null level.
        level = newLevel == null ? MKLogLevel.NONE : newLevel;
    }

    static boolean isLoggable(MKLogLevel messageLevel) {
        // Relies on declaration order: at level INFO, DEBUG (ordinal 1) is below INFO (2), so d()
        // is dropped.
        return level != MKLogLevel.NONE && messageLevel.ordinal() >= level.ordinal();
    }

    public static void d(String message) {
        if (isLoggable(MKLogLevel.DEBUG)) android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void i(String message) {
        if (isLoggable(MKLogLevel.INFO)) android.util.Log.i(TAG, String.valueOf(message));
    }
}
