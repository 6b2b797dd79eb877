/*
 * Holds final references to eight views of one layout, among them a FormBuilder, an ImageView, a
 * ConstraintLayout, a RelativeLayout and three LinearLayouts, all set once by the protected
 * constructor. It declares no inflate method, so an instance only comes from a subclass
 * constructor that supplies every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.order.views.FormBuilder;

public abstract class FormBuilderBinding extends NoVariableBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FormBuilder formBuilder;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Arguments are stored in the order given. The three LinearLayout parameters share a type, so
     * a caller that swaps container, innerLayout or footerLayout still compiles.
     */
    protected FormBuilderBinding(Object _bindingComponent, View _root, int _localFieldCount,LinearLayout container,FormBuilder formBuilder,ImageView imageView,LinearLayout innerLayout,LinearLayout footerLayout,ConstraintLayout contentLayout,RelativeLayout relativeLayout,TextView titleView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.formBuilder = formBuilder;
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.relativeLayout = relativeLayout;
        this.titleView = titleView;
    }
}
