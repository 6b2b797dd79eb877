/*
 * Holds one final Spinner reference and inflates R.layout.order_option_region through two static
 * methods. The short one fills in DataBindingUtil's default component, and the deprecated one
 * calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.selvivio.customer.R;

public abstract class SpinnerBinding extends NoVariableBinding {
    @NonNull
    public final Spinner spinner;

    protected SpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,Spinner spinner) {
        super( _bindingComponent, _root, _localFieldCount);
        this.spinner = spinner;
    }

    @NonNull
    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        // Gives the same result as calling the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is not a SpinnerBinding. root
        // may be null, in which case nothing is attached.
        return (SpinnerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_option_region, root, attachToRoot, component);
    }
}
