/*
 * Holds two final TextView references for R.layout.digit_text_view and builds them through static
 * inflate methods. The three-argument inflate supplies DataBindingUtil's default component and
 * forwards to the deprecated overload, which calls ViewDataBinding.inflateInternal and casts to
 * TextPairBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.selvivio.customer.R;

public abstract class TextPairBinding extends NoVariableBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Both parameters are TextViews, so a caller that swaps primaryText and secondaryText still
     * compiles.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,TextView primaryText,TextView secondaryText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object component) {
        // If this layout yields a binding of another type, the cast throws ClassCastException.
        return (TextPairBinding)ViewDataBinding.inflateInternal(inflater, R.layout.digit_text_view, root, attachToRoot, component);
    }
}
