/*
 * Connects DetailsOpenActivity to its inflated layout through ButterKnife. The constructor looks
 * up each required view by resource id, casts it to the declared widget type and stores it in the
 * activity's field. It also attaches click listeners that forward to activity methods. Nine views
 * get click listeners, and each is also held in one of this binding's private fields so unbind can
 * detach the listener later. Six of those clickable views are also stored on the activity, while
 * btSelectQuote, the safe guide row and iv_back are kept only here. unbind reverses all of this:
 * it nulls every activity field, removes the listeners and drops the view references, and the
 * cleared target makes a repeated call do nothing.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailsOpenActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. It is set to null by unbind, and unbind checks it so
     * its work runs only once.
     */
    private DetailsOpenActivity target;
    /**
     * These fields hold the views that get click listeners in the constructor, one field per
     * clickable view, so unbind can call setOnClickListener(null) on each. That includes the three
     * clickable views that have no matching field on the activity.
     */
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
     * Takes the activity's root view once its layout is set. Each findRequired or castView call
     * throws with the quoted field or method name in its message if the id is absent or the view
     * has another type. Because of this, the first bad id stops the binding before any later field
     * is set. The activity parameter is captured by the anonymous listeners below.
     */
    public DetailsOpenActivity_ViewBinding(DetailsOpenActivity detailsOpenActivity, View view) {
        this.target = detailsOpenActivity;
        detailsOpenActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        detailsOpenActivity.mainSub = Utils.findRequiredViewAsType(view, R.id.main_sub, "field 'mainSub'", TextView.class);
        detailsOpenActivity.recyclerViewQuotes = Utils.findRequiredViewAsType(view, R.id.recyclerViewQuotes, "field 'recyclerViewQuotes'", RecyclerView.class);
        detailsOpenActivity.llEmptyGif = Utils.findRequiredViewAsType(view, R.id.llEmptyGif, "field 'llEmptyGif'", ImageView.class);
        detailsOpenActivity.swipeRefresh = Utils.findRequiredViewAsType(view, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        detailsOpenActivity.tvProName = Utils.findRequiredViewAsType(view, R.id.tvProName, "field 'tvProName'", TextView.class);
        // A view that is both a field and a click target is found once. It is cast separately for
        // the activity field, and the raw View is kept in viewProDetail for unbind. The
        // description names both uses, so a failure message points at either one.
        View proDetailView = Utils.findRequiredView(view, R.id.llProDetailClick, "field 'llProDetailClick' and method 'tvShowProfileClick'");
        detailsOpenActivity.llProDetailClick = Utils.castView(proDetailView, R.id.llProDetailClick, "field 'llProDetailClick'", ConstraintLayout.class);
        this.viewProDetail = proDetailView;
        // DebouncingOnClickListener ignores a click that lands before the main thread has finished
        // with the previous one, so a fast double tap on this row reaches tvShowProfileClick once.
        proDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.tvShowProfileClick();
            }
        });
        detailsOpenActivity.ratingBarPro = Utils.findRequiredViewAsType(view, R.id.ratingBarPro, "field 'ratingBarPro'", RatingBar.class);
        detailsOpenActivity.ratingBarAcceptedQuote = Utils.findRequiredViewAsType(view, R.id.ratingBarAcceptedQuote, "field 'ratingBarAcceptedQuote'", RatingBar.class);
        detailsOpenActivity.mainContainer = Utils.findRequiredViewAsType(view, R.id.main_container, "field 'mainContainer'", NestedScrollView.class);
        detailsOpenActivity.llquoteTitle = Utils.findRequiredViewAsType(view, R.id.llquoteTitle, "field 'llquoteTitle'", LinearLayout.class);
        detailsOpenActivity.llStepsProgress = Utils.findRequiredViewAsType(view, R.id.llStepsProgress, "field 'llStepsProgress'", ConstraintLayout.class);
        detailsOpenActivity.ivCheck = Utils.findRequiredViewAsType(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        detailsOpenActivity.imgMedol = Utils.findRequiredViewAsType(view, R.id.imgMedol, "field 'imgMedol'", ImageView.class);
        detailsOpenActivity.proProfile = Utils.findRequiredViewAsType(view, R.id.proProfile, "field 'proProfile'", ImageView.class);
        detailsOpenActivity.img_yes_no = Utils.findRequiredViewAsType(view, R.id.img_yes_no, "field 'img_yes_no'", ImageView.class);
        detailsOpenActivity.tvRateTitle = Utils.findRequiredViewAsType(view, R.id.tvRateTitle, "field 'tvRateTitle'", TextView.class);
        detailsOpenActivity.tvRateCount = Utils.findRequiredViewAsType(view, R.id.tvRateCount, "field 'tvRateCount'", TextView.class);
        // The save-review button follows the same pattern: it is stored on the activity as a
        // Button, kept in viewSaveReview, and forwards to onBtSaveReviewClick.
        View saveReviewView = Utils.findRequiredView(view, R.id.btSaveReview, "field 'btSaveReview' and method 'onBtSaveReviewClick'");
        detailsOpenActivity.btSaveReview = Utils.castView(saveReviewView, R.id.btSaveReview, "field 'btSaveReview'", Button.class);
        this.viewSaveReview = saveReviewView;
        saveReviewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.onBtSaveReviewClick();
            }
        });
        detailsOpenActivity.tvRateSubj = Utils.findRequiredViewAsType(view, R.id.tvRateSubj, "field 'tvRateSubj'", TextView.class);
        detailsOpenActivity.tvReqCount = Utils.findRequiredViewAsType(view, R.id.tvReqCount, "field 'tvReqCount'", TextView.class);
        detailsOpenActivity.cardSelectedProvider = Utils.findRequiredViewAsType(view, R.id.cardSelectedProvider, "field 'cardSelectedProvider'", CardView.class);
        detailsOpenActivity.tvRate = Utils.findRequiredViewAsType(view, R.id.tvRate, "field 'tvRate'", TextView.class);
        detailsOpenActivity.tvQuoteCost = Utils.findRequiredViewAsType(view, R.id.tvQuoteCost, "field 'tvQuoteCost'", TextView.class);
        detailsOpenActivity.cardRateNum = Utils.findRequiredViewAsType(view, R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
        detailsOpenActivity.llBtSelectQuote = Utils.findRequiredViewAsType(view, R.id.llBtSelectQuote, "field 'llBtSelectQuote'", LinearLayout.class);
        detailsOpenActivity.llRate = Utils.findRequiredViewAsType(view, R.id.llRate, "field 'llRate'", ConstraintLayout.class);
        detailsOpenActivity.llLoadingQuotesTitle = Utils.findRequiredViewAsType(view, R.id.llLoadingQuotesTitle, "field 'llLoadingQuotesTitle'", ConstraintLayout.class);
        detailsOpenActivity.llSelectedQuoteTitle = Utils.findRequiredViewAsType(view, R.id.llSelectedQuoteTitle, "field 'llSelectedQuoteTitle'", ConstraintLayout.class);
        detailsOpenActivity.ivMore = Utils.findRequiredViewAsType(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
        detailsOpenActivity.tvText = Utils.findRequiredViewAsType(view, R.id.tvText, "field 'tvText'", TextView.class);
        detailsOpenActivity.tvTitleFirst = Utils.findRequiredViewAsType(view, R.id.tvTitleFirst, "field 'tvTitleFirst'", TextView.class);
        detailsOpenActivity.tvTitleSecond = Utils.findRequiredViewAsType(view, R.id.tvTitleSecond, "field 'tvTitleSecond'", TextView.class);
        detailsOpenActivity.tvTitleThird = Utils.findRequiredViewAsType(view, R.id.tvTitleThird, "field 'tvTitleThird'", TextView.class);
        detailsOpenActivity.safeItem = Utils.findRequiredViewAsType(view, R.id.safeItem, "field 'safeItem'", ConstraintLayout.class);
        detailsOpenActivity.img_search_pro = Utils.findRequiredViewAsType(view, R.id.img_search_pro, "field 'img_search_pro'", ImageView.class);
        detailsOpenActivity.img_order = Utils.findRequiredViewAsType(view, R.id.img_order, "field 'img_order'", ImageView.class);
        detailsOpenActivity.img_handshake = Utils.findRequiredViewAsType(view, R.id.img_handshake, "field 'img_handshake'", ImageView.class);
        // viewFirst and viewSecond are bound as plain View, so no widget cast is applied and any
        // view type under those ids is accepted.
        detailsOpenActivity.viewFirst = Utils.findRequiredView(view, R.id.viewFirst, "field 'viewFirst'");
        detailsOpenActivity.viewSecond = Utils.findRequiredView(view, R.id.viewSecond, "field 'viewSecond'");
        // The complaint layout is stored as a LinearLayout and also used as the click target for
        // onComplaintClick. The status icon and text bound just after it are separate views inside
        // the same screen.
        View complaintView = Utils.findRequiredView(view, R.id.lytComplaint, "field 'lytComplaint' and method 'onComplaintClick'");
        detailsOpenActivity.lytComplaint = Utils.castView(complaintView, R.id.lytComplaint, "field 'lytComplaint'", LinearLayout.class);
        this.viewComplaint = complaintView;
        complaintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.onComplaintClick();
            }
        });
        detailsOpenActivity.imgComplaintStatus = Utils.findRequiredViewAsType(view, R.id.imgComplaintStatus, "field 'imgComplaintStatus'", ImageView.class);
        detailsOpenActivity.txtComplaintText = Utils.findRequiredViewAsType(view, R.id.txtComplaintText, "field 'txtComplaintText'", TextView.class);
        detailsOpenActivity.rcv_sub_items = Utils.findRequiredViewAsType(view, R.id.rcv_sub_items, "field 'rcv_sub_items'", RecyclerView.class);
        // The chat and call rows are ConstraintLayouts that serve both as activity fields and as
        // click targets. They forward to btNewChatProClick and btCallProClick respectively.
        View chatView = Utils.findRequiredView(view, R.id.llChat, "field 'llChat' and method 'btNewChatProClick'");
        detailsOpenActivity.llChat = Utils.castView(chatView, R.id.llChat, "field 'llChat'", ConstraintLayout.class);
        this.viewChat = chatView;
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.btNewChatProClick();
            }
        });
        View callView = Utils.findRequiredView(view, R.id.llCall, "field 'llCall' and method 'btCallProClick'");
        detailsOpenActivity.llCall = Utils.castView(callView, R.id.llCall, "field 'llCall'", ConstraintLayout.class);
        this.viewCall = callView;
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.btCallProClick();
            }
        });
        // btProfile and the llProDetailClick row both call tvShowProfileClick, so changing that
        // method changes both entry points. Each has its own listener and its own stored view for
        // unbind.
        View profileView = Utils.findRequiredView(view, R.id.btProfile, "field 'btProfile' and method 'tvShowProfileClick'");
        detailsOpenActivity.btProfile = Utils.castView(profileView, R.id.btProfile, "field 'btProfile'", TextView.class);
        this.viewProfile = profileView;
        profileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.tvShowProfileClick();
            }
        });
        detailsOpenActivity.crdRootInfoBanner = Utils.findRequiredViewAsType(view, R.id.crdRootInfoBanner, "field 'crdRootInfoBanner'", CardView.class);
        detailsOpenActivity.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", RelativeLayout.class);
        detailsOpenActivity.imgRecommendationLogo = Utils.findRequiredViewAsType(view, R.id.imgRecommendationLogo, "field 'imgRecommendationLogo'", ImageView.class);
        detailsOpenActivity.lytMoreSubs = Utils.findRequiredViewAsType(view, R.id.lytMoreSubs, "field 'lytMoreSubs'", LinearLayout.class);
        detailsOpenActivity.txtRecommendTitle = Utils.findRequiredViewAsType(view, R.id.txtRecommendTitle, "field 'txtRecommendTitle'", TextView.class);
        // This view is bound only for its click, so the activity gets no field for btSelectQuote.
        // This binding's viewSelectQuote is the only reference kept. The same holds for the safe
        // guide row and iv_back below.
        View selectQuoteView = Utils.findRequiredView(view, R.id.btSelectQuote, "method 'onBtSelectQuoteClick'");
        this.viewSelectQuote = selectQuoteView;
        selectQuoteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.onBtSelectQuoteClick();
            }
        });
        // A click anywhere on the safe guide view goes to safeGuideClick.
        View safeGuideView = Utils.findRequiredView(view, R.id.llStepsProgress_safeGuide, "method 'safeGuideClick'");
        this.viewSafeGuide = safeGuideView;
        safeGuideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.safeGuideClick();
            }
        });
        // The back icon forwards to ivBackClick. Like the two views above, it is reachable
        // afterwards only through viewBack.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'ivBackClick'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                detailsOpenActivity.ivBackClick();
            }
        });
    }

    /**
     * Clears what the constructor set: activity fields first, then listeners and stored views.
     * When the target is already null, the method returns at once without touching viewProDetail
     * and the other stored views, which by then are null as well.
     */
    public void unbind() {
        DetailsOpenActivity detailsOpenActivity = this.target;
        if (detailsOpenActivity != null) {
            this.target = null;
            // After this point, any activity code that reads these fields sees null rather than a
            // view from the old layout.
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
            // Each stored view has its listener removed before the reference is dropped. The
            // anonymous listener holds the activity, so this stops the view from keeping the
            // activity reachable.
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
