/*
 * Holds final references to a checkbox, a LinearLayout, a PreviewAnswers view and a TextView, and
 * offers static inflate methods that build the binding for R.layout.order_option_checkbox. The
 * three-argument inflate fills in the default component and forwards to the four-argument one,
 * which calls ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.PreviewAnswers;

public abstract class CheckBoxAnswersBinding extends NoVariableBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayout answersContainer;
    @NonNull
    public final PreviewAnswers answersView;
    @NonNull
    public final TextView labelText;

    protected CheckBoxAnswersBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, LinearLayout answersContainer, PreviewAnswers answersView, TextView labelText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.answersContainer = answersContainer;
        this.answersView = answersView;
        this.labelText = labelText;
    }

    @NonNull
    public static CheckBoxAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Uses whatever DataBindingUtil holds as the default component, so callers without a
        // component go down the same path as the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckBoxAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // CheckBoxAnswersBinding; with attachToRoot true and a non-null root, the inflated view is
        // also added to root.
        return (CheckBoxAnswersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_option_checkbox, root, attachToRoot, component);
    }
}
