/*
 * Shows the details of a closed request. onResume fetches them from the server for the request id
 * stored in tinyDB under Const.selectedRequestKey, and the success callback stores the response
 * data in requestDetail and binds it to the views. That bound state decides the rating section,
 * provider card, complaint row and support visibility. The click handlers read requestDetail to
 * build intents for the rating, complaint, provider card and request detail screens. Every handler
 * that reads requestDetail assumes a load has completed. Swipe-to-refresh and onResume both rerun
 * the same load, so the views are rebound on each success.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.R;
import com.selvivio.customer.complaint.ActivityComplaint;
import com.selvivio.customer.pojoclasses.CloseRequestDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;

import java.text.DecimalFormat;

import retrofit2.Response;

public class DetailsCloseActivity extends DefaultActivity {
    @BindView(R.id.ivSupport)
    ImageView ivSupport;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.cardSelectedProvider)
    CardView cardSelectedProvider;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mainSub)
    TextView mainSub;
    @BindView(R.id.tv_rate_title)
    TextView tvRateTitle;
    @BindView(R.id.tv_rate_sub)
    TextView tvRateSubj;
    @BindView(R.id.tvProName)
    TextView tvProName;
    @BindView(R.id.proProfile)
    ImageView proProfile;
    @BindView(R.id.ratingBarPro)
    RatingBar ratingBarPro;
    @BindView(R.id.cardRateNum)
    CardView cardRateNum;
    @BindView(R.id.tvRateCount)
    TextView tvRateCount;
    @BindView(R.id.tvQuoteCost)
    TextView tvQuoteCost;
    @BindView(R.id.mainContainer)
    NestedScrollView mainContainer;
    @BindView(R.id.img_yes_no)
    ImageView img_yes_no;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;
    @BindView(R.id.imgMedol)
    ImageView imgMedol;
    @BindView(R.id.bt_save_review)
    Button btSaveReview;
    @BindView(R.id.ratingBarAcceptedQuote)
    RatingBar ratingBarAcceptedQuote;
    @BindView(R.id.llRate)
    ConstraintLayout llRate;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.lytComplaint)
    LinearLayout lytComplaint;
    @BindView(R.id.txtComplaintText)
    TextView txtComplaintText;
    @BindView(R.id.imgComplaintStatus)
    ImageView imgComplaintStatus;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.tvSupport)
    TextView tvSupport;

    /**
     * Null until the first successful load, and replaced by each later one; the handlers below
     * read it without a null check.
     */
    CloseRequestDetailPOJO.Data requestDetail;
    MediaPlayer mediaPlayer = null;
    double rating = 0.0;
    DecimalFormat priceFormat;

    /**
     * Success callback for loadDetails. It casts the untyped result, so the request built there
     * must yield a CloseRequestDetailPOJO; the Response argument is ignored.
     */
    private void onDetailsLoaded(Object details, Response call) {
        setDetails((CloseRequestDetailPOJO) details);
    }

    /**
     * Matches the title against the same literal that showOverflowMenu adds, so the two strings
     * must stay identical; returning true marks any clicked item as consumed.
     */
    private boolean onMenuItemSelected(MenuItem item) {
        if (item.getTitle().equals("جزئیات درخواست")) {
            startActivity(new Intent(DetailsCloseActivity.this, BookingDetailActivity.class));
        }
        return true;
    }

    private void showOverflowMenu(View view) {
        // The menu is always anchored to ivMore, whatever view was clicked.
        PopupMenu popupMenu = new PopupMenu(DetailsCloseActivity.this, ivMore);
        popupMenu.getMenu().add("جزئیات درخواست");
        popupMenu.setOnMenuItemClickListener(DetailsCloseActivity.this::onMenuItemSelected);
        popupMenu.show();
    }

    private void onRefresh() {
        // The swipe spinner is stopped at once; during the reload, progress is shown by the
        // ResponseRetryUi that loadDetails attaches to root.
        swipeRefresh.setRefreshing(false);
        loadDetails();
    }

    private void onMedalClick(View view) {
        // This listener is only attached in bindDetails when a provider exists; a null or empty
        // top-pro text shows nothing.
        if (requestDetail.topProText != null && !requestDetail.topProText.isEmpty()) {
            Toast.makeText(mContext, requestDetail.topProText, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.bt_save_review)
    public void btGiveRatingClick() {
        Intent rateIntent;
        Bundle bundle = new Bundle();
        // When review is true the user has already rated, so RatingActivity opens to edit the
        // rating; otherwise PreRatingActivity opens first. Both paths log the same event name and
        // pass identical extras; only the FROM-TO value differs.
        if (requestDetail.review) {
            bundle.putString("FROM-TO", "CloseDetailActivity-RatingActivity");
            AppUtils.trackEvent(mContext, "go_pre_rating_from", "nlojc", bundle, "CloseDetailActivity-RatingActivity");
            rateIntent = new Intent(DetailsCloseActivity.this, RatingActivity.class);
        } else {
            bundle.putString("FROM-TO", "CloseDetailActivity-PreRatingActivity");
            AppUtils.trackEvent(mContext, "go_pre_rating_from", "nlojc", bundle, "CloseDetailActivity-PreRatingActivity");
            rateIntent = new Intent(DetailsCloseActivity.this, PreRatingActivity.class);
        }
        rateIntent.putExtra("PROVIDER_ID", requestDetail.providerId)
                .putExtra("BOOKING_ID", tinyDB.getString(Const.selectedRequestKey))
                .putExtra("STAR", requestDetail.star)
                .putExtra("PROVIDER_NAME", requestDetail.providerName)
                .putExtra("SUBSERVICE_NAME", requestDetail.subserviceName)
                .putExtra("PROVIDER_IMAGE", requestDetail.providerImage);
        startActivity(rateIntent);
    }

    @OnClick(R.id.iv_back)
    public void ivBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.ivSupport)
    public void ivSupportClick() {
        // The support number is read from tinyDB on each tap, not from the loaded details.
        String callNumber = tinyDB.getString(Const.customerCareKey);
        AppUtils.dialPhone(mContext, callNumber);
    }

    public void setDetails(CloseRequestDetailPOJO details) {
        // Only the data part is kept; bindDetails and every handler read from requestDetail alone.
        requestDetail = details.data;
        bindDetails();
    }

    @OnClick(R.id.llProDetail)
    public void llProDetailClick() {
        openProCard(requestDetail.providerId, requestDetail.providerName);
    }

    public void loadDetails() {
        // Fetches the request whose id is stored under Const.selectedRequestKey. ResponseRetryUi
        // on root shows loading and retry states, and only a success reaches onDetailsLoaded.
        new ServerRequest<>(mContext, Const.fetchCloseRequestDetails(mContext, tinyDB.getString(Const.selectedRequestKey)))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess((details, call) -> onDetailsLoaded(details, call))
                .call();
    }

    public void setupListeners() {
        ivMore.setOnClickListener(view -> showOverflowMenu(view));
        swipeRefresh.setOnRefreshListener(() -> onRefresh());
    }

    @OnClick(R.id.lytComplaint)
    public void onComplaintClick() {
        Intent in = new Intent(DetailsCloseActivity.this, ActivityComplaint.class);
        final String bookingId = tinyDB.getString(Const.selectedRequestKey);
        final String providerId = requestDetail.providerId;
        // The complaint screen opens only when a provider is assigned; with a null providerId the
        // tap does nothing.
        if (providerId != null) {
            in.putExtra(Const.providerIdKey, providerId);
            in.putExtra(Const.bookingIdKey, bookingId);
            startActivity(in);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_details_close);
        // tvTitle and the listeners set up below use bound view fields, so these steps come after
        // inflateLayout.
        tvTitle.setText(getString(R.string.main_title_details_close));
        priceFormat = new DecimalFormat("#,###,###,###");
        setupListeners();
        Const.removeReadQuote(this, tinyDB.getString(Const.selectedRequestKey));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "CloseDetailsActivity");
        // Loading here rather than in onCreate fetches the details again each time the screen
        // returns to the foreground, for example after coming back from the rating or complaint
        // screen.
        loadDetails();
    }

    @OnClick(R.id.safeGuide)
    public void safeGuideClick() {
        AppUtils.openUrl(DetailsCloseActivity.this, Const.safetyNoticeUrl);
    }

    @SuppressLint("SetTextI18n")
    public void bindDetails() {
        // Once a complaint exists, the row shows the done icon and is made unclickable, so
        // onComplaintClick can no longer fire.
        if (requestDetail.hasComplaint) {
            txtComplaintText.setText("شکایت شما ثبت شده است");
            imgComplaintStatus.setImageResource(R.drawable.ic_done);
            lytComplaint.setClickable(false);
        } else {
            lytComplaint.setClickable(true);
            txtComplaintText.setText("ثبت شکایت");
        }

        // The rating section appears only when a provider is assigned and the server sets
        // showRating; inside it, review chooses between the existing rating and the prompt to
        // rate.
        if (requestDetail.providerId != null && requestDetail.showRating) {
            llRate.setVisibility(View.VISIBLE);
            if (requestDetail.review) {
                img_yes_no.setVisibility(View.GONE);
                tvRateSubj.setVisibility(View.GONE);
                ratingBarAcceptedQuote.setVisibility(View.VISIBLE);
                tvRateTitle.setText("شما به این متخصص امتیاز دادید");
                btSaveReview.setText("ویرایش امتیاز");
                // review_rate must be a numeric string such as "4.5"; a null or non-numeric value
                // makes parseFloat throw, and the rest of the bind is skipped.
                ratingBarAcceptedQuote.setRating(Float.parseFloat(requestDetail.review_rate));
            } else {
                img_yes_no.setVisibility(View.VISIBLE);
                tvRateSubj.setVisibility(View.VISIBLE);
                ratingBarAcceptedQuote.setVisibility(View.GONE);
                tvRateTitle.setText("لطفا پس از اتمام کار، نظر خود را درباره کیفیت خدمات دریافتی ثبت کنید");
                btSaveReview.setText("ثبت امتیاز");
                tvRateSubj.setText("تجربه\u200cتان از دریافت این خدمت برای ما مهم است");
            }
        } else {
            llRate.setVisibility(View.GONE);
        }

        mainSub.setText(requestDetail.subserviceName);
        if (requestDetail.providerId != null) {
            // The image URL is Const.webrootUrl with the server's relative providerImage path
            // appended.
            AppUtils.loadImageDiskCached(mContext, Const.webrootUrl + requestDetail.providerImage, proProfile, R.drawable.ic_account_24dp);
            tvProName.setText(requestDetail.providerName);
            ratingBarPro.setRating(Float.parseFloat(requestDetail.star));
            // The star string is parsed for the rating bar and the card colour, which
            // Const.getRatingDrawable picks from the numeric value; tvRate shows the raw string
            // unchanged.
            cardRateNum.setCardBackgroundColor(getResources().getColor(Const.getRatingDrawable(Float.parseFloat(requestDetail.star))));
            tvRate.setText(requestDetail.star);
            tvQuoteCost.setText(requestDetail.quotePay);
            tvRateCount.setText(requestDetail.reviewCount);
            if (requestDetail.blue_check) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }

            if (requestDetail.topPro) {
                imgMedol.setVisibility(View.VISIBLE);
            } else {
                imgMedol.setVisibility(View.GONE);
            }

            // The listener is set even when the medal is hidden; it can only be tapped when topPro
            // is true.
            imgMedol.setOnClickListener(view -> onMedalClick(view));
        } else {
            cardSelectedProvider.setVisibility(View.GONE);
        }

        updateSupportVisibility();
    }

    public void updateSupportVisibility() {
        // The support icon and its label use the same condition: both appear only when book_status
        // matches none of the eight listed level constants, so they are always shown or hidden
        // together. book_status must be non-null.
        ivSupport.setVisibility(!requestDetail.book_status.equals(Const.levelZero) &&
                        !requestDetail.book_status.equals(Const.levelTwo) &&
                        !requestDetail.book_status.equals(Const.levelThree) &&
                        !requestDetail.book_status.equals(Const.levelEight) &&
                        !requestDetail.book_status.equals(Const.levelEleven) &&
                        !requestDetail.book_status.equals(Const.levelTwelve) &&
                        !requestDetail.book_status.equals(Const.levelFourteen) &&
                        !requestDetail.book_status.equals(Const.levelThirteen) ?
                View.VISIBLE : View.GONE);

        tvSupport.setVisibility(!requestDetail.book_status.equals(Const.levelZero) &&
                        !requestDetail.book_status.equals(Const.levelTwo) &&
                        !requestDetail.book_status.equals(Const.levelThree) &&
                        !requestDetail.book_status.equals(Const.levelEight) &&
                        !requestDetail.book_status.equals(Const.levelEleven) &&
                        !requestDetail.book_status.equals(Const.levelTwelve) &&
                        !requestDetail.book_status.equals(Const.levelFourteen) &&
                        !requestDetail.book_status.equals(Const.levelThirteen) ?
                View.VISIBLE : View.GONE);

        // The main content becomes visible only here, at the end of a full bind, so a bind that
        // throws earlier leaves it hidden.
        mainContainer.setVisibility(View.VISIBLE);
    }

    public void openProCard(String proId, String proName) {
        // The card screen's title is passed through tinyDB rather than as an extra. The phone is
        // sent empty, and the booking status and showRating flag come from the loaded details.
        tinyDB.putString(Const.webTitleKey, getString(R.string.title_card_activity));
        startActivity(new Intent(DetailsCloseActivity.this, VisitCardActivity.class)
                .putExtra("PRO_ID", proId).putExtra("PRO_FULL_NAME", proName)
                .putExtra("PRO_PHONE", "").putExtra("BOOKING_STATUS", requestDetail.book_status)
                .putExtra("SHOW_CONTACT_WAY", requestDetail.showRating)
                .putExtra("BOOKING_ID", tinyDB.getString(Const.selectedRequestKey)));
    }
}
