package order.pickers;

import android.content.Context;
import android.view.LayoutInflater;

import app.databinding.SimpleTitleBinding;

/**
 * A time slot of the order form's chosen date, chosen like a date; a slot that is taken comes
 * disabled.
 */
public class TimeSlotView extends OptionView {
    public TimeSlotView(Context context) {
        super(context);
    }

    @Override
    protected void inflate(LayoutInflater inflater) {
        SimpleTitleBinding binding = SimpleTitleBinding.inflate(inflater, this, true);
        box = binding.rootLayout;
        label = binding.titleText;
    }
}
