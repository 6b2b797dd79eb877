/*
 * Holds the views of a voice-recording layout: a RecordButton and RecordView pair, a Lottie
 * animation, three images with three labels, a ConstraintLayout and six LinearLayouts. Every field
 * is public final and set once in the constructor. The static helpers inflate order_option_voice
 * into this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.selvivio.customer.R;

public abstract class RecordViewBinding extends NoVariableBinding {
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final LinearLayout layoutD;
    public final LinearLayout layoutE;
    public final LinearLayout layoutF;
    public final LinearLayout layoutG;
    public final ConstraintLayout constraintRoot;
    public final RecordButton recordButton;
    public final RecordView recordView;
    public final LottieAnimationView recordAnimation;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    /**
     * Argument order differs from field order: images, animation, layouts A and B, constraintRoot,
     * layouts D to G, button, view, then the three labels. The six LinearLayout parameters share a
     * type, as do the three ImageView and three TextView parameters. A misordered call therefore
     * compiles but assigns views to the wrong fields.
     */
    protected RecordViewBinding(Object obj, View view, int i, ImageView imageView0, ImageView imageView1, ImageView imageView2, LottieAnimationView lottieAnimationView,
                                LinearLayout layoutA, LinearLayout layoutB,ConstraintLayout constraintRoot,
                                LinearLayout layoutD,
                                LinearLayout  layoutE, LinearLayout  layoutF,LinearLayout  layoutG,
                                RecordButton recordButton,RecordView recordView, TextView labelOne, TextView labelTwo, TextView labelThree) {
        super(obj, view, i);
        this.imageOne = imageView0;
        this.imageTwo = imageView1;
        this.imageThree = imageView2;
        this.recordAnimation=lottieAnimationView;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.constraintRoot=constraintRoot;
        this.layoutD = layoutD;
        this.layoutE =layoutE;
        this.layoutF =layoutF;
        this.layoutG=layoutG;
        this.recordButton=recordButton;
        this.recordView=recordView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Inflates order_option_voice with the given component and attaches it to viewGroup when z is
     * true. The cast expects that layout's binding to be a RecordViewBinding and throws otherwise.
     */
    @Deprecated
    public static RecordViewBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object _bindingComponent) {
        return (RecordViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_option_voice, viewGroup, z, _bindingComponent);
    }

    /**
     * Convenience form that uses DataBindingUtil's default component.
     */
    public static RecordViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
