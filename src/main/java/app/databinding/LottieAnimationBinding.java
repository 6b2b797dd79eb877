/*
 * Wraps the speech_to_text layout, whose single bound view is a LottieAnimationView kept in
 * animationView. inflate supplies DataBindingUtil's default component and calls
 * inflateWithComponent. That method inflates the layout through ViewDataBinding.inflateInternal
 * and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivio.customer.R;

public abstract class LottieAnimationBinding extends NoVariableBinding {
    public final LottieAnimationView animationView;

    protected LottieAnimationBinding(Object bindingComponent, View view, int localFieldCount,
            LottieAnimationView animationView) {
        super(bindingComponent, view, localFieldCount);
        this.animationView = animationView;
    }

    @Deprecated
    public static LottieAnimationBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // attachToParent controls whether the inflated root is added to parent right away; the
        // cast assumes this layout's generated binding extends this class.
        return (LottieAnimationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.speech_to_text, parent, attachToParent,
                bindingComponent);
    }

    public static LottieAnimationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default component currently registered on DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
