package logging;

import android.util.Log;

/**
 * Reports errors that the app catches and carries on from.
 */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(Throwable throwable) {
        Log.e(TAG, throwable.toString(), throwable);
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }
}
