/*
 * Keeps final references to the views of a digit counter layout, two linear layouts and a
 * DigitTextView. It passes the component, root view and localFieldCount to NoVariableBinding and
 * adds no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.order.views.digit_counter.DigitTextView;

public abstract class DigitCounterBinding extends NoVariableBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final DigitTextView digitTextView;

    protected DigitCounterBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout firstLayout,
            LinearLayout secondLayout, DigitTextView digitTextView) {
        super(bindingComponent, view, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.digitTextView = digitTextView;
    }
}
