/*
 * Shows the options of a multiple-choice question as checkboxes. The chosen ids and names are
 * tracked in two lists, built by AppUtils.splitCommaList from the strings passed in. Each tap on
 * an option updates both lists and reports the joined selection, together with the rounded price,
 * to the QuestionUpdateListener. Binding reads the same id list to restore each checkbox, so the
 * lists are the single source of the checked state.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;

import java.util.ArrayList;
import java.util.List;

public class QuesMultipleTypeAdapter extends RecyclerView.Adapter<QuesMultipleTypeAdapter.Holder> {
    Context context;
    List<RequestDetailPOJO.Option> options;
    /**
     * Ids and names are added together and removed together, each by value, so that both lists
     * follow the same taps.
     */
    private ArrayList<String> selectedIds;
    private ArrayList<String> selectedNames;
    private double price;
    private QuestionsAdapter.QuestionUpdateListener listener;

    QuesMultipleTypeAdapter(Context context, List<RequestDetailPOJO.Option> options,
                            String selectedIds, String selectedNames, String price, QuestionsAdapter.QuestionUpdateListener listener) {
        this.context = context;
        this.selectedIds = AppUtils.splitCommaList(selectedIds);
        this.selectedNames = AppUtils.splitCommaList(selectedNames);
        // price must be numeric. A null value throws NullPointerException, and non-numeric text
        // throws NumberFormatException from the constructor. The value never changes afterwards,
        // so every update reports the same price.
        this.price = Double.parseDouble(price);
        this.listener = listener;
        this.options = options;
    }

    private void onOptionToggled(Holder holder, RequestDetailPOJO.Option option, int position, View view) {
        // The click listener runs after the CheckBox has toggled, so isChecked already returns the
        // new state.
        if (holder.checkBox.isChecked()) {
            // The contains check stops an id, and its name, from being added twice.
            if (!selectedIds.contains(option.id)) {
                selectedIds.add(option.id);
                selectedNames.add(option.name);
            }
        } else {
            // ArrayList.remove(Object) removes the first equal entry and does nothing if there is
            // none.
            selectedIds.remove(option.id);
            selectedNames.remove(option.name);
        }
        // The double is turned into text before rounding. For example, a price of 1500.0 is passed
        // to AppUtils.roundToInt as "1500.0". The position reported is the option index captured
        // at bind time.
        listener.onQuestionUpdated(position, AppUtils.join(selectedIds), AppUtils.join(selectedNames), AppUtils.roundToInt(price + ""));
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int i) {
        RequestDetailPOJO.Option currentOption = options.get(i);
        holder.checkBox.setText(currentOption.name);
        // The checked state is restored from selectedIds on every bind, so a recycled row never
        // shows the previous option's state. setChecked does not fire the click listener.
        holder.checkBox.setChecked(selectedIds.contains(currentOption.id));
        // The lambda captures i at bind time. This adapter never changes options, so that index
        // keeps pointing at the same option.
        holder.checkBox.setOnClickListener(view -> onOptionToggled(holder, currentOption, i, view));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each option row is inflated from multiple_choice_ques_row without being attached.
        // RecyclerView adds it to the list itself.
        View view = LayoutInflater.from(context).inflate(R.layout.multiple_choice_ques_row, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public Holder(View itemView) {
            super(itemView);
            // Binding once per created holder makes checkBox ready for every later bind on that
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
