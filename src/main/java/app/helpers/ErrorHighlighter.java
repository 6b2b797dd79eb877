package app.helpers;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Small view animations.
 */
public class ErrorHighlighter {
    private static final long DURATION_MS = 300;

    public void showAnimated(View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION_MS).start();
    }

    public void animateProgress(ProgressBar bar, int progress, int durationMs) {
        ObjectAnimator.ofInt(bar, "progress", progress).setDuration(durationMs).start();
    }
}
