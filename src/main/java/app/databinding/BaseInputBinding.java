/*
 * Abstract binding for the order_option_number layout that exposes a single EditText as
 * inputField. inflate passes the default DataBindingComponent to inflateLegacy, which inflates
 * through ViewDataBinding and casts the result, so a ClassCastException follows if the layout's
 * binding is not a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class BaseInputBinding extends NoVariableBinding {
    public final EditText inputField;

    protected BaseInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
    }

    public static BaseInputBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseInputBinding inflateLegacy(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_number, root, attachToRoot, component);
    }
}
