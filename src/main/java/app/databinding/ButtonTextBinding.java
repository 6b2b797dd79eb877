/*
 * Keeps final references to a Button and a TextView that a subclass hands to the protected
 * constructor; the first three constructor arguments go on to NoVariableBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends NoVariableBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final TextView textView;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,Button button,TextView textView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.textView = textView;
    }
}
