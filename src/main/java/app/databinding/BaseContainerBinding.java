/*
 * Abstract binding that exposes one LinearLayout as container and offers static factories for the
 * order_preview_answers layout. Both factories end in inflateLegacy, which has ViewDataBinding
 * inflate that layout and casts the binding it returns, so a ClassCastException follows if the
 * layout's binding is not a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class BaseContainerBinding extends NoVariableBinding {
    public final LinearLayout container;

    protected BaseContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public static BaseContainerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseContainerBinding inflateLegacy(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseContainerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_preview_answers, root, attachToRoot, component);
    }
}
