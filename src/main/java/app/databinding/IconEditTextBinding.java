/*
 * Gives typed access to the views of the order_option_phone_number layout: an EditText, an icon
 * ImageView, a LinearLayout and a TextView. inflate fills in DataBindingUtil's default component
 * and calls inflateWithComponent. That method inflates the layout through
 * ViewDataBinding.inflateInternal, optionally attaching it to parent, and casts the result to this
 * binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class IconEditTextBinding extends NoVariableBinding {
    public final EditText editText;
    public final ImageView imageView;
    public final LinearLayout layout;
    public final TextView textView;

    protected IconEditTextBinding(Object bindingComponent, View view, int localFieldCount, EditText editText,
            ImageView imageView, LinearLayout layout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.layout = layout;
        this.textView = textView;
    }

    @Deprecated
    public static IconEditTextBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        // The cast relies on the binding generated for order_option_phone_number being a subclass
        // of this type.
        return (IconEditTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_phone_number, parent, attachToParent,
                bindingComponent);
    }

    public static IconEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Same as inflateWithComponent, with the default component registered on DataBindingUtil.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
