package log;

import android.util.Log;

/**
 * Writes the app's debug messages to Android's log.
 */
public final class Logger {
    /**
     * The one tag on all messages, for filtering the log.
     */
    private static final String TAG = "TemporaryBrightness";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    /**
     * Only static methods; no instances.
     */
    private Logger() {
    }
}
