/*
 * Lists a customer's booking requests, with paging. The caller appends pages through addBookings.
 * Between pages, addLoading appends an empty placeholder Booking, which getItemViewType reports as
 * type 3 while showingLoading is true, and removeLoading takes that last entry off again. Rows of
 * type 1 are bound by RequestViewHolder.bind, which chooses the visible sections, step icons and
 * colours from the booking's status code and forwards taps on the row to OnRequestClickListener.
 * Real bookings and the placeholder share the single bookings list, so the order of calls matters:
 * addLoading, then removeLoading, then addBookings.
 */
package com.selvivio.customer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.RequestsPOJO;
import com.selvivio.customer.utils.Const;

import java.util.ArrayList;
import java.util.List;

public class MyAllRequestAdapter extends RecyclerView.Adapter {
    /**
     * This list holds the real bookings and, while a page is loading, one trailing placeholder.
     * Only this adapter's methods change it.
     */
    List<RequestsPOJO.Booking> bookings = new ArrayList<>();
    Context context;
    OnRequestClickListener listener;
    /**
     * The flag is true from addLoading until removeLoading or clearBookings. getItemViewType reads
     * it to decide whether the last row is the loading row.
     */
    private boolean showingLoading = false;

    public MyAllRequestAdapter(Context context, OnRequestClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Resets both the flag and the list, then redraws everything, so a fresh first page can be
     * added with no placeholder left behind.
     */
    public void clearBookings() {
        showingLoading = false;
        bookings.clear();
        notifyDataSetChanged();
    }

    /**
     * A position outside 0 to size minus 1 throws IndexOutOfBoundsException from the list.
     */
    RequestsPOJO.Booking getBooking(int position) {
        return bookings.get(position);
    }

    public void removeLoading() {
        showingLoading = false;
        // The last index is assumed to be the placeholder. For example, 10 bookings plus the
        // placeholder give a size of 11, so index 10 is removed. On an empty list the index is -1,
        // and getBooking throws.
        int position = bookings.size() - 1;
        RequestsPOJO.Booking item = getBooking(position);
        // Only a null entry is skipped. Any non-null last entry is removed, whether or not it is
        // the placeholder, so removeLoading must follow addLoading.
        if (item != null) {
            bookings.remove(position);
            // Only the removed row is announced, so RecyclerView can animate its removal instead
            // of redrawing the whole list.
            notifyItemRemoved(position);
        }
    }

    public void addBookings(List<RequestsPOJO.Booking> newBookings) {
        // New bookings are appended after whatever is currently last. If the placeholder is still
        // there, it ends up in the middle, which is why removeLoading has to come first.
        bookings.addAll(newBookings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    // 3 is the loading row at the end of the list, 1 a booking row
    @Override
    public int getItemViewType(int position) {
        // Example: with showingLoading true and 6 entries, position 5 is type 3 and positions 0 to
        // 4 are type 1. With the flag false, even a trailing placeholder would be treated as a
        // booking row.
        return ((showingLoading) && (position == bookings.size() - 1)) ? 3 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type is used, so it matches the class that onCreateViewHolder
        // built for it. Any other type binds nothing.
        switch (holder.getItemViewType()) {
            case 3:

                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.bind();
                break;
            case 1:

                // A booking row must have a real Booking at this index. Only the trailing
                // placeholder is ever empty.
                RequestsPOJO.Booking booking = bookings.get(position);
                RequestViewHolder requestViewHolder = (RequestViewHolder) holder;
                requestViewHolder.bind(booking, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // vh stays null for any type other than 1 or 3. getItemViewType returns only those two
        // values.
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case 3:

                // The row is inflated without attaching it to the parent, because RecyclerView
                // adds the view itself.
                View loadingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
                vh = new LoadingViewHolder(loadingView);
                break;
            case 1:

                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_request, parent, false);
                vh = new RequestViewHolder(v);
                break;
        }
        return vh;
    }

    public void addLoading() {
        showingLoading = true;
        // The placeholder is an empty Booking, so it must stay the last row while showingLoading
        // is true. Otherwise it would be bound as a booking.
        bookings.add(new RequestsPOJO.Booking());
        // The inserted index is the new last position, which matches the position getItemViewType
        // treats as the loading row.
        notifyItemInserted(bookings.size() - 1);
    }

    /**
     * Receives the Booking of the row that was tapped.
     */
    public interface OnRequestClickListener {
        void onRequestClick(RequestsPOJO.Booking booking);
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llGetReview)
        ConstraintLayout llGetReview;
        @BindView(R.id.tvService)
        TextView tvService;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvQuoteCount)
        TextView tvQuoteCount;
        @BindView(R.id.imgFirst)
        ImageView imgFirst;
        @BindView(R.id.imgSecond)
        ImageView imgSecond;
        @BindView(R.id.imgThird)
        ImageView imgThird;
        @BindView(R.id.tvFirst)
        TextView tvFirst;
        @BindView(R.id.tvSecond)
        TextView tvSecond;
        @BindView(R.id.tvThird)
        TextView tvThird;
        @BindView(R.id.tvFirstDesc)
        TextView tvFirstDesc;
        @BindView(R.id.tvSecondDesc)
        TextView tvSecondDesc;
        @BindView(R.id.tvThirdDesc)
        TextView tvThirdDesc;
        @BindView(R.id.viewFirst)
        View viewFirst;
        @BindView(R.id.viewSecond)
        View viewSecond;
        @BindView(R.id.viewAnim)
        ProgressBar viewAnim;
        @BindView(R.id.llReviews)
        ConstraintLayout llReviews;
        @BindView(R.id.llNotGetReview)
        ConstraintLayout llNotGetReview;
        @BindView(R.id.llOpenBookingSteps)
        ConstraintLayout llOpenBookingSteps;
        @BindView(R.id.ratingbar)
        RatingBar ratingbar;
        @BindView(R.id.tvRateNum)
        TextView tvRateNum;
        @BindView(R.id.cardRateNum)
        CardView cardRateNum;
        @BindView(R.id.llItem)
        ConstraintLayout llItem;
        @BindView(R.id.llNotQuote)
        ConstraintLayout llNotQuote;
        @BindView(R.id.tvStatus)
        TextView tvStatus;

        public RequestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(RequestsPOJO.Booking booking, View view) {
            // The listener is called directly, so a null listener throws as soon as a row is
            // tapped.
            listener.onRequestClick(booking);
        }

        public void bind(RequestsPOJO.Booking booking, int position) {
            // A null booking leaves the row exactly as it was from its previous bind.
            if (booking == null)
                return;
            // Any exception below is caught and printed, for example from a null nested field, an
            // unparsable number or a null status. The row then keeps whatever was set before the
            // failing step, plus any state left over from an earlier booking.
            try {

                // booking.subservice and booking.booking must both be non-null. Otherwise the
                // catch block is reached before anything else is set.
                tvService.setText(booking.subservice.name);
                tvDate.setText(booking.booking.schDate);

                // The click listener is replaced on every bind, so a recycled row reports the
                // booking it currently shows.
                llItem.setOnClickListener(view -> this.onItemClick(booking, view));
                // Every bind starts viewSecond at step_pending. Only status "15" may change it
                // below.
                viewSecond.setBackgroundColor(ContextCompat.getColor(context, R.color.step_pending));
                // A null bookStatus throws NullPointerException at this string switch. Every
                // branch sets tvQuoteCount, viewAnim and the three section containers, so recycled
                // rows do not keep stale visibility. Step icons are set only in "0" and "15"; the
                // other statuses hide the step section that holds them.
                switch (booking.booking.bookStatus) {
                    // Status "0": the step tracker is shown with the first step checked, the
                    // second marked as current and the third pending. The count and the progress
                    // bar appear only when quoteCount is non-empty.
                    case "0":
                        if (booking.booking.quoteCount != null && !booking.booking.quoteCount.isEmpty()) {
                            tvQuoteCount.setVisibility(View.VISIBLE);
                            viewAnim.setVisibility(View.VISIBLE);
                            tvQuoteCount.setText(booking.booking.quoteCount);
                        } else {
                            tvQuoteCount.setVisibility(View.GONE);
                            viewAnim.setVisibility(View.GONE);
                        }
                        llReviews.setVisibility(View.GONE);
                        llOpenBookingSteps.setVisibility(View.VISIBLE);
                        llNotQuote.setVisibility(View.GONE);

                        imgFirst.setImageResource(R.drawable.ic_selected_checked);
                        // setPadding takes pixels, so the check icon sits 4 pixels inside its view
                        // on each side.
                        imgFirst.setPadding(4, 4, 4, 4);
                        imgSecond.setImageResource(R.drawable.blue_circle_shape);
                        imgThird.setImageResource(R.drawable.gray_circle_shape);
                        tvFirst.setText("");
                        tvSecond.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                        tvThird.setTextColor(ContextCompat.getColor(context, R.color.step_pending));
                        viewFirst.setBackgroundColor(ContextCompat.getColor(context, R.color.colorUnselected));
                        tvFirstDesc.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                        tvSecondDesc.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                        tvThirdDesc.setTextColor(ContextCompat.getColor(context, R.color.step_pending));
                        break;
                    // Status "2": only the status text is shown in tvQuoteCount. The progress bar
                    // and all three sections are hidden.
                    case "2":
                        if (booking.booking.bookStatusText != null && !booking.booking.bookStatusText.isEmpty()) {
                            tvQuoteCount.setVisibility(View.VISIBLE);
                            viewAnim.setVisibility(View.GONE);
                            tvQuoteCount.setText(booking.booking.bookStatusText);
                        } else {
                            tvQuoteCount.setVisibility(View.GONE);
                            viewAnim.setVisibility(View.GONE);
                        }
                        llNotQuote.setVisibility(View.GONE);
                        llReviews.setVisibility(View.GONE);
                        llOpenBookingSteps.setVisibility(View.GONE);
                        break;
                    // Status "15": the quote count is shown when present, and the step tracker is
                    // visible. The layout then depends on quoteCountNumber.
                    case "15":
                        if (booking.booking.quoteCount != null && !booking.booking.quoteCount.isEmpty()) {
                            tvQuoteCount.setVisibility(View.VISIBLE);
                            tvQuoteCount.setText(booking.booking.quoteCount);
                        } else {
                            tvQuoteCount.setVisibility(View.GONE);
                        }
                        llReviews.setVisibility(View.GONE);
                        llOpenBookingSteps.setVisibility(View.VISIBLE);
                        llNotQuote.setVisibility(View.GONE);
                        // quoteCountNumber must parse as an int, or the catch block is reached.
                        // For example, "5" marks the first two steps as checked, makes the third
                        // current and colours all connectors and labels colorUnselected. "3" falls
                        // to the else branch, which draws the same tracker as status "0".
                        if (Integer.parseInt(booking.booking.quoteCountNumber) == 5) {
                            viewAnim.setVisibility(View.GONE);
                            imgFirst.setImageResource(R.drawable.ic_selected_checked);
                            imgFirst.setPadding(4, 4, 4, 4);
                            imgSecond.setImageResource(R.drawable.ic_selected_checked);
                            imgSecond.setPadding(4, 4, 4, 4);
                            imgThird.setImageResource(R.drawable.blue_circle_shape);
                            tvFirst.setText("");
                            tvSecond.setText("");
                            tvThird.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            viewFirst.setBackgroundColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            viewSecond.setBackgroundColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            tvFirstDesc.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            tvSecondDesc.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            tvThirdDesc.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                        } else {
                            // Only this branch shows the progress bar without the quote-count
                            // check that status "0" uses. When showLoading is false, viewSecond
                            // turns colorUnselected instead of staying step_pending.
                            if (booking.booking.showLoading) {
                                viewAnim.setVisibility(View.VISIBLE);
                            } else {
                                viewSecond.setBackgroundColor(ContextCompat.getColor(context, R.color.colorUnselected));
                                viewAnim.setVisibility(View.GONE);
                            }
                            imgFirst.setImageResource(R.drawable.ic_selected_checked);
                            imgFirst.setPadding(4, 4, 4, 4);
                            imgSecond.setImageResource(R.drawable.blue_circle_shape);
                            imgThird.setImageResource(R.drawable.gray_circle_shape);
                            tvFirst.setText("");
                            tvSecond.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            tvThird.setTextColor(ContextCompat.getColor(context, R.color.step_pending));
                            viewFirst.setBackgroundColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            tvFirstDesc.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            tvSecondDesc.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
                            tvThirdDesc.setTextColor(ContextCompat.getColor(context, R.color.step_pending));
                        }
                        break;
                    // Status "13": only the no-quote section is visible. Everything else is
                    // hidden, including the count.
                    case "13":
                        tvQuoteCount.setVisibility(View.GONE);
                        viewAnim.setVisibility(View.GONE);
                        llReviews.setVisibility(View.GONE);
                        llOpenBookingSteps.setVisibility(View.GONE);
                        llNotQuote.setVisibility(View.VISIBLE);
                        break;
                    // Status "5": the review section is shown and the step section hidden. The
                    // count text comes from quoteCount, and the progress bar stays hidden.
                    case "5":

                        if (booking.booking.quoteCount != null && !booking.booking.quoteCount.isEmpty()) {
                            tvQuoteCount.setVisibility(View.VISIBLE);
                            viewAnim.setVisibility(View.GONE);
                            tvQuoteCount.setText(booking.booking.quoteCount);
                        } else {
                            tvQuoteCount.setVisibility(View.GONE);
                            viewAnim.setVisibility(View.GONE);
                        }
                        llNotQuote.setVisibility(View.GONE);
                        llReviews.setVisibility(View.VISIBLE);
                        llOpenBookingSteps.setVisibility(View.GONE);
                        // When review_star is present it must parse as a float. It then feeds the
                        // rating bar, the number and the card colour from Const.getRatingDrawable.
                        if (booking.booking.review_star != null && !booking.booking.review_star.isEmpty()) {
                            llGetReview.setVisibility(View.VISIBLE);
                            llNotGetReview.setVisibility(View.GONE);
                            ratingbar.setRating(Float.parseFloat(booking.booking.review_star));
                            tvRateNum.setText(booking.booking.review_star);
                            // The result of Const.getRatingDrawable is used as a colour resource
                            // id here, so it must name a colour.
                            cardRateNum.setCardBackgroundColor(context.getResources().getColor(Const.getRatingDrawable(Float.parseFloat(booking.booking.review_star))));
                        } else {
                            llGetReview.setVisibility(View.GONE);
                            llNotGetReview.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Status "8": the review handling is the same as for "5", but the label comes
                    // from bookStatusText instead of quoteCount.
                    case "8":
                        if (booking.booking.bookStatusText != null && !booking.booking.bookStatusText.isEmpty()) {
                            tvQuoteCount.setVisibility(View.VISIBLE);
                            viewAnim.setVisibility(View.GONE);
                            tvQuoteCount.setText(booking.booking.bookStatusText);
                        } else {
                            tvQuoteCount.setVisibility(View.GONE);
                            viewAnim.setVisibility(View.GONE);
                        }
                        llNotQuote.setVisibility(View.GONE);
                        llReviews.setVisibility(View.VISIBLE);
                        llOpenBookingSteps.setVisibility(View.GONE);
                        if (booking.booking.review_star != null && !booking.booking.review_star.isEmpty()) {
                            llGetReview.setVisibility(View.VISIBLE);
                            llNotGetReview.setVisibility(View.GONE);
                            ratingbar.setRating(Float.parseFloat(booking.booking.review_star));
                            tvRateNum.setText(booking.booking.review_star);
                            cardRateNum.setCardBackgroundColor(context.getResources().getColor(Const.getRatingDrawable(Float.parseFloat(booking.booking.review_star))));
                        } else {
                            llGetReview.setVisibility(View.GONE);
                            llNotGetReview.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Any other status shows only the status text, when present, and hides all
                    // three sections.
                    default:
                        if (booking.booking.bookStatusText != null && !booking.booking.bookStatusText.isEmpty()) {
                            tvQuoteCount.setVisibility(View.VISIBLE);
                            viewAnim.setVisibility(View.GONE);
                            tvQuoteCount.setText(booking.booking.bookStatusText);
                        } else {
                            tvQuoteCount.setVisibility(View.GONE);
                            viewAnim.setVisibility(View.GONE);
                        }
                        llOpenBookingSteps.setVisibility(View.GONE);
                        llReviews.setVisibility(View.GONE);
                        llNotQuote.setVisibility(View.GONE);
                        break;
                }
                // This check runs after the switch, so when showRating is false it overrides the
                // review visibility set by statuses "5" and "8".
                if (!booking.booking.showRating) {
                    llReviews.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Holds the loading row inflated from item_loading. It has no data, so bind leaves the view
     * unchanged.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {


        public LoadingViewHolder(View itemView) {
            super(itemView);

        }

        public void bind() {

        }
    }
}
