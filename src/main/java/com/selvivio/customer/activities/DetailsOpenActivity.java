/*
 * Displays a single open booking and sends the customer on to the screens that act on it. Each
 * onResume, swipe refresh or recommendation event calls loadDetails, which fetches the booking
 * whose id is stored in tinyDB under Const.selectedRequestKey. The reply passes through
 * onDetailsLoaded and handleDetailsResponse, which either finishes the activity or calls
 * bindDetails to set visibility, texts and the step progress from the shared item field. Click
 * handlers then read that same item to build intents for the visit card, rating, quote selection,
 * complaint, cancel and chat screens. item stays null until the first successful reply arrives, so
 * those readers depend on a bind having already run.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selvivio.customer.R;
import com.selvivio.customer.adapters.AllServiceSubAdapter;
import com.selvivio.customer.adapters.QuotesAdapter;
import com.selvivio.customer.adapters.RecommendationAdapter;
import com.selvivio.customer.chat.ChatBoxActivity;
import com.selvivio.customer.complaint.ActivityComplaint;
import com.selvivio.customer.pojoclasses.BannerInfoPOJO;
import com.selvivio.customer.pojoclasses.OpenDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;

import app.ui.BannerView;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Shows one open booking, identified by the id stored in tinyDB under Const.selectedRequestKey. The
 * view is rebuilt from the server response on each resume, swipe refresh or recommendation event.
 */
public class DetailsOpenActivity extends DefaultActivity implements Serializable {
    @BindView(R.id.btProfile)
    TextView btProfile, txtRecommendTitle, tvTitle, tvTitleFirst, tvTitleSecond, tvTitleThird, tvProName, tvReqCount, tvQuoteCost, tvRateSubj, tvRateTitle, tvRateCount, tvRate, mainSub, txtComplaintText;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.viewFirst)
    View viewFirst;
    @BindView(R.id.viewSecond)
    View viewSecond;
    @BindView(R.id.imgMedol)
    ImageView imgMedol;
    @BindView(R.id.imgRecommendationLogo)
    ImageView imgRecommendationLogo;
    @BindView(R.id.recyclerViewQuotes)
    RecyclerView recyclerViewQuotes;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.btSaveReview)
    Button btSaveReview;
    @BindView(R.id.cardRateNum)
    CardView cardRateNum, crdRootInfoBanner;
    @BindView(R.id.llquoteTitle)
    LinearLayout llquoteTitle, lytMoreSubs, lytComplaint, llBtSelectQuote;
    @BindView(R.id.llStepsProgress)
    ConstraintLayout llStepsProgress, llSelectedQuoteTitle, llLoadingQuotesTitle, llProDetailClick, llCall, llChat, llRate;
    @BindView(R.id.llEmptyGif)
    ImageView llEmptyGif, img_order, img_search_pro, img_handshake, imgComplaintStatus, img_yes_no, proProfile;
    @BindView(R.id.ratingBarAcceptedQuote)
    RatingBar ratingBarAcceptedQuote, ratingBarPro;
    @BindView(R.id.main_container)
    NestedScrollView mainContainer;
    @BindView(R.id.cardSelectedProvider)
    CardView cardSelectedProvider;
    @BindView(R.id.ivCheck)
    ImageView ivCheck, ivMore;
    @BindView(R.id.safeItem)
    ConstraintLayout safeItem;
    AllServiceSubAdapter adapter;
    @BindView(R.id.rcv_sub_items)
    RecyclerView rcv_sub_items;
    /**
     * Request code for the visit card screen. onActivityResult matches it so that a RESULT_OK from
     * that screen becomes this activity's own result.
     */
    private final int CHANGE_BOOK_STATUS = 222;

    DecimalFormat formatter;
    RecommendationAdapter recommendationAdapter;
    /**
     * After each bind this holds the same list object as item.quotes. onBtSelectQuoteClick
     * serializes it for SelectQuoteActivity.
     */
    List<OpenDetailPOJO.Quote> mQuotes;
    /**
     * Data part of the latest server reply. It is null before the first successful load and is
     * replaced on every reload.
     */
    OpenDetailPOJO.Data item;
    /**
     * Created in onCreate, so its posts run on the thread that ran onCreate. EventBus-triggered
     * reloads go through it.
     */
    Handler handler;

    @BindView(R.id.tvText)
    TextView tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews configures the bound view fields, so it runs only after the layout has been
        // inflated here.
        super.inflateLayout(R.layout.activity_details_open);
        handler = new Handler();
        initViews();
    }

    @SuppressLint("SetTextI18n")
    public void bindDetails() {
        lytMoreSubs.setOnClickListener(this::openHomeAndFinish);
        txtRecommendTitle.setText(item.subserviceName + "، انجام شد!");
        // The recommendation list shows only when the server sent at least one popular item. A
        // null or empty list hides it.
        if (item.popular != null && item.popular.size() > 0) {
            rcv_sub_items.setVisibility(View.VISIBLE);
            recommendationAdapter.setItems(item.popular);
        } else {
            rcv_sub_items.setVisibility(View.GONE);
        }
        // Once a complaint is filed, the complaint row stops responding to taps and shows the done
        // icon. Otherwise it stays clickable and shows the file-complaint label.
        if (item.hasComplaint) {
            txtComplaintText.setText("شکایت شما ثبت شده است");
            imgComplaintStatus.setImageResource(R.drawable.icon_status_done);
            lytComplaint.setClickable(false);
        } else {
            lytComplaint.setClickable(true);
            txtComplaintText.setText("ثبت شکایت");
        }

        // When showRating is false, the call, chat and profile entry points are hidden.
        if (!item.showRating) {
            llCall.setVisibility(View.GONE);
            llChat.setVisibility(View.GONE);
            btProfile.setVisibility(View.GONE);
        }


        // The rating card appears only at status Const.levelFive with showRating set. If a review
        // exists, the card shows the saved stars, so review_rate must parse as a float or
        // Float.parseFloat throws NumberFormatException. Without a review it shows the prompt
        // texts.
        if (item.bookStatus.equals(Const.levelFive) && item.showRating) {
            llRate.setVisibility(View.VISIBLE);
            if (item.review) {
                img_yes_no.setVisibility(View.GONE);
                tvRateSubj.setVisibility(View.GONE);
                tvRateTitle.setText("امتیازی که به این متخصص دادید:");
                btSaveReview.setText("ویرایش نظر");
                ratingBarAcceptedQuote.setVisibility(View.VISIBLE);
                ratingBarAcceptedQuote.setRating(Float.parseFloat(item.review_rate));
            } else {
                img_yes_no.setVisibility(View.VISIBLE);
                tvRateSubj.setVisibility(View.VISIBLE);
                tvRateSubj.setText("تجربه\u200cتان از دریافت این خدمت برای ما مهم است");
                ratingBarAcceptedQuote.setVisibility(View.GONE);
                tvRateTitle.setText("لطفا پس از مراجعه متخصص و اتمام کار، نظر خود را درباره کیفیت خدمات دریافتی ثبت کنید");
                btSaveReview.setText("ثبت نظر");
            }
        } else {
            llRate.setVisibility(View.GONE);
        }

        mainSub.setText(item.subserviceName);
        mQuotes = new ArrayList<>();
        mQuotes = item.quotes;
        // Shows the provider cap first and the received count second. For example,
        // max_number_provider 5 with 3 quotes reads "5 / 3".
        tvReqCount.setText((String.valueOf(item.max_number_provider)) + " / " + item.quotes.size());

        // A non-null providerId means a provider is already chosen, so that provider's card
        // replaces the step progress and the select-quote button. star must be a numeric string,
        // because it is parsed both for the rating bar and for the card color that
        // Const.getRatingDrawable picks.
        if (item.providerId != null) {
            AppUtils.loadImage(mContext, Const.webrootUrl + item.providerImage, proProfile, R.drawable.icon_avatar_women_mobile);
            tvProName.setText(item.providerName);
            ratingBarPro.setRating(Float.parseFloat(item.star));
            cardRateNum.setCardBackgroundColor(getResources().getColor(Const.getRatingDrawable(Float.parseFloat(item.star))));
            tvRate.setText(item.star);
            tvRateCount.setText(item.reviewCount);
            tvQuoteCost.setText(item.quotePay);
            if (item.blue_check) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.GONE);
            }
            if (item.topPro) {
                imgMedol.setVisibility(View.VISIBLE);
            } else {
                imgMedol.setVisibility(View.GONE);
            }
            imgMedol.setOnClickListener(this::showTopProText);
            llStepsProgress.setVisibility(View.GONE);
            llBtSelectQuote.setVisibility(View.GONE);
            cardSelectedProvider.setVisibility(View.VISIBLE);
        } else {
            llStepsProgress.setVisibility(View.VISIBLE);
            cardSelectedProvider.setVisibility(View.GONE);
        }


        // The quote area has three states. At levelZero with isShowLoading it shows the server's
        // gif. At levelFifteen it lists the quotes. Any other status hides both.
        if (item.bookStatus.equals(Const.levelZero) && item.isShowLoading) {
            Glide.with(this).load(Const.webrootUrl + item.detail_gif).into(llEmptyGif);
            llEmptyGif.setVisibility(View.VISIBLE);
            lytComplaint.setVisibility(View.GONE);
            llquoteTitle.setVisibility(View.GONE);


        } else if (item.bookStatus.equals(Const.levelFifteen)) {
            lytComplaint.setVisibility(View.VISIBLE);
            // Ids of quotes already read, stored per booking id by openVisitCard, let
            // QuotesAdapter tell which quotes the customer has opened.
            List<String> showedPro = Const.getReadQuotesFor(this, tinyDB.getString(Const.selectedRequestKey));
            recyclerViewQuotes.setAdapter(new QuotesAdapter(mContext, item.quotes, item.isShowLoading, showedPro));

            tvTitle.setText(item.bookStatusText);
            llEmptyGif.setVisibility(View.GONE);
            llquoteTitle.setVisibility(View.VISIBLE);
            // With isShowLoading false, the selected-quote title and the select button appear.
            // With it true, the step progress and the loading title show instead.
            if (!item.isShowLoading) {

                llStepsProgress.setVisibility(View.GONE);
                llSelectedQuoteTitle.setVisibility(View.VISIBLE);
                llLoadingQuotesTitle.setVisibility(View.GONE);
                llBtSelectQuote.setVisibility(View.VISIBLE);

            } else {

                llStepsProgress.setVisibility(View.VISIBLE);
                llSelectedQuoteTitle.setVisibility(View.GONE);
                llLoadingQuotesTitle.setVisibility(View.VISIBLE);
                llBtSelectQuote.setVisibility(View.GONE);
            }


        } else {

            llquoteTitle.setVisibility(View.GONE);
            llEmptyGif.setVisibility(View.GONE);
        }


        // step progressBar
        if (item.bookStatus.equals("0")) {
            // Status "0" marks the first connector line and darkens the first step title while
            // greying the other two.
            viewFirst.setBackgroundColor(ContextCompat.getColor(this, R.color.edt_txt));
            tvTitleFirst.setTextColor(ContextCompat.getColor(this, R.color.black));
            tvTitleSecond.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
            tvTitleThird.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
            img_search_pro.setPadding(15, 15, 15, 15);
            img_handshake.setPadding(16, 16, 16, 16);

        } else if (item.bookStatus.equals("15")) {
            // Within status "15", exactly five quotes moves the highlight to the third step and
            // swaps in the handshake and approved icons. Any other count highlights the second
            // step with the forward arrow.
            if (item.quotes.size() == 5) {
                viewFirst.setBackgroundColor(ContextCompat.getColor(this, R.color.edt_txt));
                viewSecond.setBackgroundColor(ContextCompat.getColor(this, R.color.edt_txt));
                img_search_pro.setImageResource(R.drawable.icon_handshake);
                img_handshake.setImageResource(R.drawable.icon_approved);
                img_order.setPadding(18, 18, 18, 18);
                img_search_pro.setPadding(16, 16, 16, 16);
                tvTitleFirst.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
                tvTitleSecond.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
                tvTitleThird.setTextColor(ContextCompat.getColor(this, R.color.black));
            } else {
                viewFirst.setBackgroundColor(ContextCompat.getColor(this, R.color.edt_txt));
                viewSecond.setBackgroundColor(ContextCompat.getColor(this, R.color.edt_txt));
                img_search_pro.setImageResource(R.drawable.icon_arrow_forward);
                tvTitleFirst.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
                tvTitleSecond.setTextColor(ContextCompat.getColor(this, R.color.black));
                tvTitleThird.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
                img_order.setPadding(18, 18, 18, 18);
                img_handshake.setPadding(16, 16, 16, 16);
            }
        } else {
            // Any other status colors both connector lines, shows handshake icons and greys all
            // three titles.
            viewFirst.setBackgroundColor(ContextCompat.getColor(this, R.color.edt_txt));
            viewSecond.setBackgroundColor(ContextCompat.getColor(this, R.color.edt_txt));
            img_search_pro.setImageResource(R.drawable.icon_handshake);
            img_handshake.setImageResource(R.drawable.icon_handshake);
            tvTitleFirst.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
            tvTitleSecond.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
            tvTitleThird.setTextColor(ContextCompat.getColor(this, R.color.txt_2));
        }
        if (item.desc != null && !item.desc.isEmpty() && item.descTitle != null && !item.descTitle.isEmpty()) {
        }
        // Menu wiring and the banner come last in every bind.
        bindMoreButton();
        showBannerInfo(item.banner_info);
    }

    public void bindMoreButton() {
        // The cancel option appears only when isCancel matches Const.oneCode; otherwise the
        // menu offers request details alone.
        if (item.isCancel.equals(Const.oneCode))
            ivMore.setOnClickListener(this::showMoreMenu);
        else
            ivMore.setOnClickListener(this::showDetailOnlyMenu);

        // The scroll container is made visible here, so the main content stays hidden until a bind
        // reaches this point.
        mainContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Before leaving, records this provider's quote as read for the current booking so that the
     * next bind's QuotesAdapter sees it. It then opens the visit card for a result under
     * CHANGE_BOOK_STATUS. The intent extras read item.bookStatus and item.showRating, so item must
     * already be loaded.
     */
    public void openVisitCard(String ProID, String proFullName, String proPhone, String roomId) {
        Const.addReadQuote(this, tinyDB.getString(Const.selectedRequestKey), ProID);
        tinyDB.putString(Const.KEY_NOTICE, getString(R.string.exception));
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", item.subserviceName);
            bundle.putString("PROVIDER_ID", ProID);
            AppUtils.logEvent(mContext, "show_provider_quote_detail", "tpdud",
                    bundle, item.subserviceName);
        }
        startActivityForResult(new Intent(DetailsOpenActivity.this, VisitCardActivity.class)
                        .putExtra("PRO_ID", ProID)
                        .putExtra("PRO_FULL_NAME", proFullName)
                        .putExtra("PRO_PHONE", proPhone)
                        .putExtra("ROOM_ID", roomId)
                        .putExtra("BOOKING_STATUS", item.bookStatus)
                        .putExtra("SHOW_CONTACT_WAY", item.showRating)
                        .putExtra("BOOKING_ID", tinyDB.getString(Const.selectedRequestKey)),
                CHANGE_BOOK_STATUS);
    }

    /**
     * Shows a toast only when topProText has content. Null or empty text does nothing.
     */
    private void showTopProText(View view) {
        if (item.topProText != null && !item.topProText.isEmpty())
            Toast.makeText(mContext, item.topProText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Menu entries are added by title, and the listener dispatches by comparing those same titles,
     * so any text change must be made in both places. The lambda parameter named item shadows the
     * booking field inside the listener.
     */
    private void showMoreMenu(View view) {
        PopupMenu moreMenu = new PopupMenu(this, ivMore);
        moreMenu.getMenu().add("جزئیات درخواست");
        moreMenu.getMenu().add("لغو سفارش");
        moreMenu.setOnMenuItemClickListener(item -> {
            //handle menu1 click

            if (item.getTitle().equals("جزئیات درخواست")) {
                startActivity(new Intent(DetailsOpenActivity.this, BookingDetailActivity.class));

            } else if (item.getTitle().equals("لغو سفارش")) {
                openCancelJob();
            }
            return true;
        });
        moreMenu.show();
    }

    /**
     * Same as showMoreMenu but with only the details entry. bindMoreButton chooses it when
     * cancelling is not offered.
     */
    private void showDetailOnlyMenu(View view) {
        PopupMenu moreMenu = new PopupMenu(this, ivMore);
        moreMenu.getMenu().add("جزئیات درخواست");
        moreMenu.setOnMenuItemClickListener(item -> {
            //handle menu1 click

            if (item.getTitle().equals("جزئیات درخواست")) {
                startActivity(new Intent(DetailsOpenActivity.this, BookingDetailActivity.class));
            }
            return true;
        });
        moreMenu.show();
    }

    private void showBannerInfo(BannerInfoPOJO banner_info) {
        // Without banner data, crdRootInfoBanner is left untouched.
        if (banner_info == null) return;
        BannerView bannerView = new BannerView(this, crdRootInfoBanner);
        bannerView.bind(banner_info, Const.OPEN_BOOKING_LIST_KEY);
    }

    @OnClick
    public void btCallProClick() {
        AppUtils.dialPhone(mContext, item.providerPhone);
    }

    @OnClick
    public void btNewChatProClick() {
        startActivity(new Intent(this, ChatBoxActivity.class).putExtra("ROOM_ID", item.roomId));

    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK returned for the visit card request is passed on as this activity's own
        // result.
        if (resultCode == RESULT_OK && requestCode == CHANGE_BOOK_STATUS) {
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onBackPressed() {
        // A STAY value of "1" makes back start a fresh HomeActivity task, clearing the stack and
        // carrying STAY "1" onward. Any other value, or none, uses normal back navigation.
        if (getIntent().getStringExtra("STAY") != null && getIntent().getStringExtra("STAY").equals("1")) {
            Intent i = new Intent(mContext, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("STAY", "1");
            startActivity(i);
            AppUtils.applyForwardTransition(mContext);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    public void onBtSaveReviewClick() {
        Bundle bundle = new Bundle();
        Intent intent;
        // With an existing review, the customer goes straight to RatingActivity. Without one,
        // PreRatingActivity comes first. Both receive the same provider, booking and subservice
        // extras.
        if (item.review) {
            bundle.putString("FROM-TO", "OpenDetailActivity-" + "RatingActivity");
            AppUtils.logEvent(mContext, "go_pre_rating_from", "nlojc",
                    bundle, "OpenDetailActivity-" + "RatingActivity");
            intent = new Intent(DetailsOpenActivity.this, RatingActivity.class);
        } else {
            bundle.putString("FROM-TO", "OpenDetailActivity-" + "PreRatingActivity");
            AppUtils.logEvent(mContext, "go_pre_rating_from", "nlojc",
                    bundle, "OpenDetailActivity-" + "PreRatingActivity");
            intent = new Intent(DetailsOpenActivity.this, PreRatingActivity.class);
        }

        intent.putExtra("PROVIDER_ID", item.providerId)
                .putExtra("BOOKING_ID", tinyDB.getString(Const.selectedRequestKey))
                .putExtra("STAR", item.star)
                .putExtra("PROVIDER_NAME", item.providerName)
                .putExtra("SUBSERVICE_NAME", item.subserviceName)
                .putExtra("PROVIDER_IMAGE", item.providerImage);

        startActivity(intent);
    }

    @OnClick
    public void onBtSelectQuoteClick() {


        // An empty quote list does nothing. Otherwise the quotes travel as a Gson JSON string,
        // since the extra is a String.
        if (mQuotes.size() > 0) {
            String mQuotesStr = new Gson().toJson(mQuotes);


            startActivity(new Intent(DetailsOpenActivity.this, SelectQuoteActivity.class)
                    .putExtra("BOOKING_ID", tinyDB.getString(Const.selectedRequestKey))
                    .putExtra("QUOTES_LIST", mQuotesStr));
        }

    }

    @OnClick
    public void onComplaintClick() {

        Intent i = new Intent(this, ActivityComplaint.class);

        String bookingId = tinyDB.getString(Const.selectedRequestKey);
        // The complaint target is the chosen provider's id when one exists. Otherwise, at
        // levelFifteen with at least one quote, it is a JSON list of each quote's provider. In
        // every other case only the booking id is sent.
        if (item.providerId != null) {
            i.putExtra(Const.providerIdKey, item.providerId);
        } else {
            if (item.bookStatus.equals(Const.levelFifteen)) {
                if (item.quotes != null && item.quotes.size() != 0) {
                    ArrayList<Object> providers = new ArrayList<>();
                    for (OpenDetailPOJO.Quote quote : item.quotes)
                        providers.add(quote.provider);

                    String providerStr = new Gson().toJson(providers);
                    i.putExtra(Const.providerListKey, providerStr);
                }
            }

        }
        i.putExtra(Const.bookingIdKey, bookingId);

        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    @Subscribe
    public void onNewRecommendReceived(Events.NewRecommendReceived event) {
        // EventBus can deliver the event off the main thread, so the reload is posted through
        // handler to the thread that created it.
        handler.post(this::reloadOnNewRecommend);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        registerEventBus();
        AppUtils.noop(this, "OpenDetailActivity");
        // Reloading on every resume refreshes the screen after returning from the rating, cancel,
        // complaint or quote screens.
        loadDetails();
    }

    public void openCancelJob() {
        // Logs the cancel tap with the subservice name, then opens CancelJobActivity with the
        // booking status, booking id and provider id.
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", item.subserviceName);
            AppUtils.logEvent(mContext, "open_booking_click_cancel_btn", "fqpea",
                    bundle, item.subserviceName);
        }
        startActivity(new Intent(this, CancelJobActivity.class)
                .putExtra("BOOKING_STATUS", item.bookStatus)
                .putExtra("BOOKING_ID", tinyDB.getString(Const.selectedRequestKey))
                .putExtra("PROVIDER_ID", item.providerId));
    }

    public void loadDetails() {

        // The booking id is re-read from tinyDB on each call, so whatever Const.selectedRequestKey
        // holds at that moment decides which booking loads. ResponseRetryUi on root shows the
        // loading state, and only a successful reply is routed on to onDetailsLoaded.
        new ServerRequest<>(mContext,
                Const.getOpenDetail(mContext, tinyDB.getString(Const.selectedRequestKey)))
                .showLoading(new ResponseRetryUi(root))
                .setOnSuccess(this::onDetailsLoaded)
                .call();

    }

    private void onDetailsLoaded(Object o, Response response) {
        // The success payload is cast to OpenDetailPOJO, so any other payload type would throw
        // ClassCastException here.
        handleDetailsResponse((OpenDetailPOJO) o);

    }

    public void handleDetailsResponse(OpenDetailPOJO response) {

        item = response.data;


        // An error reply or status Const.levelEight closes the screen with RESULT_OK instead of
        // binding. Any other reply logs a view event and rebuilds the layout.
        if (response.response.equals(Const.ERROR_RESPONSE)
                || item.bookStatus.equals(Const.levelEight)) {
            setResult(RESULT_OK);
            finish();
        } else {

            Bundle bundle = new Bundle();
            AppUtils.logEvent(mContext, "show_open_booking_detail", "jzyvw",
                    bundle, response.data.subserviceName);
            bindDetails();

        }
    }

    private void openSafeGuide(View view) {
        AppUtils.openUrl(this, Const.safetyNoticeUrl);
    }


    @OnClick
    public void safeGuideClick() {
        AppUtils.openUrl(this, Const.safetyNoticeUrl);
    }

    @OnClick
    public void tvShowProfileClick() {
        openVisitCard(item.providerId, item.providerName, item.providerPhone, item.roomId);
    }

    private void onSwipeRefresh() {
        // The refresh spinner is cleared at once, and the request's own loading UI covers the
        // fetch.
        swipeRefresh.setRefreshing(false);
        loadDetails();
    }

    private void reloadOnNewRecommend() {
        loadDetails();
    }

    /**
     * Bound to the more-subservices row: it opens HomeActivity and finishes this screen.
     */
    private void openHomeAndFinish(View view) {
        startActivity(new Intent(DetailsOpenActivity.this, HomeActivity.class));
        finish();
    }


    /**
     * One-time setup called from onCreate: static texts, click and refresh listeners, the
     * recommendation logo and both recycler views. The recommendation adapter receives the booking
     * id as its source only here, so it keeps the id that was stored when the activity was
     * created.
     */
    public void initViews() {
        safeItem.setOnClickListener(this::openSafeGuide);
        tvText.setText(Html.fromHtml("<b>با مطالعه <font color=\"#009fd9\">راهنمای استفاده امن از \"ExampleApp\"</font> آسوده تر خدمت دریافت کنید.<br />ExampleApp\" هیچ گونه منفعت و مسئولیتی در قبال دریافت خدمت شما ندارد.</b>"));
        tvTitle.setText(getString(R.string.need_some_time));
        // Pattern with thousands grouping. For example, 1234567 formats as 1,234,567.
        formatter = new DecimalFormat("#,###,###,###");
        recyclerViewQuotes.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        swipeRefresh.setOnRefreshListener(this::onSwipeRefresh);
        AppUtils.loadImage(this, Const.webrootUrl + "img/common/customer-rate.png", imgRecommendationLogo, 0);
        recommendationAdapter = new RecommendationAdapter(mContext);
        recommendationAdapter.setSource(tinyDB.getString(Const.selectedRequestKey));
        rcv_sub_items.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        rcv_sub_items.setAdapter(recommendationAdapter);


        // A refresh extra set to true makes RESULT_OK the result from the start, so the caller
        // gets it even if nothing changes on this screen.
        if (getIntent().getExtras() != null)
            if (getIntent().getBooleanExtra("refresh", false)) setResult(RESULT_OK);
    }
}
