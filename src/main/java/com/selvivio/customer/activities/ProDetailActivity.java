/*
 * Shows one provider's profile for a booking and lets the customer call the provider or accept the
 * booking. onCreate reads the provider and booking ids from the intent and posts a review request
 * on the EventBus. The reply reaches getProReviewResult, which stores the data in item and fills
 * the screen through bindProviderDetails. Accepting posts a status change; any change-status reply
 * saves the booking id, returns RESULT_OK and closes the screen. Both replies are received only
 * while the activity is registered with the bus, from onResume until onStop.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.PreviousJobsAdapter;
import com.selvivio.customer.adapters.ProReviewAdapter;
import com.selvivio.customer.pojoclasses.ProDetailPOJO;
import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProDetailActivity extends BaseActivity implements Serializable {

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvMessageTitle)
    TextView tvMessageTitle;
    @BindView(R.id.reviewRecyclerView)
    RecyclerView reviewRecyclerView;
    @BindView(R.id.preJobsRecyclerView)
    RecyclerView preJobsRecyclerView;

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvQuote)
    TextView tvQuote;
    @BindView(R.id.tvTilte)
    TextView tvTilte;

    @BindView(R.id.tvAboutMeTitle)
    TextView tvAboutMeTitle;
    @BindView(R.id.tvAboutMe)
    TextView tvAboutMe;
    @BindView(R.id.cvAboutMe)
    CardView cvAboutMe;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.cardRateNum)
    CardView cardRateNum;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvNoService)
    TextView tvNoService;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.view_4)
    View view_4;
    @BindView(R.id.cvPrice)
    CardView cvPrice;
    @BindView(R.id.btCallPro)
    ConstraintLayout btCallPro;
    @BindView(R.id.btAccept)
    ConstraintLayout btAccept;
    @BindView(R.id.llButons)
    ConstraintLayout llButons;
    @BindView(R.id.mainContainer)
    NestedScrollView mainContainer;
    @BindView(R.id.llReviews)
    LinearLayout llReviews;
    @BindView(R.id.llImages)
    LinearLayout llImages;
    @BindView(R.id.tvImages)
    TextView tvImages;
    /**
     * bookingId and providerId come from the intent extras in onCreate. They are reused for the
     * review request, the accept call and the saved booking id.
     */
    String bookingId;
    DecimalFormat formatter;
    /**
     * item is null until getProReviewResult runs. callProvider reads it, and can do so because the
     * call button's listener is set in bindProviderDetails only after item is assigned.
     */
    ProDetailPOJO.Data item;
    Boolean firstCreation = Boolean.TRUE;
    String providerId;



    private void callProvider(View view) {
        AppUtils.dialPhone(mContext, item.provider_phone);
    }

    private void acceptBooking(View view) {
        // Accepting sends status Const.levelFive. Nothing on screen changes here; the screen waits
        // for getChangeStatusResult.
        changeBookingStatus(Const.levelFive, providerId, bookingId);
    }

    public void changeBookingStatus(String status,String providerId,String bookingId) {
        EventBus.getDefault().post(new Events.RequestChangeBookStatus(mContext, Const.changeBookStatusParams(mContext, providerId, bookingId, status, "", "")));
    }

    public void setupRecyclerViews() {
        tvTilte.setText(getString( R.string.about_me));
        // Each list needs its own LinearLayoutManager, since one manager can serve only one
        // RecyclerView. Both must be set before bindProviderDetails gives the lists adapters, or
        // no items are laid out.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        reviewRecyclerView.setLayoutManager(linearLayoutManager2);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        preJobsRecyclerView.setLayoutManager(linearLayoutManager3);
    }

    @SuppressLint("SetTextI18n")
    public void bindProviderDetails() {
        AppUtils.loadImage(mContext, Const.webrootUrl + item.provider_image, ivImage,  R.drawable.ic_avatar_placeholder);
        tvName.setText(item.providerName);
        // The pattern groups thousands and shows no decimals. The quote goes through
        // AppUtils.roundToInt and is then formatted with the default locale's separator, so
        // 1250000 shows as 1,250,000 in an English locale.
        formatter = new DecimalFormat("#,###,###,###");
        Long valueOf = Long.valueOf(AppUtils.roundToInt(item.quotes));
        String formattedVal = formatter.format(valueOf);
        // Only the exact string "0.0" switches to the will_advise text; "0" or "0.00" would still
        // be formatted as a number.
        tvQuote.setText(item.quotes.equals("0.0") ? mContext.getString( R.string.will_advise) : formattedVal + " " + Const.currencyToman);
        // star is parsed as a float for the bar and the card colour, while tvRate shows the string
        // unchanged. A non-numeric value throws NumberFormatException here.
        ratingBar.setRating(Float.parseFloat(item.star));
        cardRateNum.setCardBackgroundColor(mContext.getResources().getColor(Const.getRatingDrawable(Float.parseFloat(item.star))));
        tvRate.setText(item.star);
        tvNoService.setText(mContext.getString( R.string.request_count) + " : " + item.bookingCount);
        tvMessageTitle.setText("پیام " + item.providerName + " به شما: ");
        tvMessage.setText(item.message);
        tvMessage.setVisibility((item.message == null || item.message.isEmpty()) ? View.GONE : View.VISIBLE);
        tvMessageTitle.setVisibility((item.message == null || item.message.isEmpty()) ? View.GONE : View.VISIBLE);
        if (item.businessSummary != null && !item.businessSummary.isEmpty()) {
            tvAboutMeTitle.setText("درباره " + item.providerName + " : ");
            tvAboutMe.setText(item.businessSummary);
            cvAboutMe.setVisibility(View.VISIBLE);
            view_2.setVisibility(View.VISIBLE);
        } else {
            cvAboutMe.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
        }
        List<ProDetailPOJO.Gallery> gallery = item.gallery;
        // Without gallery pictures, the recent-works block and its title are hidden along with
        // view_4. Otherwise the list snaps so that an item settles after a fling, and it gets the
        // pictures.
        if (gallery == null || gallery.size() <= 0) {
            llImages.setVisibility(View.GONE);
            tvImages.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
        } else {
            new LinearSnapHelper().attachToRecyclerView(preJobsRecyclerView);
            preJobsRecyclerView.setAdapter(new PreviousJobsAdapter(mContext, item.gallery));
            tvImages.setText(getString( R.string.recent_works) + " " + item.providerName);
            tvImages.setVisibility(View.VISIBLE);
            llImages.setVisibility(View.VISIBLE);
        }
        btCallPro.setOnClickListener(this::callProvider);
        btAccept.setOnClickListener(this::acceptBooking);
        // The accept button is made visible only when bookingStatus equals Const.levelFifteen. In
        // every other case its visibility is left as it was.
        if (item.bookingStatus.equals(Const.levelFifteen)) {
            btAccept.setVisibility(View.VISIBLE);
        }
        view1.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.gotReviewText)).setText(getString( R.string.previous_reviews));
        ProgressBar satisfyBar = (ProgressBar) findViewById(R.id.satisfy_bar);
        ProgressBar dissatisfyBar = (ProgressBar) findViewById(R.id.dissatisfied_bar);
        TextView satisfyText = (TextView) findViewById(R.id.satisfyavg);
        TextView dissatisfyText = (TextView) findViewById(R.id.dissatisfiedavg);
        // The bars take the parsed percentage cast to int, which truncates (87.9 gives 87), while
        // the labels go through AppUtils.roundToInt.
        satisfyBar.setProgress((int) Double.parseDouble(item.avgStatisfy));
        dissatisfyBar.setProgress((int) Double.parseDouble(item.avgDistatisfy));
        satisfyText.setText(AppUtils.roundToInt(item.avgStatisfy) + "%");
        dissatisfyText.setText(AppUtils.roundToInt(item.avgDistatisfy) + "%");
        // A null review list hides the reviews block and view_3. An empty but non-null list hides
        // only the RecyclerView and leaves llReviews and view_3 as they were.
        if (item.reviews != null) {
            reviewRecyclerView.setVisibility(item.reviews.size() > 0 ? View.VISIBLE : View.GONE);
            if (item.reviews.size() > 0) {
                new LinearSnapHelper().attachToRecyclerView(reviewRecyclerView);

                reviewRecyclerView.setAdapter(new ProReviewAdapter(mContext, item.reviews));
                llReviews.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.VISIBLE);
            }
        } else {
            llReviews.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
        }
        mainContainer.setVisibility(View.VISIBLE);
    }


    @Subscribe
    public void getChangeStatusResult(Events.GetChangeBookStatusData changeStatus) {
        // Any change-status result closes the screen with RESULT_OK. Before that, the booking id
        // is saved under Const.bookingIdKey.
        new BookingPrefs(mContext).putString(Const.bookingIdKey, bookingId);
        // setResult has to come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Subscribe
    public void getProReviewResult(Events.GetProReviewData providerReviewData) {
        item = providerReviewData.getData().data;
        bindProviderDetails();
    }


    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_provider_detail);
        setupRecyclerViews();
        providerId = getIntent().getStringExtra("PROVIDER_ID");
        bookingId = getIntent().getStringExtra("BOOKING_ID");
        // Any non-null FROM extra hides the call and accept buttons, whatever its value.
        if (getIntent().getStringExtra("FROM") != null) {
            llButons.setVisibility(View.GONE);
        }
        // The request goes out before onResume registers this activity with the bus, so the reply
        // is handled only if it is posted after registration.
        EventBus.getDefault().post(new Events.RequestProReview(mContext, Const.proReviewParams(mContext, providerId, bookingId)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "ProDetailActivity");
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Registration pairs with onResume. While the activity is stopped, replies posted to the
        // bus are not delivered here.
        unregisterEventBus();
    }

}
