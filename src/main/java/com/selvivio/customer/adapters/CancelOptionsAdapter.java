/*
 * Lists cancel reasons as rows with a checkbox and keeps each reason's isSelected flag in step
 * with the box. Binding restores the box from the flag. A tap on the row or on the box changes the
 * box, and the box's change listener writes the flag back into the caller's list items and reports
 * the reason text to the ReasonListener.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;

import com.selvivio.customer.pojoclasses.CancelReasonPOJO;

import java.util.List;

public class CancelOptionsAdapter extends RecyclerView.Adapter<CancelOptionsAdapter.Holder> {
    private Context context;
    private List<CancelReasonPOJO.Data> reasons;
    private ReasonListener listener;

    public CancelOptionsAdapter(Context context, List<CancelReasonPOJO.Data> reasons,ReasonListener listener) {
        this.context = context;
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, @SuppressLint("RecyclerView") final int position) {
        final CancelReasonPOJO.Data reason = reasons.get(position);

        holder.tvOption.setText(reason.cancel.reason);
        // The box is set before the change listener is attached, so restoring the stored state
        // does not notify the listener.
        holder.checkBox.setChecked(reason.cancel.isSelected);
        holder.itemView.setOnClickListener(v -> toggleCheckBox(holder, v));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(reason, buttonView, isChecked));
    }

    /**
     * Mirrors the new checked state into the item, then calls onReasonSelected or
     * onReasonDeselected with its reason text.
     */
    private void onCheckChanged(CancelReasonPOJO.Data reason, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            reason.cancel.isSelected = true;
            listener.onReasonSelected(reason.cancel.reason);
        } else {
            reason.cancel.isSelected = false;
            listener.onReasonDeselected(reason.cancel.reason);
        }
    }

    /**
     * Flips the box; the resulting change event goes through onCheckChanged, so row taps and
     * direct box taps share one path.
     */
    private static void toggleCheckBox(Holder holder, View v) {
        if (holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.row_cancel_option, parent, false);
        return new Holder(v);
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOption)
        TextView tvOption;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Holders are never returned to the pool, so each checkbox listener stays tied to the
            // single reason it was bound to.
            setIsRecyclable(false);
        }
    }

    public interface ReasonListener {
        void onReasonSelected(String reason);
        void onReasonDeselected(String reason);
    }
}
