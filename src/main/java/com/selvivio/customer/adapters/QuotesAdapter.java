/*
 * Shows a list of quotes as RecyclerView rows, each with the provider's photo, name, rating,
 * review count and price, and can pad the list with placeholder rows. getItemCount and
 * getItemViewType decide how many rows there are and which kind each is, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills quote rows and wires their buttons. The
 * button handlers mark the quote as read in the shared list and redraw all rows before acting, and
 * the chat and detail handlers cast the context to DetailsOpenActivity, so the adapter must be
 * created with that activity.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.DetailsOpenActivity;
import com.selvivio.customer.chat.ChatBoxActivity;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;

import java.util.List;

public class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference as passed in, so the isRead flags set by the click handlers change the
     * caller's quote objects.
     */
    List<OpenDetailPOJO.Quote> quotes;
    Context context;
    List<String> ids;
    /**
     * When true, placeholder rows are appended after the quotes; see getItemCount.
     */
    boolean showExtra = false;
    /**
     * Two view-type keys; their values only need to differ from each other.
     */
    private final int viewTypeEmpty = 13;
    private final int viewTypeItem = 14;


    public QuotesAdapter(Context context, List<OpenDetailPOJO.Quote> quotes, boolean showExtra, List<String> ids) {
        this.context = context;
        this.quotes = quotes;
        this.ids = ids;
        this.showExtra = showExtra;
    }

    private void showTopProToast(OpenDetailPOJO.Quote quote, View view) {
        if (quote.provider.topProText != null && !quote.provider.topProText.isEmpty())
            Toast.makeText(context, quote.provider.topProText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the quote read and redraws every row, sends the request Const.requestVisitStatus
     * builds for this quote's id, then opens the dialer with the provider's phone.
     */
    private void callProvider(OpenDetailPOJO.Quote quote, View view) {
        quote.quote.isRead = true;
        notifyDataSetChanged();
        new ServerRequest<>(context, Const.requestVisitStatus(context, quote.quote.id)).call();
        AppUtils.dialPhone(context, quote.provider.phone);
    }

    /**
     * Starts ChatBoxActivity with the provider's room id as the ROOM_ID extra; the cast means
     * context must be a DetailsOpenActivity.
     */
    private void chatWithProvider(OpenDetailPOJO.Quote quote, View view) {
        quote.quote.isRead = true;
        notifyDataSetChanged();
        ((DetailsOpenActivity) context).startActivity(new Intent(context, ChatBoxActivity.class)
                .putExtra("ROOM_ID", quote.provider.roomId));
    }

    /**
     * Opens the provider card in the hosting DetailsOpenActivity with the provider's id, name,
     * phone and room id.
     */
    private void openProDetail(OpenDetailPOJO.Quote quote, View view) {
        quote.quote.isRead = true;
        notifyDataSetChanged();
        ((DetailsOpenActivity) context).openVisitCard(quote.provider.id, quote.provider.fullName, quote.provider.phone, quote.provider.roomId);
    }

    /**
     * Same steps as openProDetail, reached from the profile button instead of the detail area.
     */
    private void openProProfile(OpenDetailPOJO.Quote quote, View view) {
        quote.quote.isRead = true;
        notifyDataSetChanged();
        ((DetailsOpenActivity) context).openVisitCard(quote.provider.id, quote.provider.fullName, quote.provider.phone, quote.provider.roomId);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; an empty list gives one row, which is a placeholder when
        // showExtra is set and otherwise a quote row that onBindViewHolder leaves unfilled.
        if (quotes == null) {
            return 0;
        } else if (quotes.size() == 0) {
            return 1;
        } else if (showExtra) {
            // pad the list with placeholder rows so at least five rows are shown
            switch (quotes.size()) {
                case 1:
                    return quotes.size() + 4;
                case 2:
                    return quotes.size() + 3;
                case 3:
                    return quotes.size() + 2;
                default:
                    return quotes.size() + 1;
            }

        } else {
            return quotes.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the last quote are the padding rows counted by getItemCount; without
        // showExtra every row is a quote row, including the single row counted for an empty list.
        if (showExtra) {
            if (position < quotes.size())
                return viewTypeItem;
            else
                return viewTypeEmpty;
        } else {
            return viewTypeItem;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        if (getItemViewType(position) == viewTypeItem) {
            Holder holder = (Holder) holder1;
            // Guards the empty-list case, where a quote row is counted but there is no quote at
            // position 0 to show.
            if (quotes != null && quotes.size() != 0) {
                final OpenDetailPOJO.Quote quote = quotes.get(position);
                AppUtils.loadImageDiskCached(context, Const.webrootUrl + quote.provider.image, holder.proProfile, R.drawable.ic_avatar_placeholder);
                holder.tvProName.setText(quote.provider.fullName);
                // rating is a string that must parse as a float, or binding throws
                // NumberFormatException; the same value picks the rating card colour through
                // Const.getRatingDrawable, whose result is used as a colour resource id.
                holder.ratingBar.setRating(Float.parseFloat(quote.provider.rating));
                holder.cardRateNum.setCardBackgroundColor(context.getResources().getColor(Const.getRatingDrawable(Float.parseFloat(quote.provider.rating))));
                holder.tvRate.setText(quote.provider.rating);
                holder.tvRateCont.setText(quote.provider.reviewCount);
                holder.tvQuoteCost.setText(quote.quote.quotes);

                // Both visibility branches are set explicitly because holders are recycled; a row
                // reused from a verified or top provider would otherwise keep its icon.
                if (quote.provider.blueCheck)
                    holder.ivCheck.setVisibility(View.VISIBLE);
                else
                    holder.ivCheck.setVisibility(View.GONE);

                if (quote.provider.topPro)
                    holder.ivMedal.setVisibility(View.VISIBLE);
                else
                    holder.ivMedal.setVisibility(View.GONE);
                // Listeners are reattached on every bind so that a recycled holder acts on the
                // quote it now shows, not the one it was first bound to.
                holder.ivMedal.setOnClickListener(view ->
                        showTopProToast(quote, view)
                );

                holder.btCallPro.setOnClickListener(view -> callProvider(quote, view));
                holder.btChat.setOnClickListener(view -> chatWithProvider(quote, view));
                holder.llProDetail.setOnClickListener(view -> openProDetail(quote, view));
                holder.btProfile.setOnClickListener(view -> openProProfile(quote, view));

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the item type gets the placeholder layout.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pro_provider, parent, false);
            return new Holder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_quote_empty, parent, false);
            // EmptyHolder takes the context to load its avatar and tint its spinners at creation,
            // so that setup runs once per holder rather than on each bind.
            return new EmptyHolder(view, context);
        }
    }


    /**
     * Field names and types must match the binding class, which sets each one from the row layout
     * by id.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.tv_rate_cont)
        TextView tvRateCont;
        @BindView(R.id.ll_pro_detail)
        ConstraintLayout llProDetail;
        @BindView(R.id.bt_profile)
        TextView btProfile;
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
        @BindView(R.id.tv_quote_cost)
        TextView tvQuoteCost;
        @BindView(R.id.bt_call_pro)
        ConstraintLayout btCallPro;
        @BindView(R.id.bt_chat)
        ConstraintLayout btChat;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.progress_bar2)
        ProgressBar progressBar2;
        @BindView(R.id.progress_bar3)
        ProgressBar progressBar3;
        @BindView(R.id.iv_profile)
        ImageView ivProfile;


        public EmptyHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs after ButterKnife.bind, since the views are null until then; SRC_IN keeps each
            // spinner drawable's shape and alpha but paints it in the medal colour.
            Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_avatar)).into(ivProfile);
            progressBar.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.medal), android.graphics.PorterDuff.Mode.SRC_IN);
            progressBar2.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.medal), android.graphics.PorterDuff.Mode.SRC_IN);
            progressBar3.getIndeterminateDrawable().setColorFilter(context.getResources().getColor(R.color.medal), android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }
}
