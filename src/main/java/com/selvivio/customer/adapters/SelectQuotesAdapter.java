/*
 * Shows quotes as a single-choice list of providers, each row with photo, name, rating, review
 * count and a tick marking the chosen one. Tapping a row stores that provider's id in selectedId
 * and redraws every row, so the previous tick turns white and the new one green. The owner reads
 * the choice through getSelectedId.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.List;

public class SelectQuotesAdapter extends RecyclerView.Adapter<SelectQuotesAdapter.Holder> {

    List<OpenDetailPOJO.Quote> quotes;
    Context context;
    /**
     * Selection is kept as a provider id, not a position; it starts as the empty string, and
     * getSelectedId returns it unchanged until a row is tapped.
     */
    String selectedId = "";

    public SelectQuotesAdapter(Context context, List<OpenDetailPOJO.Quote> quotes) {
        this.context = context;
        this.quotes = quotes;
    }

    private void showTopProToast(OpenDetailPOJO.Quote quote, View view) {
        if (quote.provider.topProText != null && !quote.provider.topProText.isEmpty())
            Toast.makeText(context, quote.provider.topProText, Toast.LENGTH_SHORT).show();
    }

    /**
     * notifyDataSetChanged rather than a single-row update, because the previously ticked row,
     * wherever it is, also has to be redrawn.
     */
    private void selectProvider(OpenDetailPOJO.Quote quote, View view) {
        selectedId = quote.provider.id;
        notifyDataSetChanged();
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final OpenDetailPOJO.Quote quote = quotes.get(position);
        AppUtils.loadImageDiskCached(context, Const.webrootUrl + quote.provider.image, holder.proProfile, R.drawable.ic_avatar_placeholder);
        holder.tvProName.setText(quote.provider.fullName);
        // rating must be a string that parses as a float, or binding throws NumberFormatException;
        // the parsed value also picks the rating card colour.
        holder.ratingBar.setRating(Float.parseFloat(quote.provider.rating));
        holder.cardRateNum.setCardBackgroundColor(context.getResources().getColor(Const.getRatingDrawable(Float.parseFloat(quote.provider.rating))));
        holder.tvRate.setText(quote.provider.rating);
        holder.tvRateCont.setText(quote.provider.reviewCount);

        // Compared by provider id, so every quote sharing the chosen provider's id shows the green
        // tick; provider.id must not be null here.
        if (quote.provider.id.equals(selectedId))
            holder.ivSelected.setImageResource(R.drawable.tick_green);
        else
            holder.ivSelected.setImageResource(R.drawable.tick_white);

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // previous row's state.
        if (quote.provider.blueCheck)
            holder.ivCheck.setVisibility(View.VISIBLE);
        else
            holder.ivCheck.setVisibility(View.GONE);

        if (quote.provider.topPro)
            holder.ivMedal.setVisibility(View.VISIBLE);
        else
            holder.ivMedal.setVisibility(View.GONE);
        holder.ivMedal.setOnClickListener(view ->
                showTopProToast(quote, view)
        );
        // Listeners are set again on each bind so a reused holder selects the quote it currently
        // shows.
        holder.llItem.setOnClickListener(view -> selectProvider(quote, view));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pro_provider_select, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since its size is read directly.
        return quotes.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.tv_rate_cont)
        TextView tvRateCont;
        @BindView(R.id.iv_medal)
        ImageView ivMedal;
        @BindView(R.id.pro_profile)
        ImageView proProfile;
        @BindView(R.id.rating_bar)
        RatingBar ratingBar;
        @BindView(R.id.tv_rate)
        TextView tvRate;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.card_rate_num)
        CardView cardRateNum;
        @BindView(R.id.ll_item)
        ConstraintLayout llItem;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
