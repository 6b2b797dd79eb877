/*
 * Holds a LinearLayout and a title TextView as public final fields. Static helpers inflate
 * order_option_time and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class SimpleTitleBinding extends NoVariableBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;

    protected SimpleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    /**
     * z chooses whether the inflated view is attached to viewGroup. The cast throws if the
     * layout's binding is another type.
     */
    @Deprecated
    public static SimpleTitleBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object _bindingComponent) {
        return (SimpleTitleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_option_time, viewGroup, z, _bindingComponent);
    }

    /**
     * Delegates using DataBindingUtil's default component.
     */
    public static SimpleTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
