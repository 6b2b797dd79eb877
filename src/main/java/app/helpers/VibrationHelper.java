/*
 * Triggers one-shot vibrations through the system vibrator service.
 */
package app.helpers;

import android.content.Context;
import android.os.Vibrator;

public class VibrationHelper {

    /**
     * Vibrates once for the given milliseconds.
     */
    public static void vibrate(Context context, int millis) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // getSystemService may return null; then nothing vibrates.
        if (vibrator != null) {
            vibrator.vibrate(millis);
        }
    }
}
