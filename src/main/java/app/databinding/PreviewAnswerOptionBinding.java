/*
 * Gives typed access to the order_option_radio layout's views: a LinearLayout, a PreviewAnswers
 * view, a radio button and a TextView. Static factories inflate that layout. inflate supplies
 * DataBindingUtil's default component and calls inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.PreviewAnswers;

public abstract class PreviewAnswerOptionBinding extends NoVariableBinding {
    public final LinearLayout layout;
    public final PreviewAnswers previewAnswers;
    public final AppCompatRadioButton radioButton;
    public final TextView textView;

    /**
     * Protected so that only a subclass can supply the views found in the inflated layout; each is
     * stored once in a final field.
     */
    protected PreviewAnswerOptionBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout layout,
            PreviewAnswers previewAnswers, AppCompatRadioButton radioButton, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.layout = layout;
        this.previewAnswers = previewAnswers;
        this.radioButton = radioButton;
        this.textView = textView;
    }

    @Deprecated
    public static PreviewAnswerOptionBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // attachToParent decides whether the new root joins parent now. The cast holds only if
        // order_option_radio's generated binding extends this class.
        return (PreviewAnswerOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_radio, parent,
                attachToParent, bindingComponent);
    }

    public static PreviewAnswerOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Delegates with the default component registered on DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
