/*
 * Form field view that renders an order option as an OptionView bound to that option and its saved
 * answer.
 */
package orderform;

import android.content.Context;
import android.view.View;

import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.order.views.FormFieldView;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import optionview.OptionView;

public class OptionFieldView extends FormFieldView {
    public OptionFieldView(Context context, FormBuilder.StepHandler stepHandler) {
        super(context, stepHandler);
    }

    @Override
    public View createOptionView(OrderPOJO.Option option, OrderAnswerPOJO.Option answer) {
        // Only an option without a field_type gets an OptionView wired to the default change
        // listener. Any other option gets an empty plain View, so the caller still receives a
        // non-null view.
        if (option.field_type == null) {
            OptionView optionView = new OptionView(getContext(), builderListener);
            optionView.setOnOptionChangeListener(getDefaultOnFieldOptionChange());
            optionView.bind(option, answer);
            return optionView;
        } else {
            return new View(getContext());
        }
    }
}
