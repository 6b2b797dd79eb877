/*
 * Holds final references to four buttons and an EditText, each assigned once in the protected
 * constructor, which passes its first three arguments on to NoVariableBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourButtonBinding extends NoVariableBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;
    @NonNull
    public final Button fourthButton;
    @NonNull
    public final EditText textInput;

    /**
     * The four Button parameters share a type, so only the caller keeps their order right.
     */
    protected FourButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,Button firstButton,Button secondButton,Button thirdButton,Button fourthButton,EditText textInput) {
        super( _bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.textInput = textInput;
    }
}
