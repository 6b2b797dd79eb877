/*
 * Holds the container, text input and image views of the order_option_text_auto_complete layout
 * and inflates that layout. inflate supplies the default DataBindingComponent and delegates to
 * inflateInternal, which casts whatever binding ViewDataBinding creates for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class ImageInputBinding extends NoVariableBinding {

    public final LinearLayout container;

    public final EditText input;

    public final ImageView imageView;


    protected ImageInputBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout container, EditText input, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.input = input;
        this.imageView = imageView;

    }

    @Deprecated
    public static ImageInputBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout id is not an
        // ImageInputBinding.
        return (ImageInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_text_auto_complete, root, attachToRoot, bindingComponent);
    }
    public static ImageInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
