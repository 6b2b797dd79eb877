/*
 * Holds the views of a horizontally scrolling layout as public final fields set once in the
 * constructor. They are a header and a footer, both HtmlTextBinding includes, three row
 * LinearLayouts and the HorizontalScrollView. The static helpers build an instance by inflating
 * the order_date layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class OrderScrollBinding extends NoVariableBinding {
    public final HtmlTextBinding orderHeader;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final HorizontalScrollView scrollView;
    public final HtmlTextBinding footer;
    
    protected OrderScrollBinding(Object _bindingComponent, View _root, int _localFieldCount, HtmlTextBinding orderHeader, LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow, HorizontalScrollView scrollView, HtmlTextBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderHeader = orderHeader;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.scrollView = scrollView;
        this.footer = footer;
    }

    /**
     * Inflates order_date under viewGroup and attaches it when z is true. It then casts the
     * binding that inflateInternal returns, and that cast throws ClassCastException if the
     * layout's binding is of another type.
     */
    @Deprecated
    public static OrderScrollBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object _bindingComponent) {
        return (OrderScrollBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_date, viewGroup, z, _bindingComponent);
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one has been set.
     */
    public static OrderScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
