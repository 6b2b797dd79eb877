/*
 * Base for form rows built on FormOptionView, adding an onAnswerChanged hook that does nothing
 * until a subclass overrides it.
 */
package app.form;

import android.content.Context;

import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.order.views.FormOptionView;

public abstract class FormField extends FormOptionView {

    public FormField(Context context, FormBuilder.StepHandler callback) {
        super(context, callback);
    }

    public void onAnswerChanged(boolean value) {}

}
