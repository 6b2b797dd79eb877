/*
 * Holds a container and a RecyclerView for the order_option_image layout and inflates that layout.
 * inflate supplies the default DataBindingComponent, and inflateInternal casts the binding that
 * ViewDataBinding returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvivio.customer.R;

public abstract class RecyclerListBinding extends NoVariableBinding {

    public final LinearLayout container;

    public final RecyclerView recyclerView;


    protected RecyclerListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        // The linearLayout parameter is stored as container.
        this.container = linearLayout;
        this.recyclerView = recyclerView;

    }

    @Deprecated
    public static RecyclerListBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if the binding created for order_option_image is not a
        // RecyclerListBinding.
        return (RecyclerListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_image, root, attachToRoot, bindingComponent);
    }
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
