/*
 * Abstract binding for the custom_images layout, exposing two ImageViews, a LinearLayout container
 * and a HorizontalScrollView. ScrollImagesBinding supplies the views from a mapped tree. Callers
 * obtain an instance through inflate, which uses the default DataBindingComponent, or through
 * inflateLegacy, which takes an explicit component and casts whatever ViewDataBinding inflates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class BaseScrollImagesBinding extends NoVariableBinding {
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final LinearLayout container;
    public final HorizontalScrollView scrollContainer;

    protected BaseScrollImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftImage, ImageView rightImage, LinearLayout container,
        HorizontalScrollView scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.scrollContainer = scrollContainer;
    }

    public static BaseScrollImagesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated but still the single path both factories use; the explicit component is
     * passed straight to inflateInternal.
     */
    @Deprecated
    public static BaseScrollImagesBinding inflateLegacy(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseScrollImagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.custom_images, root, attachToRoot, component);
    }
}
