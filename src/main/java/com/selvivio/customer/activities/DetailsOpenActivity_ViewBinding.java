package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.selvivio.customer.R;

import binding.ClickListener;
import binding.ViewFinder;

/**
 * Binds the views of DetailsOpenActivity's layout into its fields and routes clicks to its handler
 * methods; unbind() undoes both. The extra View fields keep the clickable views so their listeners
 * can still be removed after the activity's fields are nulled.
 */
public class DetailsOpenActivity_ViewBinding implements Unbinder {
    private DetailsOpenActivity target;
    private View viewSaveReview;
    private View viewBack;
    private View viewProfile;
    private View viewChat;
    private View viewCall;
    private View viewSafeGuide;
    private View viewComplaint;
    private View viewSelectQuote;
    private View viewProDetail;

    /**
     * Every lookup passes a description naming the field or method, so a missing or mistyped view
     * is reported under that name. All fields and listeners are set in this one pass, and a
     * handler can run only after the user clicks.
     */
    public DetailsOpenActivity_ViewBinding(DetailsOpenActivity detailsOpenActivity, View view) {
        this.target = detailsOpenActivity;
        detailsOpenActivity.tvTitle = ViewFinder.findViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        detailsOpenActivity.mainSub = ViewFinder.findViewAsType(view, R.id.main_sub, "field 'mainSub'", TextView.class);
        detailsOpenActivity.recyclerViewQuotes = ViewFinder.findViewAsType(view, R.id.recyclerViewQuotes, "field 'recyclerViewQuotes'", RecyclerView.class);
        detailsOpenActivity.llEmptyGif = ViewFinder.findViewAsType(view, R.id.llEmptyGif, "field 'llEmptyGif'", ImageView.class);
        detailsOpenActivity.swipeRefresh = ViewFinder.findViewAsType(view, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        detailsOpenActivity.tvProName = ViewFinder.findViewAsType(view, R.id.tvProName, "field 'tvProName'", TextView.class);
        // llProDetailClick and btProfile both call tvShowProfileClick, so the profile opens from
        // either view. Changing that handler affects both.
        View proDetailView = ViewFinder.findView(view, R.id.llProDetailClick, "field 'llProDetailClick' and method 'tvShowProfileClick'");
        // The view is found once as a plain View and then cast, so one instance backs the field,
        // the stored reference and the listener.
        detailsOpenActivity.llProDetailClick = ViewFinder.castView(proDetailView, R.id.llProDetailClick, "field 'llProDetailClick'", ConstraintLayout.class);
        this.viewProDetail = proDetailView;
        // Each anonymous listener captures the activity directly. Clearing target in unbind does
        // not detach it; only removing the listener does.
        proDetailView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.tvShowProfileClick();
            }
        });
        detailsOpenActivity.ratingBarPro = ViewFinder.findViewAsType(view, R.id.ratingBarPro, "field 'ratingBarPro'", RatingBar.class);
        detailsOpenActivity.ratingBarAcceptedQuote = ViewFinder.findViewAsType(view, R.id.ratingBarAcceptedQuote, "field 'ratingBarAcceptedQuote'", RatingBar.class);
        detailsOpenActivity.mainContainer = ViewFinder.findViewAsType(view, R.id.main_container, "field 'mainContainer'", NestedScrollView.class);
        detailsOpenActivity.llquoteTitle = ViewFinder.findViewAsType(view, R.id.llquoteTitle, "field 'llquoteTitle'", LinearLayout.class);
        detailsOpenActivity.llStepsProgress = ViewFinder.findViewAsType(view, R.id.llStepsProgress, "field 'llStepsProgress'", ConstraintLayout.class);
        detailsOpenActivity.ivCheck = ViewFinder.findViewAsType(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        detailsOpenActivity.imgMedol = ViewFinder.findViewAsType(view, R.id.imgMedol, "field 'imgMedol'", ImageView.class);
        detailsOpenActivity.proProfile = ViewFinder.findViewAsType(view, R.id.proProfile, "field 'proProfile'", ImageView.class);
        detailsOpenActivity.img_yes_no = ViewFinder.findViewAsType(view, R.id.img_yes_no, "field 'img_yes_no'", ImageView.class);
        detailsOpenActivity.tvRateTitle = ViewFinder.findViewAsType(view, R.id.tvRateTitle, "field 'tvRateTitle'", TextView.class);
        detailsOpenActivity.tvRateCount = ViewFinder.findViewAsType(view, R.id.tvRateCount, "field 'tvRateCount'", TextView.class);
        View saveReviewView = ViewFinder.findView(view, R.id.btSaveReview, "field 'btSaveReview' and method 'onBtSaveReviewClick'");
        detailsOpenActivity.btSaveReview = ViewFinder.castView(saveReviewView, R.id.btSaveReview, "field 'btSaveReview'", Button.class);
        this.viewSaveReview = saveReviewView;
        saveReviewView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.onBtSaveReviewClick();
            }
        });
        detailsOpenActivity.tvRateSubj = ViewFinder.findViewAsType(view, R.id.tvRateSubj, "field 'tvRateSubj'", TextView.class);
        detailsOpenActivity.tvReqCount = ViewFinder.findViewAsType(view, R.id.tvReqCount, "field 'tvReqCount'", TextView.class);
        detailsOpenActivity.cardSelectedProvider = ViewFinder.findViewAsType(view, R.id.cardSelectedProvider, "field 'cardSelectedProvider'", CardView.class);
        detailsOpenActivity.tvRate = ViewFinder.findViewAsType(view, R.id.tvRate, "field 'tvRate'", TextView.class);
        detailsOpenActivity.tvQuoteCost = ViewFinder.findViewAsType(view, R.id.tvQuoteCost, "field 'tvQuoteCost'", TextView.class);
        detailsOpenActivity.cardRateNum = ViewFinder.findViewAsType(view, R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
        detailsOpenActivity.llBtSelectQuote = ViewFinder.findViewAsType(view, R.id.llBtSelectQuote, "field 'llBtSelectQuote'", LinearLayout.class);
        detailsOpenActivity.llRate = ViewFinder.findViewAsType(view, R.id.llRate, "field 'llRate'", ConstraintLayout.class);
        detailsOpenActivity.llLoadingQuotesTitle = ViewFinder.findViewAsType(view, R.id.llLoadingQuotesTitle, "field 'llLoadingQuotesTitle'", ConstraintLayout.class);
        detailsOpenActivity.llSelectedQuoteTitle = ViewFinder.findViewAsType(view, R.id.llSelectedQuoteTitle, "field 'llSelectedQuoteTitle'", ConstraintLayout.class);
        detailsOpenActivity.ivMore = ViewFinder.findViewAsType(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        detailsOpenActivity.tvText = ViewFinder.findViewAsType(view, R.id.tvText, "field 'tvText'", TextView.class);
        detailsOpenActivity.tvTitleFirst = ViewFinder.findViewAsType(view, R.id.tvTitleFirst, "field 'tvTitleFirst'", TextView.class);
        detailsOpenActivity.tvTitleSecond = ViewFinder.findViewAsType(view, R.id.tvTitleSecond, "field 'tvTitleSecond'", TextView.class);
        detailsOpenActivity.tvTitleThird = ViewFinder.findViewAsType(view, R.id.tvTitleThird, "field 'tvTitleThird'", TextView.class);
        detailsOpenActivity.safeItem = ViewFinder.findViewAsType(view, R.id.safeItem, "field 'safeItem'", ConstraintLayout.class);
        detailsOpenActivity.img_search_pro = ViewFinder.findViewAsType(view, R.id.img_search_pro, "field 'img_search_pro'", ImageView.class);
        detailsOpenActivity.img_order = ViewFinder.findViewAsType(view, R.id.img_order, "field 'img_order'", ImageView.class);
        detailsOpenActivity.img_handshake = ViewFinder.findViewAsType(view, R.id.img_handshake, "field 'img_handshake'", ImageView.class);
        // viewFirst and viewSecond are bound without a type check, so any View type in the layout
        // is accepted.
        detailsOpenActivity.viewFirst = ViewFinder.findView(view, R.id.viewFirst, "field 'viewFirst'");
        detailsOpenActivity.viewSecond = ViewFinder.findView(view, R.id.viewSecond, "field 'viewSecond'");
        View complaintView = ViewFinder.findView(view, R.id.lytComplaint, "field 'lytComplaint' and method 'onComplaintClick'");
        detailsOpenActivity.lytComplaint = ViewFinder.castView(complaintView, R.id.lytComplaint, "field 'lytComplaint'", LinearLayout.class);
        this.viewComplaint = complaintView;
        complaintView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.onComplaintClick();
            }
        });
        detailsOpenActivity.imgComplaintStatus = ViewFinder.findViewAsType(view, R.id.imgComplaintStatus, "field 'imgComplaintStatus'", ImageView.class);
        detailsOpenActivity.txtComplaintText = ViewFinder.findViewAsType(view, R.id.txtComplaintText, "field 'txtComplaintText'", TextView.class);
        detailsOpenActivity.rcv_sub_items = ViewFinder.findViewAsType(view, R.id.rcv_sub_items, "field 'rcv_sub_items'", RecyclerView.class);
        View chatView = ViewFinder.findView(view, R.id.llChat, "field 'llChat' and method 'btNewChatProClick'");
        detailsOpenActivity.llChat = ViewFinder.castView(chatView, R.id.llChat, "field 'llChat'", ConstraintLayout.class);
        this.viewChat = chatView;
        chatView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.btNewChatProClick();
            }
        });
        View callView = ViewFinder.findView(view, R.id.llCall, "field 'llCall' and method 'btCallProClick'");
        detailsOpenActivity.llCall = ViewFinder.castView(callView, R.id.llCall, "field 'llCall'", ConstraintLayout.class);
        this.viewCall = callView;
        callView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.btCallProClick();
            }
        });
        View profileView = ViewFinder.findView(view, R.id.btProfile, "field 'btProfile' and method 'tvShowProfileClick'");
        detailsOpenActivity.btProfile = ViewFinder.castView(profileView, R.id.btProfile, "field 'btProfile'", TextView.class);
        this.viewProfile = profileView;
        profileView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.tvShowProfileClick();
            }
        });
        detailsOpenActivity.crdRootInfoBanner = ViewFinder.findViewAsType(view, R.id.crdRootInfoBanner, "field 'crdRootInfoBanner'", CardView.class);
        detailsOpenActivity.root = ViewFinder.findViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
        detailsOpenActivity.imgRecommendationLogo = ViewFinder.findViewAsType(view, R.id.imgRecommendationLogo, "field 'imgRecommendationLogo'", ImageView.class);
        detailsOpenActivity.lytMoreSubs = ViewFinder.findViewAsType(view, R.id.lytMoreSubs, "field 'lytMoreSubs'", LinearLayout.class);
        detailsOpenActivity.txtRecommendTitle = ViewFinder.findViewAsType(view, R.id.txtRecommendTitle, "field 'txtRecommendTitle'", TextView.class);
        // btSelectQuote, llStepsProgress_safeGuide and iv_back are bound for clicks only, and the
        // activity has no field for them. llBtSelectQuote above is a separate id from
        // btSelectQuote.
        View selectQuoteView = ViewFinder.findView(view, R.id.btSelectQuote, "method 'onBtSelectQuoteClick'");
        this.viewSelectQuote = selectQuoteView;
        selectQuoteView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.onBtSelectQuoteClick();
            }
        });
        View safeGuideView = ViewFinder.findView(view, R.id.llStepsProgress_safeGuide, "method 'safeGuideClick'");
        this.viewSafeGuide = safeGuideView;
        safeGuideView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.safeGuideClick();
            }
        });
        View backView = ViewFinder.findView(view, R.id.iv_back, "method 'ivBackClick'");
        this.viewBack = backView;
        backView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.ivBackClick();
            }
        });
    }

    /**
     * A second call does nothing: target is cleared first, so the next call finds null. Only the
     * first call touches the stored views.
     */
    public void unbind() {
        DetailsOpenActivity detailsOpenActivity = this.target;
        if (detailsOpenActivity != null) {
            this.target = null;
            // Nulling the activity's fields drops its references to the view tree. Any read of
            // these fields after unbind gets null.
            detailsOpenActivity.tvTitle = null;
            detailsOpenActivity.mainSub = null;
            detailsOpenActivity.recyclerViewQuotes = null;
            detailsOpenActivity.llEmptyGif = null;
            detailsOpenActivity.swipeRefresh = null;
            detailsOpenActivity.tvProName = null;
            detailsOpenActivity.llProDetailClick = null;
            detailsOpenActivity.ratingBarPro = null;
            detailsOpenActivity.ratingBarAcceptedQuote = null;
            detailsOpenActivity.mainContainer = null;
            detailsOpenActivity.llquoteTitle = null;
            detailsOpenActivity.llStepsProgress = null;
            detailsOpenActivity.ivCheck = null;
            detailsOpenActivity.imgMedol = null;
            detailsOpenActivity.proProfile = null;
            detailsOpenActivity.img_yes_no = null;
            detailsOpenActivity.tvRateTitle = null;
            detailsOpenActivity.tvRateCount = null;
            detailsOpenActivity.btSaveReview = null;
            detailsOpenActivity.tvRateSubj = null;
            detailsOpenActivity.tvReqCount = null;
            detailsOpenActivity.cardSelectedProvider = null;
            detailsOpenActivity.tvRate = null;
            detailsOpenActivity.tvQuoteCost = null;
            detailsOpenActivity.cardRateNum = null;
            detailsOpenActivity.llBtSelectQuote = null;
            detailsOpenActivity.llRate = null;
            detailsOpenActivity.llLoadingQuotesTitle = null;
            detailsOpenActivity.llSelectedQuoteTitle = null;
            detailsOpenActivity.ivMore = null;
            detailsOpenActivity.tvText = null;
            detailsOpenActivity.tvTitleFirst = null;
            detailsOpenActivity.tvTitleSecond = null;
            detailsOpenActivity.tvTitleThird = null;
            detailsOpenActivity.safeItem = null;
            detailsOpenActivity.img_search_pro = null;
            detailsOpenActivity.img_order = null;
            detailsOpenActivity.img_handshake = null;
            detailsOpenActivity.viewFirst = null;
            detailsOpenActivity.viewSecond = null;
            detailsOpenActivity.lytComplaint = null;
            detailsOpenActivity.imgComplaintStatus = null;
            detailsOpenActivity.txtComplaintText = null;
            detailsOpenActivity.rcv_sub_items = null;
            detailsOpenActivity.llChat = null;
            detailsOpenActivity.llCall = null;
            detailsOpenActivity.btProfile = null;
            detailsOpenActivity.crdRootInfoBanner = null;
            detailsOpenActivity.root = null;
            detailsOpenActivity.imgRecommendationLogo = null;
            detailsOpenActivity.lytMoreSubs = null;
            detailsOpenActivity.txtRecommendTitle = null;
            // Listeners are removed through the stored references because the activity fields are
            // already null here, and the click-only views never had fields. Without this step a
            // later click would still reach the activity.
            this.viewProDetail.setOnClickListener((View.OnClickListener) null);
            this.viewProDetail = null;
            this.viewSaveReview.setOnClickListener((View.OnClickListener) null);
            this.viewSaveReview = null;
            this.viewComplaint.setOnClickListener((View.OnClickListener) null);
            this.viewComplaint = null;
            this.viewChat.setOnClickListener((View.OnClickListener) null);
            this.viewChat = null;
            this.viewCall.setOnClickListener((View.OnClickListener) null);
            this.viewCall = null;
            this.viewProfile.setOnClickListener((View.OnClickListener) null);
            this.viewProfile = null;
            this.viewSelectQuote.setOnClickListener((View.OnClickListener) null);
            this.viewSelectQuote = null;
            this.viewSafeGuide.setOnClickListener((View.OnClickListener) null);
            this.viewSafeGuide = null;
            this.viewBack.setOnClickListener((View.OnClickListener) null);
            this.viewBack = null;
        }
    }
}
