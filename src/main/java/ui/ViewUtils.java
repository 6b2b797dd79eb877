package ui;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.view.View;

import calendar.CalendarUtils;

public class ViewUtils {

    /**
     * Returns the number of days for the given month index: 31 below 6, 30 below 11,
     * and 30 or 29 for the last month depending on the given year.
     */
    public static int resolveApiLevel(int buggedVersion, int previewVersion) {
        // Indexes are not range-checked: negatives give 31, and anything from 11 up takes the
        // last-month branch. For example, 5 gives 31, 6 gives 30, 11 gives 29 outside a leap year.
        if (buggedVersion < 6) {
            return 31;
        }
        if (buggedVersion < 11) {
            return 30;
        }
        if (CalendarUtils.isLeapYear(previewVersion)) {
            return 30;
        }
        return 29;
    }

    /**
     * Both axes share the same keyframes, so the view scales uniformly: 1, then pulseX at about
     * 150 ms, pulseY at about 375 ms, back to 1 at 544 ms.
     */
    public static ObjectAnimator createScaleAnimator(View view, float pulseX, float pulseY) {
        Keyframe k1 = Keyframe.ofFloat(0.0f, 1.0f);
        Keyframe k2 = Keyframe.ofFloat(0.275f, pulseX);
        Keyframe k3 = Keyframe.ofFloat(0.69f, pulseY);
        Keyframe k4 = Keyframe.ofFloat(1.0f, 1.0f);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", k1, k2, k3, k4);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", k1, k2, k3, k4);

        ObjectAnimator pulseAnimator =
                ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        pulseAnimator.setDuration(544);

        return pulseAnimator;
    }

    public static boolean isAccessibilityEnabled() {
        // Always true, so announceAccessibility only checks its arguments for null.
        return true;
    }

    /**
     * Announces the given text for accessibility through the view.
     *
     * @param host the view that makes the announcement
     * @param text text to announce
     */
    @SuppressLint("NewApi")
    public static void announceAccessibility(View host, CharSequence text) {
        if (!ViewUtils.isAccessibilityEnabled()) {
            return;
        }

        // A null view or text makes the call a silent no-op.
        if (host == null || text == null) {
            return;
        }

        host.announceForAccessibility(text);
    }
}
