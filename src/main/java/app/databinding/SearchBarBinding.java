/*
 * Holds an EditText and an ImageView as public final fields. Static helpers inflate
 * order_option_text and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public abstract class SearchBarBinding extends NoVariableBinding {
    public final EditText searchInput;
    public final ImageView searchIcon;

    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, ImageView searchIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }

    /**
     * z chooses whether the inflated view is attached to viewGroup. The given component is passed
     * through unchanged.
     */
    @Deprecated
    public static SearchBarBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object _bindingComponent) {
        return (SearchBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_option_text, viewGroup, z, _bindingComponent);
    }

    /**
     * Passes DataBindingUtil's default component, so callers need not supply one.
     */
    public static SearchBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflateWithComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
