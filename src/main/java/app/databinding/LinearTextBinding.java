/*
 * Holds a LinearLayout and a TextView from R.layout.order_option_date and gives two static ways to
 * inflate it. Both reach ViewDataBinding.inflateInternal; the shorter one first fetches
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.selvivio.customer.R;

public abstract class LinearTextBinding extends NoVariableBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView textView;

    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayout container,TextView textView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Delegates to the deprecated overload, so the layout id is named in one place only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LinearTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated view is added to root. The cast
        // throws ClassCastException if the binding is not a LinearTextBinding.
        return (LinearTextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_option_date, root, attachToRoot, component);
    }
}
