package app.helpers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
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

    /**
     * Slides the view down by distance pixels while fading it out, then leaves it gone.
     */
    public void hide(View view, int distance) {
        view.animate().translationY(distance).alpha(0f).setDuration(DURATION_MS)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /**
     * Slides the view up into place from its own height below.
     */
    public void slideIn(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().density * 80);
        view.animate().translationY(0f).setDuration(DURATION_MS).start();
    }

    /**
     * Brings a hidden view back into place, fading it in.
     */
    public void show(Context context, View view) {
        view.setTranslationY(0f);
        showAnimated(view);
    }

    /**
     * Shows the view and shakes it sideways once to draw the eye to it.
     */
    public void highlight(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, "translationX", 0f, 20f, -20f, 10f, -10f, 0f).setDuration(DURATION_MS).start();
    }

    public void fadeIn(View view) {
        showAnimated(view);
    }

    public void expand(View view) {
        view.setVisibility(View.VISIBLE);
        view.setScaleY(0f);
        view.animate().scaleY(1f).setDuration(DURATION_MS).start();
    }

    /**
     * Folds the view away and leaves it gone.
     */
    public void collapse(View view) {
        view.animate().scaleY(0f).setDuration(DURATION_MS)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /**
     * Turns the image from one angle to the other, then shows the given drawable upright.
     */
    public void rotate(int from, int to, View view, int drawableRes) {
        view.setRotation(from);
        view.animate().rotation(to).setDuration(DURATION_MS).withEndAction(() -> {
            view.setRotation(0f);
            ((ImageView) view).setImageResource(drawableRes);
        }).start();
    }
}
