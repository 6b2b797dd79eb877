/*
 * Draws a fixed row of five stars and fills every star up to the chosen one. A tap and setRating
 * both store the zero-based index, redraw all five stars and pass the index to the listener.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.RatingActivityTemp;

public class RatingBarAdapter extends RecyclerView.Adapter<RatingBarAdapter.Holder> {

    private Context context;
    private RatingActivityTemp.RatingSelectListener listener;
    /**
     * -1 means no star is filled, since no position is at or below it.
     */
    private int selectedRating = -1;

    public RatingBarAdapter(Context co, RatingActivityTemp.RatingSelectListener listener) {
        this.context = co;
        this.listener = listener;
    }

    private void onStarClick(int position, View view) {
        selectedRating = position;
        notifyDataSetChanged();
        listener.onSelect(selectedRating);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_rating_star, parent, false);
        return new Holder(view);
    }

    /**
     * Takes the same zero-based index a tap would and tells the listener too; a value of 4 or more
     * fills all five stars, and a negative one fills none.
     */
    public void setRating(int rating) {
        selectedRating = rating;
        notifyDataSetChanged();
        listener.onSelect(selectedRating);
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        // Fills the stars at or below the index: a tap on the third star stores 2 and fills
        // positions 0, 1 and 2.
        holder.ivStar.setImageResource(position <= selectedRating ? R.drawable.star_big_full : R.drawable.star_big_o);
        holder.ivStar.setOnClickListener(v -> onStarClick(position, v));
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_star)
        ImageView ivStar;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
