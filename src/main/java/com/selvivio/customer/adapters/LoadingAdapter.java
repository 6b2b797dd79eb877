/*
 * Shows a run of placeholder rows, each holding three spinners tinted in the loading-dots colour.
 * The list stays empty until configure sets both the row count and the context. Binding reads that
 * context, so configure must run before any row is drawn.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;

public class LoadingAdapter extends RecyclerView.Adapter<LoadingAdapter.Holder> {

    Context context;
    int count = 0;

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // SRC_IN keeps each spinner's shape but replaces its colour with the loading-dots colour,
        // and the same tint goes on all three bars on every bind.
        holder.progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.loading_dots), PorterDuff.Mode.SRC_IN );
        holder.progressBar2.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.loading_dots), PorterDuff.Mode.SRC_IN );
        holder.progressBar3.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.loading_dots), PorterDuff.Mode.SRC_IN );
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_loading_dots, parent, false);
        return new Holder(view);
    }

    /**
     * Replaces the count rather than adding to it: configure(c, 3) then configure(c, 0) empties
     * the list. notifyDataSetChanged then redraws every row.
     */
    public void configure(Context c, int count){
        this.count = count;
        this.context = c;
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar, progressBar2, progressBar3;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
