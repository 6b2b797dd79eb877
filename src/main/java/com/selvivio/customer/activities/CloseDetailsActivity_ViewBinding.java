/*
 * Connects a CloseDetailsActivity to its inflated layout. The constructor looks up each required
 * child of the given root view by resource id, casts it to the declared widget type and stores it
 * in a field of the activity. For the clickable views it also installs a DebouncingOnClickListener
 * that forwards the tap to a handler method on the activity. The layout must already be inflated
 * under the passed view, because every lookup is required and throws when its id is absent. The
 * binding object keeps no state of its own; all results live in the activity's fields.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder so the activity can hold this binding behind that interface; the class
 * declares no fields of its own.
 */
public class CloseDetailsActivity_ViewBinding implements Unbinder {

    /**
     * t is final because each anonymous listener captures it and calls back into it on every
     * click; view is the root that every lookup searches. Assignments run top to bottom, and the
     * first missing or wrongly typed view throws. The constructor then stops, and every field
     * after that point stays unassigned on the activity.
     */
    public CloseDetailsActivity_ViewBinding(final CloseDetailsActivity t, View view) {
        // The quoted string is used only in the exception message raised when the id cannot be
        // found or cast, so it names the field to look for in the layout.
        t.tvTitle = Utils.findRequiredViewAsType(view, 2131297216, "field 'tvTitle'", TextView.class);
        t.tvMainCat = Utils.findRequiredViewAsType(view, 2131297155, "field 'tvMainCat'", TextView.class);
        t.tvSubCat = Utils.findRequiredViewAsType(view, 2131297205, "field 'tvSubCat'", TextView.class);
        t.tvDate = Utils.findRequiredViewAsType(view, 2131297128, "field 'tvDate'", TextView.class);
        t.tvDistrictTitle = Utils.findRequiredViewAsType(view, 2131297140, "field 'tvDistrictTitle'", TextView.class);
        t.tvTimeSlot = Utils.findRequiredViewAsType(view, 2131297222, "field 'tvTimeSlot'", TextView.class);
        // For a view that is both a field and a click target, the view is fetched once as a plain
        // View. It is then cast for the field and given the listener, so the field and the click
        // source are the same widget. The description names both the field and the method for the
        // error text.
        View findRequiredView = Utils.findRequiredView(view, 2131296376, "field 'btPlay' and method 'btPlayClick'");
        t.btPlay = Utils.castView(findRequiredView, 2131296376, "field 'btPlay'", Button.class);
        // DebouncingOnClickListener passes a click on to doClick and ignores further clicks until
        // it re-enables itself on a later posted frame. A fast double tap therefore reaches
        // btPlayClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.btPlayClick();
            }
        });
        t.tvAns = Utils.findRequiredViewAsType(view, 2131297097, "field 'tvAns'", TextView.class);
        t.tvQuestion = Utils.findRequiredViewAsType(view, 2131297171, "field 'tvQuestion'", TextView.class);
        // swipeRefresh is only stored here; no refresh listener is set in this binding, so any
        // pull-to-refresh callback must be attached elsewhere.
        t.swipeRefresh = Utils.findRequiredViewAsType(view, 2131297012, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        t.tvStatus = Utils.findRequiredViewAsType(view, 2131297204, "field 'tvStatus'", TextView.class);
        t.tvRequestID = Utils.findRequiredViewAsType(view, 2131297187, "field 'tvRequestID'", TextView.class);
        // This id is bound to rootProDetailClick, while a different id further down is wired to
        // llProDetailClick. The two handlers are distinct methods even though the names look
        // alike.
        View findRequiredView2 = Utils.findRequiredView(view, 2131296931, "field 'llProDetail' and method 'rootProDetailClick'");
        t.llProDetail = Utils.castView(findRequiredView2, 2131296931, "field 'llProDetail'", CardView.class);
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.rootProDetailClick();
            }
        });
        t.proProfile = Utils.findRequiredViewAsType(view, 2131296877, "field 'proProfile'", RoundedImageView.class);
        t.tvProName = Utils.findRequiredViewAsType(view, 2131297168, "field 'tvProName'", TextView.class);
        t.ratingBarPro = Utils.findRequiredViewAsType(view, 2131296898, "field 'ratingBarPro'", RatingBar.class);
        t.tvJobsCompleted = Utils.findRequiredViewAsType(view, 2131297151, "field 'tvJobsCompleted'", TextView.class);
        t.tvCreatedTime = Utils.findRequiredViewAsType(view, 2131297121, "field 'tvCreatedTime'", TextView.class);
        t.tvCreatedDate = Utils.findRequiredViewAsType(view, 2131297120, "field 'tvCreatedDate'", TextView.class);
        // vCompletionTime is taken as a plain View with no cast, so any widget type at that id
        // satisfies the binding.
        t.vCompletionTime = Utils.findRequiredView(view, 2131297246, "field 'vCompletionTime'");
        t.tvCompletionTime = Utils.findRequiredViewAsType(view, 2131297114, "field 'tvCompletionTime'", TextView.class);
        t.tvCompletionDate = Utils.findRequiredViewAsType(view, 2131297113, "field 'tvCompletionDate'", TextView.class);
        t.recyclerViewQues = Utils.findRequiredViewAsType(view, 2131296915, "field 'recyclerViewQues'", RecyclerView.class);
        t.llCosting = Utils.findRequiredViewAsType(view, 2131296729, "field 'llCosting'", LinearLayout.class);
        t.tvTotal = Utils.findRequiredViewAsType(view, 2131297228, "field 'tvTotal'", TextView.class);
        t.tvDesc = Utils.findRequiredViewAsType(view, 2131297135, "field 'tvDesc'", TextView.class);
        t.mainContainer = Utils.findRequiredViewAsType(view, 2131296798, "field 'mainContainer'", NestedScrollView.class);
        t.root = Utils.findRequiredViewAsType(view, 2131296929, "field 'root'", LinearLayout.class);
        t.llRecording = Utils.findRequiredViewAsType(view, 2131296772, "field 'llRecording'", LinearLayout.class);
        t.cvImage1 = Utils.findRequiredViewAsType(view, 2131296477, "field 'cvImage1'", CardView.class);
        t.cvImage2 = Utils.findRequiredViewAsType(view, 2131296478, "field 'cvImage2'", CardView.class);
        t.tvAddressTitle = Utils.findRequiredViewAsType(view, 2131297095, "field 'tvAddressTitle'", TextView.class);
        t.cvImage3 = Utils.findRequiredViewAsType(view, 2131296479, "field 'cvImage3'", CardView.class);
        // Each of the three image views gets its own handler method, so the activity can tell
        // which thumbnail was tapped without looking at the View argument, which doClick ignores.
        View findRequiredView3 = Utils.findRequiredView(view, 2131296666, "field 'ivImageOne' and method 'ivImageOneClick'");
        t.ivImageOne = Utils.castView(findRequiredView3, 2131296666, "field 'ivImageOne'", ImageView.class);
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.ivImageOneClick();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, 2131296668, "field 'ivImageTwo' and method 'ivImageTwoClick'");
        t.ivImageTwo = Utils.castView(findRequiredView4, 2131296668, "field 'ivImageTwo'", ImageView.class);
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.ivImageTwoClick();
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, 2131296667, "field 'ivImageThree' and method 'ivImageThreeClick'");
        t.ivImageThree = Utils.castView(findRequiredView5, 2131296667, "field 'ivImageThree'", ImageView.class);
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.ivImageThreeClick();
            }
        });
        // The rating button is bound through the same fetch, cast and listen sequence as the views
        // above. Its handler is separate from llRatingClick below, so the two rating entry points
        // can behave differently.
        View findRequiredView6 = Utils.findRequiredView(view, 2131296369, "field 'btGiveRating' and method 'btGiveRatingClick'");
        t.btGiveRating = Utils.castView(findRequiredView6, 2131296369, "field 'btGiveRating'", Button.class);
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.btGiveRatingClick();
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, 2131296688, "field 'ivSupport' and method 'ivSupportClick'");
        t.ivSupport = Utils.castView(findRequiredView7, 2131296688, "field 'ivSupport'", ImageView.class);
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.ivSupportClick();
            }
        });
        t.tvSupport = Utils.findRequiredViewAsType(view, 2131297212, "field 'tvSupport'", TextView.class);
        t.tvAddress = Utils.findRequiredViewAsType(view, 2131297094, "field 'tvAddress'", TextView.class);
        t.tvCity = Utils.findRequiredViewAsType(view, 2131297109, "field 'tvCity'", TextView.class);
        t.tvDistrict = Utils.findRequiredViewAsType(view, 2131297139, "field 'tvDistrict'", TextView.class);
        View findRequiredView8 = Utils.findRequiredView(view, 2131296771, "field 'llRating' and method 'llRatingClick'");
        t.llRating = Utils.castView(findRequiredView8, 2131296771, "field 'llRating'", LinearLayout.class);
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.llRatingClick();
            }
        });
        t.cardShowDetail = Utils.findRequiredViewAsType(view, 2131296932, "field 'cardShowDetail'", CardView.class);
        t.llDetails = Utils.findRequiredViewAsType(view, 2131296732, "field 'llDetails'", CardView.class);
        t.ivDropDetail = Utils.findRequiredViewAsType(view, 2131296659, "field 'ivDropDetail'", ImageView.class);
        t.tvRate = Utils.findRequiredViewAsType(view, 2131297177, "field 'tvRate'", TextView.class);
        t.cardRateNum = Utils.findRequiredViewAsType(view, 2131296396, "field 'cardRateNum'", CardView.class);
        // The last four ids are bound only for clicks. No field keeps these views, so the listener
        // is attached directly to the lookup result. The activity can reach these views only
        // through its layout, not through a field.
        Utils.findRequiredView(view, 2131296648, "method 'ivBackClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.ivBackClick();
            }
        });
        Utils.findRequiredView(view, 2131296399, "method 'cardDetailClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.cardDetailClick();
            }
        });
        Utils.findRequiredView(view, 2131296766, "method 'llProDetailClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.llProDetailClick();
            }
        });
        Utils.findRequiredView(view, 2131296366, "method 'btCommentsClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                t.btCommentsClick();
            }
        });
    }

    /**
     * Unbinder requires this method. Calling it leaves every field assigned in the constructor
     * still set on the activity and every listener still attached to its view.
     */
    @Override
    public void unbind() {
        // The constructor keeps no references, so there is nothing to release.
    }
}
