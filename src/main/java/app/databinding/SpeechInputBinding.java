/*
 * Holds the edit text, container and SpeechToText view of the order_option_text_area layout and
 * inflates that layout through ViewDataBinding with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.stt.SpeechToText;

public abstract class SpeechInputBinding extends NoVariableBinding {

    public final EditText input;

    public final LinearLayout container;

    public final SpeechToText speechToText;


    protected SpeechInputBinding(Object _bindingComponent, View _root,
        int _localFieldCount, EditText input, LinearLayout container, SpeechToText speechToText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.input = input;
        this.container = container;
        this.speechToText = speechToText;

    }

    @Deprecated
    public static SpeechInputBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast fails with ClassCastException if the binding made for order_option_text_area is
        // of another type.
        return (SpeechInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.order_option_text_area, root, attachToRoot, bindingComponent);
    }
    public static SpeechInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller must
        // add the returned root view itself.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
