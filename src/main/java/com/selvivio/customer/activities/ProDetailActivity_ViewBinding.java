/*
 * Looks up the views that ProDetailActivity uses in the inflated layout and stores each one in the
 * matching activity field. After the constructor returns, the activity can use all of these
 * fields. Every lookup is required: if an id is missing, or a typed lookup finds a view of another
 * class, Utils throws an exception that names the field. The back arrow is not stored in any
 * field. It only gets a click listener that calls the activity's ivBackClick.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds no state of its own. All of its work is done in the constructor, which must be given the
 * view tree the activity inflated.
 */
public class ProDetailActivity_ViewBinding implements Unbinder {
  /**
   * target receives the views, and source is the root searched by id. target is final because the
   * anonymous click listener below captures it.
   */
  public ProDetailActivity_ViewBinding(final ProDetailActivity target, View source) {
    // The quoted third argument is used only as the text of the exception message when the lookup
    // fails.
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTilte'", TextView.class);
    target.reviewRecyclerView = Utils.findRequiredViewAsType(source, R.id.reviewRecyclerView, "field 'reviewRecyclerView'", RecyclerView.class);
    target.preJobsRecyclerView = Utils.findRequiredViewAsType(source, R.id.preJobsRecyclerView, "field 'preJobsRecyclerView'", RecyclerView.class);
    // btCallPro and btAccept are bound as ConstraintLayout containers, not buttons, and this
    // binding sets no listener on them.
    target.btCallPro = Utils.findRequiredViewAsType(source, R.id.btCallPro, "field 'btCallPro'", ConstraintLayout.class);
    target.btAccept = Utils.findRequiredViewAsType(source, R.id.btAccept, "field 'btAccept'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.cardRateNum = Utils.findRequiredViewAsType(source, R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
    target.cvPrice = Utils.findRequiredViewAsType(source, R.id.cvPrice, "field 'cvPrice'", CardView.class);
    target.cvAboutMe = Utils.findRequiredViewAsType(source, R.id.cvAboutMe, "field 'cvAboutMe'", CardView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, R.id.tvAboutMe, "field 'tvAboutMe'", TextView.class);
    target.tvAboutMeTitle = Utils.findRequiredViewAsType(source, R.id.tvAboutMeTitle, "field 'tvAboutMeTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
    target.tvNoService = Utils.findRequiredViewAsType(source, R.id.tvNoService, "field 'tvNoService'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tvMessageTitle, "field 'tvMessageTitle'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tvQuote, "field 'tvQuote'", TextView.class);
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.llReviews, "field 'llReviews'", LinearLayout.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
    // view1 and view_1 to view_4 are bound as plain View, so any widget class under these ids is
    // accepted without a cast check.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view_1 = Utils.findRequiredView(source, R.id.view_1, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.tvImages = Utils.findRequiredViewAsType(source, R.id.tvImages, "field 'tvImages'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
    target.llButons = Utils.findRequiredViewAsType(source, R.id.llButons, "field 'llButons'", ConstraintLayout.class);
    // A reused local that holds each view that gets a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
    // The debouncing listener ignores a click that arrives before the previous click has finished
    // being handled, so a fast double tap calls ivBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
