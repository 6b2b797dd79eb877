/*
 * Holds final references to an ImageView, two LinearLayouts and a TextView, and inflates
 * R.layout.order_option_select_image through two static methods. The three-argument inflate adds
 * DataBindingUtil's default component and delegates to the deprecated four-argument one, which
 * calls ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.selvivio.customer.R;

public abstract class ImageLinearBinding extends NoVariableBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final TextView textView;

    /**
     * leftContainer and rightContainer share a type, so their order rests on the caller.
     */
    protected ImageLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,ImageView imageView,LinearLayout leftContainer,LinearLayout rightContainer,TextView textView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.textView = textView;
    }

    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // component may be null. If the binding made for this layout is of another type, the cast
        // throws ClassCastException.
        return (ImageLinearBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_option_select_image, root, attachToRoot, component);
    }
}
