/*
 * Holds an EditText and a LinearLayout as public final fields assigned in the constructor. It
 * declares no inflate helpers or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends NoVariableBinding{
    public final EditText editText;
    public final LinearLayout inputLayout;
    protected InputFieldBinding(Object obj, View view, int i,EditText editText, LinearLayout inputLayout) {
        super(obj, view, i);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

}
