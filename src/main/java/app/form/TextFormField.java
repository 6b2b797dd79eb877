/*
 * Shows a free-text option as a row with a radio button, an edit text and a detail layout. Typing
 * stores the text in option.value and calls onAnswerChanged, with true for non-empty text and
 * false for empty; a row click calls it with the opposite of the current check. True focuses the
 * edit text with the keyboard and, if text exists, passes showDetail to processSteps; false passes
 * hideDetail to commitOption.
 */
package app.form;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.selvivio.customer.R;
import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import app.databinding.EditTextOptionBinding;
import app.helpers.AppUtils;

public class TextFormField extends FormField {

    EditTextOptionBinding binding;

    public TextFormField(Context context, FormBuilder.StepHandler callback) {
        super(context, callback);
    }

    private void showDetailAction() {
        showDetail();
    }

    private void hideDetailAction() {
        hideDetail();
    }

    private void onRowClicked(View v) {
        onAnswerChanged(!binding.radioButton.isChecked());
    }

    /**
     * Once attached in onSelectionChanged, this also fires for the setChecked calls in showDetail
     * and hideDetail, so visibility follows the button either way.
     */
    private void onToggled(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.binding.layout.setVisibility(View.VISIBLE);
        } else {
            this.binding.layout.setVisibility(View.INVISIBLE);
        }
    }

    public void showDetail() {
        binding.layout.setVisibility(View.VISIBLE);
        this.binding.radioButton.setChecked(true);
    }

    public void hideDetail() {
        binding.layout.setVisibility(View.INVISIBLE);
        this.binding.radioButton.setChecked(false);
    }

    /**
     * Unlike RadioFormField, finishing leaves the detail layout and the check as they are.
     */
    @Override
    public void onFinish() {

    }

    @Override
    public void inflateLayout(Context context) {
        binding = EditTextOptionBinding.inflate(
                LayoutInflater.from(context), this, true);
        this.binding.radioButton.setClickable(false);
        binding.getRoot().setOnClickListener((View v) -> onRowClicked(v));
    }

    @Override
    public void onSelectionChanged(OrderPOJO.Option option, OrderAnswerPOJO.Option options) {
        this.option = option;

        binding.editText.setHint(getContext().getString(R.string.order_other_hint));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                TextFormField.this.option.value = s.toString();
                if (s.length() == 0) {
                    onAnswerChanged(false);
                } else {
                    onAnswerChanged(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.radioButton.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> onToggled(buttonView, isChecked));
        // Runs after the watcher is attached, so the restored value goes through it: a saved "abc"
        // leads to onAnswerChanged(true), and no saved answer leads to empty text and
        // onAnswerChanged(false).
        binding.editText.setText((options != null) ? options.value : "");
    }

    @Override
    public void onAnswerChanged(boolean value) {
        if (value) {
            AppUtils.focusWithKeyboard(binding.editText, OrderActivity.instance);
            // Checking the row with empty text only opens the keyboard; processSteps waits until a
            // character is typed, and each later keystroke calls it again.
            if (!binding.editText.getText().toString().equals("")) {
                this.processSteps(this::showDetailAction);
            }
        } else {
            commitOption(this::hideDetailAction);
        }
    }
}
