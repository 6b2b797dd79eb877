/*
 * Looks up each view of the OpenDetailsActivity layout under the given source view, stores it in
 * the matching field of the activity, and attaches click listeners that forward to the activity's
 * handler methods. All of the work happens in the constructor, in one pass down the layout's ids.
 * Twelve views get listeners: some of them are also kept as fields and some are not. The
 * constructor must run after the activity's layout is in place under source, because every lookup
 * is required and the first absent id stops the whole binding.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OpenDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Each Utils.findRequired call throws IllegalStateException when the id is absent from source.
     * findRequiredViewAsType and castView also throw when the view is not of the requested class.
     * The quoted string, such as "field 'tvTitle'", only feeds that error message. Because the
     * throw aborts the constructor, every field after the failing one stays unassigned.
     */
    public OpenDetailsActivity_ViewBinding(final OpenDetailsActivity target, View source) {
        target.tvTitle =  Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvMainCat =  Utils.findRequiredViewAsType(source, R.id.tvMainCat, "field 'tvMainCat'", TextView.class);
        target.tvSubCat =  Utils.findRequiredViewAsType(source, R.id.tvSubCat, "field 'tvSubCat'", TextView.class);
        target.tvDate =  Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvDate2 =  Utils.findRequiredViewAsType(source, R.id.tvDate2, "field 'tvDate2'", TextView.class);
        target.tvTimeSlot =  Utils.findRequiredViewAsType(source, R.id.tvTimeSlot, "field 'tvTimeSlot'", TextView.class);
        target.mainSub =  Utils.findRequiredViewAsType(source, R.id.mainSub, "field 'mainSub'", TextView.class);
        // A view that is both a field and a click target is fetched once as a plain View. castView
        // checks its type for the field, while the listener goes on the uncast view. Both refer to
        // the same object, so the order of the cast and the listener makes no difference.
        View view3 =  Utils.findRequiredView(source, R.id.btPlay, "field 'btPlay' and method 'btPlayClick'");
        target.btPlay =  Utils.castView(view3, R.id.btPlay, "field 'btPlay'", Button.class);
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. A click clears the flag and posts a task that sets it again, so a second tap
        // on this or any other bound view before that task runs is dropped and doClick is not
        // called.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Clicks run on the main thread, so none can arrive while the constructor is still
                // running. After a normal return every field is assigned, so btPlayClick may use
                // any bound view.
                target.btPlayClick();
            }
        });
        target.recyclerViewQuotes =  Utils.findRequiredViewAsType(source, R.id.recyclerViewQuotes, "field 'recyclerViewQuotes'", RecyclerView.class);
        // The resource id is swipe_refresh while the field is swipeRefresh. The lookup goes by id
        // alone, and the field name only appears in the error text.
        target.swipeRefresh =  Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.tvAns =  Utils.findRequiredViewAsType(source, R.id.tvAns, "field 'tvAns'", TextView.class);
        target.tvQuestion =  Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.tvRequestID =  Utils.findRequiredViewAsType(source, R.id.tvRequestID, "field 'tvRequestID'", TextView.class);
        View view4 =  Utils.findRequiredView(source, R.id.llProDetail, "field 'llProDetail' and method 'tvShowProfileClick'");
        // llProDetail is cast to ConstraintLayout, not LinearLayout. The class passed here must
        // match the tag used in the layout, or castView throws.
        target.llProDetail =  Utils.castView(view4, R.id.llProDetail, "field 'llProDetail'", ConstraintLayout.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvShowProfileClick();
            }
        });
        target.proProfile =  Utils.findRequiredViewAsType(source, R.id.proProfile, "field 'proProfile'", RoundedImageView.class);
        target.tvProName =  Utils.findRequiredViewAsType(source, R.id.tvProName, "field 'tvProName'", TextView.class);
        target.ratingBarPro =  Utils.findRequiredViewAsType(source, R.id.ratingBarPro, "field 'ratingBarPro'", RatingBar.class);
        target.ratingBarAcceptedQuote =  Utils.findRequiredViewAsType(source, R.id.ratingBarAcceptedQuote, "field 'ratingBarAcceptedQuote'", RatingBar.class);
        target.tvDescTitle =  Utils.findRequiredViewAsType(source, R.id.tvDescTitle, "field 'tvDescTitle'", TextView.class);
        target.tvDescText =  Utils.findRequiredViewAsType(source, R.id.tvDescText, "field 'tvDescText'", TextView.class);
        target.tvMessage =  Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvQuoteCost =  Utils.findRequiredViewAsType(source, R.id.tvQuoteCost, "field 'tvQuoteCost'", TextView.class);
        target.tvCreatedTime =  Utils.findRequiredViewAsType(source, R.id.tvCreatedTime, "field 'tvCreatedTime'", TextView.class);
        target.tvCreatedDate =  Utils.findRequiredViewAsType(source, R.id.tvCreatedDate, "field 'tvCreatedDate'", TextView.class);
        target.recyclerViewQues =  Utils.findRequiredViewAsType(source, R.id.recyclerViewQues, "field 'recyclerViewQues'", RecyclerView.class);
        target.llCosting =  Utils.findRequiredViewAsType(source, R.id.llCosting, "field 'llCosting'", LinearLayout.class);
        target.tvTotal =  Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        // vCancelled, like viewFirst and viewSecond further down, is fetched with findRequiredView
        // and no cast, so any View subclass in the layout satisfies it.
        target.vCancelled =  Utils.findRequiredView(source, R.id.vCancelled, "field 'vCancelled'");
        target.mainContainer =  Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
        target.llRecording =  Utils.findRequiredViewAsType(source, R.id.llRecording, "field 'llRecording'", LinearLayout.class);
        target.cvImage1 =  Utils.findRequiredViewAsType(source, R.id.cvImage1, "field 'cvImage1'", CardView.class);
        target.cvImage2 =  Utils.findRequiredViewAsType(source, R.id.cvImage2, "field 'cvImage2'", CardView.class);
        target.cvImage3 =  Utils.findRequiredViewAsType(source, R.id.cvImage3, "field 'cvImage3'", CardView.class);
        // Each of the three gallery images gets its own handler, so the activity knows whether
        // ivImageOne, ivImageTwo or ivImageThree was tapped without looking at the View argument,
        // which these listeners ignore.
        View view5 =  Utils.findRequiredView(source, R.id.ivImageOne, "field 'ivImageOne' and method 'ivImageOneClick'");
        target.ivImageOne =  Utils.castView(view5, R.id.ivImageOne, "field 'ivImageOne'", ImageView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivImageOneClick();
            }
        });
        View view6 =  Utils.findRequiredView(source, R.id.ivImageTwo, "field 'ivImageTwo' and method 'ivImageTwoClick'");
        target.ivImageTwo =  Utils.castView(view6, R.id.ivImageTwo, "field 'ivImageTwo'", ImageView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivImageTwoClick();
            }
        });
        View view7 =  Utils.findRequiredView(source, R.id.ivImageThree, "field 'ivImageThree' and method 'ivImageThreeClick'");
        target.ivImageThree =  Utils.castView(view7, R.id.ivImageThree, "field 'ivImageThree'", ImageView.class);
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivImageThreeClick();
            }
        });
        target.llquoteTitle =  Utils.findRequiredViewAsType(source, R.id.llquoteTitle, "field 'llquoteTitle'", LinearLayout.class);
        View view8 =  Utils.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'btCancelClick'");
        // btCancel is a ConstraintLayout that acts as a button, so the cast and the field type are
        // ConstraintLayout rather than Button.
        target.btCancel =  Utils.castView(view8, R.id.btCancel, "field 'btCancel'", ConstraintLayout.class);
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btCancelClick();
            }
        });
        target.tvSelectdProDesc =  Utils.findRequiredViewAsType(source, R.id.tvSelectdProDesc, "field 'tvSelectdProDesc'", TextView.class);
        target.ivCheck =  Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        target.tvAddress =  Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvRateTitle =  Utils.findRequiredViewAsType(source, R.id.tvRateTitle, "field 'tvRateTitle'", TextView.class);
        target.tvRateSubj =  Utils.findRequiredViewAsType(source, R.id.tvRateSubj, "field 'tvRateSubj'", TextView.class);
        target.tvSaveRateBtn =  Utils.findRequiredViewAsType(source, R.id.tvSaveRateBtn, "field 'tvSaveRateBtn'", TextView.class);
        target.tvAddressTitle =  Utils.findRequiredViewAsType(source, R.id.tvAddressTitle, "field 'tvAddressTitle'", TextView.class);
        target.tvCity =  Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvDistrict =  Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
        target.tvReqCount =  Utils.findRequiredViewAsType(source, R.id.tvReqCount, "field 'tvReqCount'", TextView.class);
        target.tvRate =  Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.cardRateNum =  Utils.findRequiredViewAsType(source, R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
        target.tvDistrictTitle =  Utils.findRequiredViewAsType(source, R.id.tvDistrictTitle, "field 'tvDistrictTitle'", TextView.class);
        target.tvText =  Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.progress =  Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.safeItem =  Utils.findRequiredViewAsType(source, R.id.safeItem, "field 'safeItem'", ConstraintLayout.class);
        // Tapping the llRate container calls btGiveRatingClick, a name that does not follow the
        // id; search by handler name, not by id, when tracing this tap.
        View view9 =  Utils.findRequiredView(source, R.id.llRate, "field 'llRate' and method 'btGiveRatingClick'");
        target.llRate =  Utils.castView(view9, R.id.llRate, "field 'llRate'", ConstraintLayout.class);
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btGiveRatingClick();
            }
        });
        // Ids with underscores, such as img_arrow_first and view_first, map to camel-case fields,
        // while img_search_pro and img_handshake keep the underscore in their field names.
        target.imgArrowFirst =  Utils.findRequiredViewAsType(source, R.id.img_arrow_first, "field 'imgArrowFirst'", ImageView.class);
        target.imgArrowSecond =  Utils.findRequiredViewAsType(source, R.id.img_arrow_second, "field 'imgArrowSecond'", ImageView.class);
        target.imgArrowThird =  Utils.findRequiredViewAsType(source, R.id.img_arrow_third, "field 'imgArrowThird'", ImageView.class);
        target.img_search_pro =  Utils.findRequiredViewAsType(source, R.id.img_search_pro, "field 'img_search_pro'", ImageView.class);
        target.img_handshake =  Utils.findRequiredViewAsType(source, R.id.img_handshake, "field 'img_handshake'", ImageView.class);
        target.viewFirst =  Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
        target.viewSecond =  Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
        target.llDesc =  Utils.findRequiredViewAsType(source, R.id.llDesc, "field 'llDesc'", ConstraintLayout.class);
        target.tvRateCount =  Utils.findRequiredViewAsType(source, R.id.tvRateCount, "field 'tvRateCount'", TextView.class);
        target.cardShowDetail =  Utils.findRequiredViewAsType(source, R.id.cardShowDetail, "field 'cardShowDetail'", CardView.class);
        target.llDetails =  Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", ConstraintLayout.class);
        target.ivDropDetail =  Utils.findRequiredViewAsType(source, R.id.ivDropDetail, "field 'ivDropDetail'", ImageView.class);
        // From here on the views are not stored on target; only their listeners link back to it,
        // so the activity cannot reach safeGuideIcon, ivBack, btCallPro, btNewChatPro or
        // cardDetail as fields.
        Utils.findRequiredView(source, R.id.safeGuideIcon, "method 'safeGuideClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.safeGuideClick();
            }
        });
        Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        Utils.findRequiredView(source, R.id.btCallPro, "method 'btCallProClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btCallProClick();
            }
        });
        Utils.findRequiredView(source, R.id.btNewChatPro, "method 'btNewChatProClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btNewChatProClick();
            }
        });
        // cardDetail gets a listener but no field, while cardShowDetail above is a field with no
        // listener; they are two different ids.
        Utils.findRequiredView(source, R.id.cardDetail, "method 'cardDetailClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cardDetailClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The constructor keeps no references, so there is nothing to release.
    }
}
