/*
 * Connects DetailsCloseActivity's annotated fields and click methods to the views under a given
 * root. The constructor looks up each required view by id, casts it to the field's type and
 * assigns it to the activity. For the six clickable views it installs DebouncingOnClickListener
 * wrappers that call the matching activity method. Those six views are kept in fields so unbind
 * can clear their listeners. The constructor has to run before the activity uses any of its view
 * fields, and unbind clears only listeners, leaving the activity's fields set.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class DetailsCloseActivity_ViewBinding implements Unbinder {
    private DetailsCloseActivity target;

    /**
     * References to the views that received click listeners; unbind needs them because some have
     * no matching field on the activity.
     */
    private View saveReviewView;
    private View supportView;
    private View complaintView;
    private View backView;
    private View proDetailView;
    private View safeGuideView;

    public DetailsCloseActivity_ViewBinding(DetailsCloseActivity activity, View rootView) {
        this.target = activity;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the description string names the field in that error.
        activity.tvTitle = Utils.findRequiredViewAsType(rootView,
                R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.mainSub = Utils.findRequiredViewAsType(rootView,
                R.id.mainSub, "field 'mainSub'", TextView.class);
        activity.img_yes_no = Utils.findRequiredViewAsType(rootView,
                R.id.img_yes_no, "field 'img_yes_no'", ImageView.class);
        activity.tvRateSubj = Utils.findRequiredViewAsType(rootView,
                R.id.tv_rate_sub, "field 'tvRateSubj'", TextView.class);

        // This view is both a field and a click target, so it is looked up once, cast separately,
        // and the description names both the field and the method for error messages.
        View saveReviewButton = Utils.findRequiredView(rootView, R.id.bt_save_review,
                "field 'btSaveReview' and method 'btGiveRatingClick'");
        activity.btSaveReview = Utils.castView(saveReviewButton,
                R.id.bt_save_review, "field 'btSaveReview'", Button.class);
        saveReviewView = saveReviewButton;
        // The debouncing wrapper drops a second tap that arrives before the first one has been
        // handled, so a quick double tap starts the rating screen only once.
        saveReviewButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.btGiveRatingClick();
            }
        });

        activity.tvRateTitle = Utils.findRequiredViewAsType(rootView,
                R.id.tv_rate_title, "field 'tvRateTitle'", TextView.class);
        activity.tvProName = Utils.findRequiredViewAsType(rootView,
                R.id.tvProName, "field 'tvProName'", TextView.class);
        activity.tvSupport = Utils.findRequiredViewAsType(rootView,
                R.id.tvSupport, "field 'tvSupport'", TextView.class);
        activity.ivCheck = Utils.findRequiredViewAsType(rootView,
                R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        activity.imgMedol = Utils.findRequiredViewAsType(rootView,
                R.id.imgMedol, "field 'imgMedol'", ImageView.class);
        activity.cardSelectedProvider = Utils.findRequiredViewAsType(rootView,
                R.id.cardSelectedProvider, "field 'cardSelectedProvider'", CardView.class);
        activity.proProfile = Utils.findRequiredViewAsType(rootView,
                R.id.proProfile, "field 'proProfile'", ImageView.class);

        View supportButton = Utils.findRequiredView(rootView, R.id.ivSupport,
                "field 'ivSupport' and method 'ivSupportClick'");
        activity.ivSupport = Utils.castView(supportButton,
                R.id.ivSupport, "field 'ivSupport'", ImageView.class);
        supportView = supportButton;
        supportButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.ivSupportClick();
            }
        });

        activity.ratingBarPro = Utils.findRequiredViewAsType(rootView,
                R.id.ratingBarPro, "field 'ratingBarPro'", RatingBar.class);
        activity.cardRateNum = Utils.findRequiredViewAsType(rootView,
                R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
        activity.tvRateCount = Utils.findRequiredViewAsType(rootView,
                R.id.tvRateCount, "field 'tvRateCount'", TextView.class);
        activity.tvRate = Utils.findRequiredViewAsType(rootView,
                R.id.tvRate, "field 'tvRate'", TextView.class);
        activity.tvQuoteCost = Utils.findRequiredViewAsType(rootView,
                R.id.tvQuoteCost, "field 'tvQuoteCost'", TextView.class);
        activity.swipeRefresh = Utils.findRequiredViewAsType(rootView,
                R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        activity.mainContainer = Utils.findRequiredViewAsType(rootView,
                R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
        activity.ratingBarAcceptedQuote = Utils.findRequiredViewAsType(rootView,
                R.id.ratingBarAcceptedQuote, "field 'ratingBarAcceptedQuote'", RatingBar.class);
        activity.llRate = Utils.findRequiredViewAsType(rootView,
                R.id.llRate, "field 'llRate'", ConstraintLayout.class);
        activity.ivMore = Utils.findRequiredViewAsType(rootView,
                R.id.ivMore, "field 'ivMore'", ImageView.class);

        View complaintButton = Utils.findRequiredView(rootView, R.id.lytComplaint,
                "field 'lytComplaint' and method 'onComplaintClick'");
        activity.lytComplaint = Utils.castView(complaintButton,
                R.id.lytComplaint, "field 'lytComplaint'", LinearLayout.class);
        complaintView = complaintButton;
        complaintButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onComplaintClick();
            }
        });

        activity.imgComplaintStatus = Utils.findRequiredViewAsType(rootView,
                R.id.imgComplaintStatus, "field 'imgComplaintStatus'", ImageView.class);
        activity.txtComplaintText = Utils.findRequiredViewAsType(rootView,
                R.id.txtComplaintText, "field 'txtComplaintText'", TextView.class);
        activity.root = Utils.findRequiredViewAsType(rootView,
                R.id.root, "field 'root'", RelativeLayout.class);

        // The back button, provider row and safety guide have click methods but no fields, so only
        // the view itself is kept for unbind.
        backView = Utils.findRequiredView(rootView, R.id.iv_back, "method 'ivBackClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.ivBackClick();
            }
        });

        proDetailView = Utils.findRequiredView(rootView, R.id.llProDetail, "method 'llProDetailClick'");
        proDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.llProDetailClick();
            }
        });

        safeGuideView = Utils.findRequiredView(rootView, R.id.safeGuide, "method 'safeGuideClick'");
        safeGuideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.safeGuideClick();
            }
        });
    }

    @Override
    public void unbind() {
        // All six entries are non-null after the constructor, because each lookup fails rather
        // than returning null; calling unbind again just clears the listeners again.
        for (View view : new View[]{saveReviewView, supportView, complaintView, backView, proDetailView, safeGuideView}) {
            view.setOnClickListener(null);
        }
    }
}
