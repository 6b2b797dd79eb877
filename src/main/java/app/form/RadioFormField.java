/*
 * Shows one form option as a row with a radio button and a detail layout. onSelectionChanged fills
 * the title, checks the button when a saved answer exists and wires the row click. A click calls
 * onAnswerChanged with the opposite of the current check, which passes showDetail to processSteps
 * on check or hideDetail to commitOption on uncheck.
 */
package app.form;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import app.databinding.PreviewAnswerOptionBinding;

public class RadioFormField extends FormField {

    PreviewAnswerOptionBinding binding;

    public RadioFormField(Context context, FormBuilder.StepHandler callback) {
        super(context, callback);
    }

    private void onCheckedAction() {
        showDetail();
    }

    private void onUncheckedAction() {
        hideDetail();
    }

    private void onRowClicked(View v) {
        onAnswerChanged(!binding.radioButton.isChecked());
    }

    public void showDetail() {
        binding.layout.setVisibility(View.VISIBLE);
        this.binding.radioButton.setChecked(true);
    }

    public void hideDetail() {
        // INVISIBLE keeps the detail layout's space, so the row height stays the same when
        // unchecked.
        binding.layout.setVisibility(View.INVISIBLE);
        this.binding.radioButton.setChecked(false);
    }

    @Override
    public void onFinish() {
        hideDetail();
    }

    @Override
    public void inflateLayout(Context context) {
        binding = PreviewAnswerOptionBinding.inflate(
                LayoutInflater.from(context), this, true);
    }

    @Override
    public void onSelectionChanged(OrderPOJO.Option option, OrderAnswerPOJO.Option options) {
        this.option = option;

        this.binding.textView.setText(option.title);

        if (options != null) {
            binding.radioButton.setChecked(true);
        }

        binding.getRoot().setOnClickListener((View v) -> onRowClicked(v));

        // The radio button cannot take taps itself, so its state changes only through the row
        // click path.
        binding.radioButton.setClickable(false);

    }

    @Override
    public void onAnswerChanged(boolean value) {
        if (value) {
            processSteps(this::onCheckedAction);
        } else {
            commitOption(this::onUncheckedAction);
        }
    }
}
