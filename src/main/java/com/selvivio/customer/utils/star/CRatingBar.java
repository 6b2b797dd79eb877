/*
 * A five-star rating widget. Tapping a star fills the stars before it, gives the tapped star its
 * own hover image, slides a floating star over it and reports a 1-based rating. After 150 ms the
 * floating star shakes, and the fourth or fifth star also animates a background view. A background
 * thread ticks every 500 ms and posts a bounce of the floating star through the handler. It starts
 * on construction, stops on detach and restarts on reattach. The @BindView fields must be bound in
 * init before initStars reads them.
 */
package com.selvivio.customer.utils.star;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivio.customer.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

public class CRatingBar extends LinearLayout {

    @BindView(R.id.id_imgFloatStar)
    ImageView imgFloatStar;
    @BindView(R.id.id_imgStarOne)
    ImageView imgStarOne;
    @BindView(R.id.id_imgStarTwo)
    ImageView imgStarTwo;
    @BindView(R.id.id_imgStarThree)
    ImageView imgStarThree;
    @BindView(R.id.id_imgStarFour)
    ImageView imgStarFour;
    @BindView(R.id.id_imgStarFive)
    ImageView imgStarFive;

    @BindView(R.id.installed)
    ConstraintLayout backStar5;

    @BindView(R.id.will_install)
    ConstraintLayout backStar4;


    /**
     * Created in init, so posted bounces run on the thread that built the view rather than on the
     * loop thread.
     */
    private Handler handler;
    private OnRatingChangeListener listener;
    /**
     * Holds five entries in star order; each index equals the star view's tag and the reported
     * rating minus one.
     */
    ArrayList<StarBuilder> starItems;

    private boolean clickable = true;
    private final int animDuration = 300;
    /**
     * Zero-based index of the star last marked as selected by updateStars; -1 until then.
     */
    private int rating = -1;
    private boolean animationEnabled = true;
    private final String translationXProperty = "translationX";
    private final String translationYProperty = "translationY";

    /**
     * Null when no loop is running; onAttachedToWindow relies on this to avoid starting a second
     * loop.
     */
    Thread animThread;


    public CRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * pos is zero-based: 4 (fifth star) spins backStar5, 3 (fourth star) pops backStar4, and lower
     * positions play no background effect.
     */
    private void animateBackStar(int pos)
    {
        if(4 == pos)
        {
            shrinkAndSpin(backStar5);
        }
        else if (3 == pos)
        {
            popUpBackStar(backStar4);
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the layout and returns this, so ButterKnife fills
        // this view's @BindView fields, which initStars needs.
        ButterKnife.bind(inflater.inflate(R.layout.crating_bar_layout, this));
        this.initStars();
        handler = new Handler();
        // Because the loop already starts here, the first onAttachedToWindow finds animThread set
        // and does not start another.
        startAnimationThread(imgFloatStar);
    }

    private void postAnimation(View view, String property) {
        if (!animationEnabled) return;
        handler.post(() -> bounceView(view, property));
    }

    private void startAnimationThread(View view) {
        animThread = new Thread(() -> animationLoop(view));
        animThread.start();
    }

    private void bounceView(View view, String property) {
        // Rises by a seventh of the height using integer division, e.g. height 70 gives -10 px;
        // the end listener then bounces it back to 0, taking 150 ms each way.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, property, -view.getHeight() / 7);
        anim.setDuration(150);
        anim.setInterpolator(new BounceInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(view, property, 0);
                anim1.setInterpolator(new BounceInterpolator());
                anim1.setDuration(150);
                anim1.start();
            }
        });
        anim.start();
    }

    // Bounces the view every tenth tick (500 ms each) while animation is enabled.
    private void animationLoop(View view) {
        int i = 0;
        while (animationEnabled && !Thread.currentThread().isInterrupted()) {
            Log.i("LOGS", "anim");
            i++;
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Returning ends the thread; the interrupt flag is cleared when sleep throws, so
                // the while check alone would not see it.
                return;
            }
            if (i % 10 == 0) postAnimation(view, translationYProperty);
            // Resetting at 1000, a multiple of 10, keeps the bounce every tenth tick while keeping
            // the counter small.
            if (i == 1000) {
                i = 0;
            }
        }
    }

    private void finishSelection(final int pos)
    {
        // Runs 150 ms after updateStars marks pos, so the shake follows the image swap.
        animateBackStar(pos);

        shakeView(imgFloatStar);
    }

    private static void resetRotatedStar(View backStar)
    {
        backStar.setVisibility(GONE);

        backStar.setScaleX(1f);
        backStar.setScaleY(1f);
        // Leaves rotation at -360 so the next rotation(360) in shrinkAndSpin has distance to turn
        // instead of starting at its target.
        backStar.setRotation(-360f);
        backStar.setAlpha(1f);
    }

    private static void resetStar(View backStar)
    {
        backStar.setVisibility(GONE);

        backStar.setScaleX(1f);
        backStar.setScaleY(1f);
        backStar.setAlpha(1f);
    }

    private void onStarClicked(int pos, View view) {
        if (!clickable) return;
        // The tag is the index set in initStars, so starNum equals pos; e.g. the third star has
        // tag 2 and the listener receives 3.
        int starNum = Integer.parseInt(view.getTag().toString());
        if (listener != null) listener.onRatingChanged(starNum + 1);

        slideFloatStar(imgFloatStar, pos);

        updateStars(starNum);
    }

    /**
     * Example with starNum 2: stars 0 and 1 get the filled image and stars 3 and 4 their empty
     * images. Star 2 gets its empty image when clickable and its hover image otherwise, and the
     * floating star takes its hover image. Out-of-range values match no star: -1 empties all stars
     * and 5 fills all, and neither sets rating nor schedules finishSelection.
     */
    private void updateStars(int starNum) {
        for (int i = 0; i < starItems.size(); i++) {
            StarBuilder current = starItems.get(i);
            if (i < starNum)  current.imageView.setImageResource(current.filledResId);
            else if (i > starNum) current.imageView.setImageResource(current.emptyResId);
            else if (i == starNum) {
                rating = starNum;
                imgFloatStar.setImageResource(current.hoverResId);
                if (clickable) current.imageView.setImageResource(current.emptyResId);
                else current.imageView.setImageResource(current.hoverResId);
                final int pos = i;
                // The Handler uses the calling thread's looper, which delays the shake and
                // background effect by 150 ms.
                new Handler().postDelayed(() -> finishSelection(pos), 150);
            }
        }
    }

    private void shrinkAndSpin(View star)
    {
        star.setVisibility(VISIBLE);
        // The view property animation starts by itself; its end action hides the star and restores
        // scale, alpha and rotation.
        star.animate()
                .scaleX(0.5f)
                .scaleY(0.5f)
                .alpha(0.5f)
                .rotation(360)
                .setDuration(1000)
                .withEndAction(() -> CRatingBar.resetRotatedStar(star));
    }

    private void popUpBackStar(View backStar)
    {
        backStar.setVisibility(VISIBLE);
        backStar.animate()
                .scaleX(2.5f).scaleY(2.5f)
                .alpha(0.5f)
                .setDuration(300)
                .withEndAction(() -> CRatingBar.resetStar(backStar));
    }

    /**
     * Shakes the view by rotating it to 13 degrees each way,
     * 100 ms per cycle, repeated 3 times.
     * **/
    private void shakeView(View view)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation",0f,13f,0f,-13f, 0);
        animator.setRepeatCount(3);
        animator.setDuration(100);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    private void slideFloatStar(final ImageView view, int pos) {
        boolean wasHided = view.getVisibility() != INVISIBLE;
        // Offsets are whole star widths left of position 4; e.g. pos 0 with a 100 px wide view
        // moves to -400 px, and pos 4 moves to 0.
        int moveX = view.getWidth() * (4 - pos);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, translationXProperty, -moveX);
        // Takes 300 ms unless the view is INVISIBLE, in which case it takes 100 ms and the view is
        // made visible when the slide ends.
        anim.setDuration(wasHided ? animDuration : 100);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!wasHided) view.setVisibility(VISIBLE);
            }
        });

        anim.start();
    }

    private void initStars() {
        starItems = new ArrayList<>();
        starItems.add(new StarBuilder().withImage(imgStarOne).withEmptyRes(R.drawable.star_big_o).withHoverRes(R.drawable.star_big_g));
        starItems.add(new StarBuilder().withImage(imgStarTwo).withEmptyRes(R.drawable.star_big_t).withHoverRes(R.drawable.star_big_h));
        starItems.add(new StarBuilder().withImage(imgStarThree).withEmptyRes(R.drawable.star_big_th).withHoverRes(R.drawable.star_big_i));
        starItems.add(new StarBuilder().withImage(imgStarFour).withEmptyRes(R.drawable.star_big_f).withHoverRes(R.drawable.star_big_j));
        starItems.add(new StarBuilder().withImage(imgStarFive).withEmptyRes(R.drawable.star_big_fi).withHoverRes(R.drawable.star_big_k));

        for (int i = 0; i < starItems.size(); i++) {
            StarBuilder current = starItems.get(i);
            // Stored as an Integer: setRating casts it back and onStarClicked parses its text.
            current.imageView.setTag(i);
            final int pos = i;
            current.imageView.setOnClickListener(view -> onStarClicked(pos, view));
        }
    }

    /**
     * A rating of 3 clicks the view tagged 2 and follows the same path as a tap, including the
     * listener call. Nothing happens when clickable is false or no tag matches, e.g. 0 or 6.
     */
    public CRatingBar setRating(int rating) {
        for (StarBuilder starItem : this.starItems) {
            if (((Integer) starItem.imageView.getTag()) == rating - 1) starItem.imageView.callOnClick();
        }
        return this;
    }

    public CRatingBar setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
        return this;
    }

    public CRatingBar setRatingAndClickable(int rating, boolean clickable) {
        // Set before updateStars so that a non-clickable bar shows the selected star with its
        // hover image. This path calls no listener and does not slide the floating star.
        this.clickable = clickable;
        updateStars(rating - 1);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after a detach has interrupted it and cleared the field.
        if (animationEnabled && animThread == null) startAnimationThread(imgFloatStar);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animThread != null) {
            // Interrupting wakes the sleeping loop, which then returns; clearing the field lets
            // the next attach start a fresh thread.
            animThread.interrupt();
            animThread = null;
        }
    }

    public CRatingBar disableAnimation() {
        // The loop exits at its next check, and onAttachedToWindow will not restart it; a bounce
        // already running finishes.
        this.animationEnabled = false;
        return this;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(int rating);
    }
}
