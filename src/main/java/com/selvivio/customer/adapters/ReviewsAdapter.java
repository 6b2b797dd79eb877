/*
 * Shows review answer options as tappable chips and tracks up to three picked ones by their answer
 * text. A tap updates the picked list, tells the hosting activity the new count and hands the
 * listener the joined picked answers. notifyDataSetChanged then restyles every row from that list,
 * so the list, not the view state, decides how each row looks.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.RatingActivityTemp;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.Holder> {

    Context context;
    List<RatingQuesPOJO.Option> options;
    private RatingActivityTemp.ReviewSelectListener listener;
    /**
     * Picked answers are kept in tap order and compared by text, so two options with the same
     * answer text are picked and unpicked together.
     */
    private ArrayList<String> selectedAnswers = new ArrayList<>();

    public ReviewsAdapter(Context c, List<RatingQuesPOJO.Option> options, RatingActivityTemp.ReviewSelectListener listener) {
        this.context = c;
        this.listener = listener;
        this.options = options;
    }

    /**
     * Tapping an unpicked option adds it while fewer than three are picked. A fourth pick asks the
     * activity to show the limit message, and tapping a picked option removes it. The context must
     * be a RatingActivityTemp.
     */
    private void onOptionClick(int position, Holder holder, View view) {
        // The tapped row is restyled at once here, and the full redraw at the end repeats the same
        // style from selectedAnswers.
        if (! selectedAnswers.contains(options.get(position).answer)) {
            // The limit is three: with A, B and C picked, tapping D leaves the list unchanged and
            // only shows the limit message.
            if (selectedAnswers.size() < 3) {
                holder.llItem.setBackgroundResource(R.drawable.review_option_selected);
                holder.tvOption.setTextColor(ContextCompat.getColor(context, R.color.white));
                selectedAnswers.add(options.get(position).answer);
            } else {
                ((RatingActivityTemp) context).showSelectionLimitMessage();
            }
        } else {
            holder.llItem.setBackgroundResource(R.drawable.review_option_unselected);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
            selectedAnswers.remove(options.get(position).answer);
        }

        ((RatingActivityTemp) context).updateItemCountOnUiThread(selectedAnswers.size());
        // The listener gets the joined picks even when a refused fourth pick left the list
        // unchanged.
        listener.onSelect(AppUtils.joinStrings(selectedAnswers));
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_review_option, parent, false);
        return new Holder(view);
    }

    /**
     * Marks an answer as picked by its text and redraws, outside the three-pick limit in
     * onOptionClick; neither the listener nor the activity's count is told.
     */
    public void addSelectedAnswer(String ans) {
        selectedAnswers.add(ans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        holder.tvOption.setText(options.get(position).answer);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of the option it showed before.
        if (selectedAnswers.contains(options.get(position).answer)) {
            holder.llItem.setBackgroundResource(R.drawable.review_option_selected);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        else {
            holder.llItem.setBackgroundResource(R.drawable.review_option_unselected);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, R.color.text_dark));
        }
        holder.tvOption.setOnClickListener(v -> onOptionClick(position, holder, v));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option)
        TextView tvOption;

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
