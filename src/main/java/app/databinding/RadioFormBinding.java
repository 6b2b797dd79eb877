/*
 * Holds final references to three EditTexts, two RadioButtons and a RadioGroup, and inflates
 * R.layout.order_option_register through static methods. The short inflate supplies
 * DataBindingUtil's default component, then the deprecated one calls
 * ViewDataBinding.inflateInternal and casts the result to RadioFormBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import com.selvivio.customer.R;

public abstract class RadioFormBinding extends NoVariableBinding {
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    @NonNull
    public final EditText thirdEdit;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioGroup radioGroup;

    /**
     * The three EditText and two RadioButton parameters come in runs of one type, so a swapped
     * argument still compiles; each value is stored as given.
     */
    protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText firstEdit, EditText secondEdit, EditText thirdEdit, RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup) {
        super( _bindingComponent, _root, _localFieldCount);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
    }

    @NonNull
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RadioFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the binding created for the layout is not a
        // RadioFormBinding; a null root leaves the view unattached.
        return (RadioFormBinding)ViewDataBinding.inflateInternal(inflater, R.layout.order_option_register, root, attachToRoot, component);
    }
}
