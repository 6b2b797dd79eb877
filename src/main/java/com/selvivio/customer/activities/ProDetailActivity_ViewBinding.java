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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the ProDetailActivity layout to its fields by resource id. Every lookup is required, so
 * each id must exist in the source view and have the listed type.
 */
public class ProDetailActivity_ViewBinding implements Unbinder {
  public ProDetailActivity_ViewBinding(final ProDetailActivity target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view is another type. The quoted
    // field name appears in that error.
    target.tvTilte = Utils.findRequiredViewAsType(source, 2131297216, "field 'tvTilte'", TextView.class);
    target.reviewRecyclerView = Utils.findRequiredViewAsType(source, 2131296924, "field 'reviewRecyclerView'", RecyclerView.class);
    target.preJobsRecyclerView = Utils.findRequiredViewAsType(source, 2131296876, "field 'preJobsRecyclerView'", RecyclerView.class);
    target.btCallPro = Utils.findRequiredViewAsType(source, 2131296361, "field 'btCallPro'", ConstraintLayout.class);
    target.btAccept = Utils.findRequiredViewAsType(source, 2131296357, "field 'btAccept'", ConstraintLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, 2131296663, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131297161, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, 2131296898, "field 'ratingBar'", RatingBar.class);
    target.cardRateNum = Utils.findRequiredViewAsType(source, 2131296396, "field 'cardRateNum'", CardView.class);
    target.cvPrice = Utils.findRequiredViewAsType(source, 2131296482, "field 'cvPrice'", CardView.class);
    target.cvAboutMe = Utils.findRequiredViewAsType(source, 2131296470, "field 'cvAboutMe'", CardView.class);
    target.tvAboutMe = Utils.findRequiredViewAsType(source, 2131297091, "field 'tvAboutMe'", TextView.class);
    target.tvAboutMeTitle = Utils.findRequiredViewAsType(source, 2131297092, "field 'tvAboutMeTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, 2131297177, "field 'tvRate'", TextView.class);
    target.tvNoService = Utils.findRequiredViewAsType(source, 2131297163, "field 'tvNoService'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, 2131297158, "field 'tvMessage'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, 2131297159, "field 'tvMessageTitle'", TextView.class);
    target.tvQuote = Utils.findRequiredViewAsType(source, 2131297172, "field 'tvQuote'", TextView.class);
    target.llReviews = Utils.findRequiredViewAsType(source, 2131296777, "field 'llReviews'", LinearLayout.class);
    target.llImages = Utils.findRequiredViewAsType(source, 2131296748, "field 'llImages'", LinearLayout.class);
    // These four fields are kept as plain View with no cast, so any widget type under these ids
    // binds.
    target.view1 = Utils.findRequiredView(source, 2131297251, "field 'view1'");
    target.view_1 = Utils.findRequiredView(source, 2131297268, "field 'view_1'");
    target.view_2 = Utils.findRequiredView(source, 2131297269, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, 2131297270, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, 2131297271, "field 'view_4'");
    target.tvImages = Utils.findRequiredViewAsType(source, 2131297150, "field 'tvImages'", TextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, 2131296798, "field 'mainContainer'", NestedScrollView.class);
    target.llButons = Utils.findRequiredViewAsType(source, 2131296716, "field 'llButons'", ConstraintLayout.class);
    View view;
    // The back view is looked up only to attach the click. No field keeps it.
    view = Utils.findRequiredView(source, 2131296648, "method 'ivBackClick'");
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the first one is
    // processed, so one quick burst runs ivBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  /**
   * Nothing is cleared here. Fields and the listener stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
