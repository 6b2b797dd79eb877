/*
 * Shows a single-choice question's options as radio buttons and checks the one whose id equals the
 * selected id the adapter was built with. A click stores the option's id when its button ends up
 * checked. It then reports the option's position and the current id to the OptionSelectListener
 * from QuestionsAdapter. That listener records the answer and rebinds the question row, which
 * creates a new instance of this adapter with the new id.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;

import java.util.List;

public class QuesSingleTypeAdapter extends RecyclerView.Adapter<QuesSingleTypeAdapter.Holder> {

    Context context;
    List<RequestDetailPOJO.Option> options;

    /**
     * Compared with each option id on every bind, so it must not be null.
     */
    private String selectedId;

    private QuestionsAdapter.OptionSelectListener listener;

    QuesSingleTypeAdapter(Context context, List<RequestDetailPOJO.Option> options, String selectedId,
                          QuestionsAdapter.OptionSelectListener optionSelectListener) {
        this.context = context;
        this.selectedId = selectedId;
        this.listener = optionSelectListener;
        this.options = options;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.radioButton)
        RadioButton radioButton;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final Holder holder, @SuppressLint("RecyclerView") final int position) {
        final RequestDetailPOJO.Option option = options.get(position);
        holder.radioButton.setText(option.name);
        // The checked state is recomputed on each bind because a recycled row keeps the state of
        // the option it showed before.
        holder.radioButton.setChecked(selectedId.equals(option.id));


        holder.radioButton.setOnClickListener(v -> onOptionClicked(holder, option, position, v));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_choice_ques_row, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    private void onOptionClicked(Holder holder, RequestDetailPOJO.Option option, int position, View v) {
        if (holder.radioButton.isChecked()) {
            selectedId = option.id;
        }
        // position indexes the same options list, which QuestionsAdapter uses to look up the
        // chosen option's name.
        listener.onSingleOptionChosen(position, selectedId);
    }
}
