/*
 * Gives typed access to the views of the order_option_radio_other layout, an EditText, a
 * LinearLayout and a radio button. It also provides static factories that inflate that layout.
 * inflate supplies DataBindingUtil's default component and delegates to inflateWithComponent,
 * which calls ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class EditTextOptionBinding extends NoVariableBinding {
    public final EditText editText;
    public final LinearLayout layout;
    public final AppCompatRadioButton radioButton;

    protected EditTextOptionBinding(Object bindingComponent, View view, int localFieldCount, EditText editText,
            LinearLayout layout, AppCompatRadioButton radioButton) {
        super(bindingComponent, view, localFieldCount);
        this.editText = editText;
        this.layout = layout;
        this.radioButton = radioButton;
    }

    @Deprecated
    public static EditTextOptionBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // The cast holds only if data binding generated this type's binding for
        // order_option_radio_other. attachToParent decides whether the root is added to parent
        // immediately.
        return (EditTextOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_radio_other, parent, attachToParent,
                bindingComponent);
    }

    public static EditTextOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses whatever default component has been registered with DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
