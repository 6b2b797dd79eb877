/*
 * Lists a pro's reviews, and each row shows the customer's first name, a happy or sad icon, a
 * comment text, the creation date and the sub-service name. The adapter only reads the list it was
 * given, and both getItemCount and binding index into it.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.ProDetailPOJO;

import java.util.List;

public class ProReviewAdapter extends RecyclerView.Adapter<ProReviewAdapter.Holder> {

    Context context;
    List<ProDetailPOJO.Review> reviews;

    public ProReviewAdapter(Context c, List<ProDetailPOJO.Review> reviews) {
        this.context = c;
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        ProDetailPOJO.Review reviewModel = reviews.get(position);
        // An empty first name shows the guest-customer string instead of a blank name.
        if (reviewModel.customer.fName.isEmpty())
            holder.tvName.setText(R.string.guest_customer);
        else
            holder.tvName.setText(reviewModel.customer.fName);
        // Only the exact string "1" counts as satisfied and shows the happy icon with the comment.
        // Any other value, such as "0", shows the sad icon and the answer text instead.
        if (reviewModel.review.satisyYesNo.equals("1")) {
            holder.ivHappy.setImageResource(R.drawable.ic_happy);
            holder.tvComment.setText(reviewModel.review.comment);
        } else {
            holder.ivHappy.setImageResource(R.drawable.ic_sad);
            holder.tvComment.setText(reviewModel.review.answer);
        }
        // The date is shown as the raw created string, with no formatting.
        holder.tvDate.setText(reviewModel.review.created);
        holder.tvSubservice.setText(reviewModel.subService.name);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_pro_review, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_subservice)
        TextView tvSubservice;

        @BindView(R.id.iv_happy)
        ImageView ivHappy;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
