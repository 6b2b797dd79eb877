/*
 * Exposes the views of the order_form_builder_dialog layout, a FormBuilder, an image, three linear
 * layouts and a text view, as final fields. Its factories inflate that layout without a parent.
 * inflate passes DataBindingUtil's default component to inflateWithComponent, which calls
 * inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.FormBuilder;

public abstract class FormPageBinding extends NoVariableBinding {
    public final FormBuilder formBuilder;
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final TextView textView;

    protected FormPageBinding(Object bindingComponent, View view, int localFieldCount, FormBuilder formBuilder,
            ImageView imageView, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
            TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.formBuilder = formBuilder;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.textView = textView;
    }

    @Deprecated
    public static FormPageBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root is not attached anywhere, and its
        // layout params are not resolved against a parent. The caller must place getRoot() itself.
        return (FormPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_form_builder_dialog, null, false, bindingComponent);
    }

    public static FormPageBinding inflate(LayoutInflater inflater) {
        // The default component comes from DataBindingUtil and is whatever has been registered
        // there.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
