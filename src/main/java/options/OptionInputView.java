/*
 * Shows a text input prefilled from the order's shared description and writes each edit straight
 * back to it, so the answer outlives the view. Text from the speech widget is appended to the
 * input, so it reaches the description through the same watcher. The option supplies only the
 * hint.
 */
package options;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import app.databinding.SpeechInputBinding;

/**
 * The text that an order-form option asks for: the order's description, typed or spoken, kept in
 * the order's static answers.
 */
public class OptionInputView extends LinearLayout {
    SpeechInputBinding binding;
    FormBuilder.StepHandler builderListener;

    public OptionInputView(Context context, FormBuilder.StepHandler builderListener) {
        super(context);
        this.builderListener = builderListener;
        binding = SpeechInputBinding.inflate(LayoutInflater.from(context), this, true);
        binding.input.setText(OrderActivity.orderAnswer.static_answers.description);
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change, including appended speech and the reset to empty, so the
                // stored description tracks the input.
                OrderActivity.orderAnswer.static_answers.description = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.speechToText.setOnTextChange(binding.input::append);
    }

    public void setData(OrderPOJO.Option option) {
        binding.input.setHint(option.extra.placeholder);
    }

    public boolean isAnswered() {
        // The text is trimmed first, so an input of only spaces is not an answer, and neither is
        // an empty one.
        return !binding.input.getText().toString().trim().isEmpty();
    }

    /**
     * Text of spaces alone, which answers nothing.
     */
    public boolean hasInvalidSelection() {
        // For "  " the length is 2 and the trimmed text is empty, so this returns true. For "" it
        // returns false.
        return binding.input.length() > 0 && !isAnswered();
    }

    public void resetSelection() {
        // This goes through the text watcher, so the stored description is cleared too.
        binding.input.setText("");
    }
}
