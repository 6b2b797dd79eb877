/*
 * Abstract binding for the order_form_builder layout that holds seven view references: five
 * LinearLayout containers, a ScrollView and a title TextView. A concrete subclass maps the
 * inflated view tree and passes each view to the protected constructor, which only stores them in
 * public final fields. The static inflate methods return the subclass instance cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class BaseDetailScrollBinding extends NoVariableBinding {
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final LinearLayout thirdContainer;
    public final LinearLayout fourthContainer;
    public final LinearLayout fifthContainer;
    public final ScrollView scrollView;
    public final TextView titleText;

    /**
     * Arguments are matched by position, so a subclass that swaps two LinearLayout arguments still
     * compiles but wires the wrong views to the fields.
     */
    protected BaseDetailScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer,
        LinearLayout fourthContainer, LinearLayout fifthContainer, ScrollView scrollView,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.fourthContainer = fourthContainer;
        this.fifthContainer = fifthContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    public static BaseDetailScrollBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflateLegacy(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseDetailScrollBinding inflateLegacy(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (BaseDetailScrollBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_form_builder, root, attachToRoot, component);
    }
}
