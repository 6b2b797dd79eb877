package optionview;

import android.content.Context;

import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.order.views.FormOptionView;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import app.form.RadioFormField;

/**
 * One option of a choice field: a row that toggles its answer and, when chosen, opens the
 * option's nested steps.
 */
public class OptionView extends RadioFormField {
    public OptionView(Context context, FormBuilder.StepHandler stepHandler) {
        super(context, stepHandler);
    }

    public void setOnOptionChangeListener(FormOptionView.OnOptionChangeListener listener) {
        setFieldView(listener);
    }

    public void bind(OrderPOJO.Option option, OrderAnswerPOJO.Option answer) {
        onSelectionChanged(option, answer);
    }
}
