/*
 * Holds the views of a layout built around a Lottie animation: two icons, each with a
 * RelativeLayout wrapper, the animation view, a ConstraintLayout content area and a bottom
 * LinearLayout. All seven are public final fields assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieLayoutBinding extends NoVariableBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;

    /**
     * Arguments are taken positionally: icon, icon, animation, content, bottom, left wrapper,
     * right wrapper. Passing two same-typed arguments in the other order compiles but swaps the
     * fields.
     */
    protected LottieLayoutBinding(Object obj, View view, int i,
                                  ImageView imageView,
                                  ImageView imageView2,
                                  LottieAnimationView lottieAnimationView, ConstraintLayout constraintLayout,  LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout1) {
        super(obj, view, i);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.animationView = lottieAnimationView;
        this.contentLayout = constraintLayout;
        this.bottomLayout = linearLayout;
        this.leftLayout=relativeLayout;
        this.rightLayout=relativeLayout1;
    }

}
