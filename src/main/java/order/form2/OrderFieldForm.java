/*
 * Form field that shows an order question's title, description and options, two options per
 * centred horizontal row. setData stores the field and its answer, then builds one view per option
 * from that option and its existing answer. Options with no field_type get an OptionView bound to
 * them and wired to the default change listener. Options that have a field_type get an empty
 * placeholder View.
 */
package order.form2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.order.views.FormFieldView;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import optionviews.OptionView;

public class OrderFieldForm extends FormFieldView {
    public OrderFieldForm(Context context, FormBuilder.StepHandler builderListener) {
        super(context, builderListener);
    }

    @Override
    public View createOptionView(OrderPOJO.Option optionInfo, OrderAnswerPOJO.Option parentAnswer) {
        if (optionInfo.field_type == null) {
            OptionView optionView = new OptionView(getContext(), builderListener);
            optionView.setOnOptionChangeListener(getDefaultOnFieldOptionChange());
            optionView.bind(optionInfo, parentAnswer);
            return optionView;
        } else {
            return new View(getContext());
        }


    }

    @Override
    public void setData(OrderPOJO.FieldPojo info) {
        // A null info leaves the form as it was.
        if (info == null) return;
        try {
            field = info;

            var findOrCreateAnswer = findOrCreateAnswer(info);
            answer = findOrCreateAnswer;
            setHtmlText(binding.header.title, info.content);
            setHtmlText(binding.header.description, info.description);

            // options are laid out two per row
            for (int i = 0; i < info.options.size(); i = i + 2) {
                LinearLayout layoutContainer = new LinearLayout(getContext());
                layoutContainer.setOrientation(LinearLayout.HORIZONTAL);
                layoutContainer.setGravity(Gravity.CENTER);
                for (int layoutIndex = i; layoutIndex < (i + 2); layoutIndex++) {
                    if (layoutIndex >= info.options.size())
                        break;
                    var optionA = info.options.get(layoutIndex);
                    var optionAnswer = findOptionAnswer(optionA.id);
                    // A null or empty option title is replaced by the field's content, which
                    // changes the option object inside info.options itself.
                    if(optionA.title==null || optionA.title.equals("")){
                        optionA.title=info.content;
                    }
                    var optionViewA = createOptionView(optionA, optionAnswer);
                    layoutContainer.addView(optionViewA);

                }
                binding.optionsContainer.addView(layoutContainer);
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


}
