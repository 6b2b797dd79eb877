/*
 * Abstract binding for the order_option_otp layout that exposes an EditText, a LinearLayout and
 * two TextViews. Its protected constructor stores the views a subclass passes in. The static
 * inflate factories build the binding through ViewDataBinding and cast it to this type, failing
 * with a ClassCastException if the layout maps to a different binding class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class BaseTwoTextBinding extends NoVariableBinding {
    public final EditText inputField;
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;

    /**
     * The two TextView arguments share a type, so their order decides which view lands in
     * firstText and which in secondText.
     */
    protected BaseTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText inputField, LinearLayout container, TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static BaseTwoTextBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseTwoTextBinding inflateLegacy(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseTwoTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_otp, root, attachToRoot, component);
    }
}
