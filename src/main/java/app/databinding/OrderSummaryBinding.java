/*
 * Holds the views of a quantity row: an outer wrapper, a DigitCounterBinding for an included
 * layout, the LinearLayout that contains it and a total TextView. Fields are assigned once in the
 * constructor. The static helpers inflate order_option_inc_dec into this type.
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

public abstract class OrderSummaryBinding extends NoVariableBinding {
    public final LinearLayout wrapper;
    public final DigitCounterBinding orderIncDec;
    public final LinearLayout quantityLayout;
    public final TextView totalText;

    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout wrapper, DigitCounterBinding orderIncDec, LinearLayout quantityLayout, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wrapper = wrapper;
        this.orderIncDec = orderIncDec;
        this.quantityLayout = quantityLayout;
        this.totalText = totalText;
    }

    /**
     * z decides whether the new view is attached to viewGroup. The component argument is passed
     * unchanged to inflateInternal, and the result is cast to this type.
     */
    @Deprecated
    public static OrderSummaryBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object _bindingComponent) {
        return (OrderSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_option_inc_dec, viewGroup, z, _bindingComponent);
    }

    /**
     * Delegates using DataBindingUtil's default component, so callers need not supply one.
     */
    public static OrderSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
