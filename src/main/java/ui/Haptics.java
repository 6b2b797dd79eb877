/*
 * Gives short vibration feedback that follows the system haptic-feedback setting. enable() gets
 * the vibrator, reads the setting and registers an observer that rereads it whenever it changes.
 * disable() drops the vibrator and unregisters the observer. vibrate() acts only between those
 * calls, and only while the setting is on.
 */
package ui;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;

public class Haptics {
    private final Context context;
    private final ContentObserver settingsObserver;
    private Vibrator vibrator;
    private boolean hapticEnabled;
    private long lastVibrateTime;

    public Haptics(Context context) {
        this.context = context;
        // No Handler is given, so onChange is not posted to a chosen looper.
        settingsObserver = new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                hapticEnabled = isHapticEnabled(Haptics.this.context);
            }
        };
    }

    private static boolean isHapticEnabled(Context context) {
        // A missing setting counts as 0, so haptics stay off unless the value is exactly 1.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) == 1;
    }

    public void enable() {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        hapticEnabled = isHapticEnabled(context);
        Uri hapticSetting = Settings.System.getUriFor(Settings.System.HAPTIC_FEEDBACK_ENABLED);
        context.getContentResolver().registerContentObserver(hapticSetting, false, settingsObserver);
    }

    public void disable() {
        vibrator = null;
        context.getContentResolver().unregisterContentObserver(settingsObserver);
    }

    // Vibrates briefly, at most once every 125 ms.
    public void vibrate() {
        if (vibrator != null && hapticEnabled) {
            long now = SystemClock.uptimeMillis();
            // Example: after a vibration at 1000 ms, a call at 1100 ms is skipped and a call at
            // 1125 ms vibrates for 5 ms. lastVibrateTime starts at 0.
            if (now - lastVibrateTime >= 125L) {
                vibrator.vibrate(5L);
                lastVibrateTime = now;
            }
        }
    }
}
