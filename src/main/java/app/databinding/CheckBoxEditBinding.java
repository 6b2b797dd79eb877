/*
 * Holds final references to a checkbox, an EditText and a LinearLayout, and builds itself from
 * R.layout.order_option_checkbox_other through the static inflate methods. Both overloads end in
 * ViewDataBinding.inflateInternal; the shorter one supplies DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.selvivio.customer.R;

public abstract class CheckBoxEditBinding extends NoVariableBinding {
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final EditText editText;
    @NonNull
    public final LinearLayout container;

    protected CheckBoxEditBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, EditText editText,LinearLayout container) {
        super( _bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.editText = editText;
        this.container = container;
    }

    @NonNull
    public static CheckBoxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // root may be null; the result is then not attached to any parent, whatever attachToRoot
        // says.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckBoxEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // Casting the returned binding throws ClassCastException if the layout does not produce a
        // CheckBoxEditBinding.
        return (CheckBoxEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_option_checkbox_other, root, attachToRoot, component);
    }
}
