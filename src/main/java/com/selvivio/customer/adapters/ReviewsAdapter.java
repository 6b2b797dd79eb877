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

import com.selvivio.customer.activities.RatingActivity;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A multi-select list of answer options, capped at three picks. Picks are tracked by answer text,
 * not by position.
 */
public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.Holder> {

    Context context;
    List<RatingQuesPOJO.Option> options;
    private RatingActivity.AnswerListener listener;
    /**
     * Holds answer strings in pick order. Options with the same answer text toggle together.
     */
    private ArrayList<String> selectedAnswers = new ArrayList<>();

    public ReviewsAdapter(Context c, List<RatingQuesPOJO.Option> options, RatingActivity.AnswerListener listener) {
        this.context = c;
        this.listener = listener;
        this.options = options;
    }

    /**
     * Tapping an unpicked option adds it while fewer than three are picked. A fourth pick asks the
     * activity to show the limit message, and tapping a picked option removes it. The context must
     * be a RatingActivity.
     */
    private void onOptionClick(int position, Holder holder, View view) {
        if (! selectedAnswers.contains(options.get(position).answer)) {
            if (selectedAnswers.size() < 3) {
                holder.llItem.setBackgroundResource(2131165327);
                holder.tvOption.setTextColor(ContextCompat.getColor(context, 2131034185));
                selectedAnswers.add(options.get(position).answer);
            } else {
                ((RatingActivity) context).showSelectionLimitMessage();
            }
        } else {
            holder.llItem.setBackgroundResource(2131165328);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, 2131034162));
            selectedAnswers.remove(options.get(position).answer);
        }

        ((RatingActivity) context).updateSelectedCount(selectedAnswers.size());
        // After every tap, including a rejected one, the count and the joined answers go out
        // before all rows redraw.
        listener.onAnswersChanged(AppUtils.joinStrings(selectedAnswers));
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131492972, parent, false);
        return new Holder(view);
    }

    /**
     * Adds without the three-pick limit or a duplicate check, and does not tell the listener.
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
        // Row styling comes only from selectedAnswers, so recycled rows redraw correctly.
        if (selectedAnswers.contains(options.get(position).answer)) {
            holder.llItem.setBackgroundResource(2131165327);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, 2131034185));
        }
        else {
            holder.llItem.setBackgroundResource(2131165328);
            holder.tvOption.setTextColor(ContextCompat.getColor(context, 2131034162));
        }
        holder.tvOption.setOnClickListener(v -> onOptionClick(position, holder, v));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView
        TextView tvOption;

        @BindView
        LinearLayout llItem;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
