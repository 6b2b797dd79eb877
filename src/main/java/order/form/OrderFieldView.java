package order.form;

import android.content.Context;
import android.view.View;

import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.order.views.FormFieldView;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import order.fields.FileFieldView;

/**
 * Form field whose options are shown as file fields.
 */
public class OrderFieldView extends FormFieldView {

	public OrderFieldView(Context context, FormBuilder.StepHandler formBuilder) {
		super(context, formBuilder);
	}


	@Override
	public boolean isValid() {
		// An optional field never fails validation.
		if (field.required != 1) {
			return true;
		}
		// A required field needs at least one image.
		return OrderActivity.orderAnswer.static_answers.images.size() > 0;
	}

	/**
	 * Options of type "12" and options without a type get a file field, all others an empty view.
	 */
	@Override
	public View createOptionView(OrderPOJO.Option option, OrderAnswerPOJO.Option optionAnswer) {
		String fieldType = option.field_type;
		// Matching is exact, so a type such as " 12" gets an empty view.
		if (fieldType != null && !fieldType.equals("12")) {
			return new View(getContext());
		}
		return new FileFieldView(getContext(), builderListener);
	}

	@Override
	public void setData(OrderPOJO.FieldPojo field) {
		super.setData(field);
	}
}
