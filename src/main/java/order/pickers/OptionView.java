/*
 * Draws one option as a tappable box whose colors follow the option object's own enabled and
 * selected flags. A tap on an enabled option sets selected on that object, recolors the box and
 * tells the select listener. A tap never unselects; only deselect does that. Subclasses swap the
 * layout by overriding inflate. The constructor calls inflate before wiring the tap, so an
 * override must set box and label.
 */
package order.pickers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.OrderPOJO;

import app.databinding.LinearTextBinding;

/**
 * A date of the order form's date row: its option's title, marked while chosen; a tap on an
 * enabled date chooses it and tells the select listener.
 */
public class OptionView extends LinearLayout {
    protected OrderPOJO.Option pojo;
    protected View box;
    protected TextView label;
    private OnClickListener onSelectListener;

    public OptionView(Context context) {
        super(context);
        inflate(LayoutInflater.from(context));
        box.setOnClickListener(this::onTap);
    }

    protected void inflate(LayoutInflater inflater) {
        LinearTextBinding binding = LinearTextBinding.inflate(inflater, this, true);
        box = binding.container;
        label = binding.textView;
    }

    private void onTap(View view) {
        // setData must have run first, since this reads the bound option.
        if (!pojo.extra.enabled) return;
        pojo.extra.selected = true;
        refresh();
        // The listener receives this view, so it can read the chosen option through getPojo or
        // getValue.
        if (onSelectListener != null) onSelectListener.onClick(this);
    }

    private void refresh() {
        box.setBackgroundColor(getResources().getColor(pojo.extra.selected ? R.color.colorPrimary : R.color.chip_background));
        // A selected option always gets the primary background. For the text, disabled wins, so a
        // disabled, selected option shows grey text on the primary color.
        label.setTextColor(getResources().getColor(!pojo.extra.enabled ? R.color.txt_2 : pojo.extra.selected ? R.color.white : R.color.text_dark));
    }

    public void setOnSelectListener(OnClickListener listener) {
        this.onSelectListener = listener;
    }

    public void setData(OrderPOJO.Option option) {
        // Keeps the option object itself, so flag changes made here are seen by anyone holding the
        // same option.
        this.pojo = option;
        label.setText(option.title);
        refresh();
    }

    public OrderPOJO.Option getPojo() {
        return pojo;
    }

    public String getValue() {
        return pojo.value;
    }

    public boolean isOptionSelected() {
        return pojo.extra.selected;
    }

    public void deselect() {
        pojo.extra.selected = false;
        refresh();
    }
}
