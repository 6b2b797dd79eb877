/*
 * Abstract binding for the order_field layout that exposes a nested HtmlTextBinding header, a
 * RoundedImageView and two LinearLayout containers. The subclass builds every reference from the
 * inflated tree and hands them to the protected constructor. The static factories inflate the
 * layout through ViewDataBinding and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selvivio.customer.R;

public abstract class BaseLogoOrderBinding extends NoVariableBinding {
    /**
     * Holds a whole child binding rather than a view, so its views are reached through that
     * object, and the subclass checks and invalidates it together with this binding.
     */
    public final HtmlTextBinding orderHeader;
    public final RoundedImageView logoImage;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;

    protected BaseLogoOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HtmlTextBinding orderHeader, RoundedImageView logoImage, LinearLayout leftContainer,
        LinearLayout rightContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderHeader = orderHeader;
        this.logoImage = logoImage;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    public static BaseLogoOrderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseLogoOrderBinding inflateLegacy(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseLogoOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_field, root, attachToRoot, component);
    }
}
