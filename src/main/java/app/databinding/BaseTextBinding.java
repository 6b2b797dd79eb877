/*
 * Abstract binding for the order_preview_answer_item layout that exposes one TextView. The inflate
 * factory supplies the default DataBindingComponent and delegates to inflateLegacy, which inflates
 * the layout through ViewDataBinding and casts the returned binding; root and attachToRoot behave
 * as in a normal LayoutInflater inflate call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class BaseTextBinding extends NoVariableBinding {
    public final TextView textView;

    protected BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static BaseTextBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseTextBinding inflateLegacy(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_preview_answer_item, root, attachToRoot, component);
    }
}
