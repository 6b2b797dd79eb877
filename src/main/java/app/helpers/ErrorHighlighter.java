package app.helpers;

import android.view.View;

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
}
