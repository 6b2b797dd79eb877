/*
 * A form field that wraps an OptionInputView built in createOptionView and uses it for validation.
 * isValid reads optionView, so createOptionView must run first.
 */
package app.order.form;

import android.content.Context;
import android.view.View;

import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.order.views.FormFieldView;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import options.OptionInputView;

public class OrderOptionView extends FormFieldView {
    OptionInputView optionView;

    public OrderOptionView(Context context, FormBuilder.StepHandler builderListener) {
        super(context, builderListener);
    }

    @Override
    public boolean isValid() {
        // When there is no answer, an invalid selection is cleared before returning false.
        if (optionView.isAnswered()) {
            return true;
        } else {
            if (optionView.hasInvalidSelection()) {
                optionView.resetSelection();
            }
            return false;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public View createOptionView(OrderPOJO.Option optionData, OrderAnswerPOJO.Option optionAnswer) {
        optionView = new OptionInputView(getContext(), builderListener);
        optionView.setData(optionData);
        return optionView;
    }
}
