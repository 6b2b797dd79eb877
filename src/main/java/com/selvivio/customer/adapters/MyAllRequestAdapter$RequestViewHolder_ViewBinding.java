/*
 * Finds each view field of a MyAllRequestAdapter.RequestViewHolder inside the row view passed in,
 * assigns it, and sets every field back to null on unbind. Every lookup is required, so the row
 * layout must contain each listed id with a compatible view type, or construction fails. The
 * string passed with each lookup names the field in the error message. Binding and unbinding form
 * a one-time pair: after unbind, target is null, and any further unbind throws
 * IllegalStateException.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class MyAllRequestAdapter$RequestViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled and later cleared. It is null once unbind has run.
   */
  private MyAllRequestAdapter.RequestViewHolder target;

  public MyAllRequestAdapter$RequestViewHolder_ViewBinding(MyAllRequestAdapter.RequestViewHolder target,
      View source) {
    // The target is stored before the lookups so that unbind can reach the same holder object
    // later.
    this.target = target;

    // Each lookup searches the source view for the id and casts the result to the requested class.
    // A view of the wrong class fails here instead of later in bind.
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvQuoteCount = Utils.findRequiredViewAsType(source, R.id.tvQuoteCount, "field 'tvQuoteCount'", TextView.class);
    target.imgFirst = Utils.findRequiredViewAsType(source, R.id.imgFirst, "field 'imgFirst'", ImageView.class);
    target.imgSecond = Utils.findRequiredViewAsType(source, R.id.imgSecond, "field 'imgSecond'", ImageView.class);
    target.imgThird = Utils.findRequiredViewAsType(source, R.id.imgThird, "field 'imgThird'", ImageView.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tvFirst, "field 'tvFirst'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
    target.tvThird = Utils.findRequiredViewAsType(source, R.id.tvThird, "field 'tvThird'", TextView.class);
    target.tvFirstDesc = Utils.findRequiredViewAsType(source, R.id.tvFirstDesc, "field 'tvFirstDesc'", TextView.class);
    target.tvSecondDesc = Utils.findRequiredViewAsType(source, R.id.tvSecondDesc, "field 'tvSecondDesc'", TextView.class);
    target.tvThirdDesc = Utils.findRequiredViewAsType(source, R.id.tvThirdDesc, "field 'tvThirdDesc'", TextView.class);
    // viewFirst and viewSecond are fetched without a type, because the holder declares them as
    // plain View and only sets their background colours.
    target.viewFirst = Utils.findRequiredView(source, R.id.viewFirst, "field 'viewFirst'");
    target.viewSecond = Utils.findRequiredView(source, R.id.viewSecond, "field 'viewSecond'");
    // viewAnim must be a ProgressBar in the layout. The adapter shows or hides it to signal that
    // quotes are still coming in.
    target.viewAnim = Utils.findRequiredViewAsType(source, R.id.viewAnim, "field 'viewAnim'", ProgressBar.class);
    // The review and step sections are all looked up as ConstraintLayout, so the layout must use
    // that class, or a subclass, for each of these ids.
    target.llReviews = Utils.findRequiredViewAsType(source, R.id.llReviews, "field 'llReviews'", ConstraintLayout.class);
    target.llNotGetReview = Utils.findRequiredViewAsType(source, R.id.llNotGetReview, "field 'llNotGetReview'", ConstraintLayout.class);
    target.llGetReview = Utils.findRequiredViewAsType(source, R.id.llGetReview, "field 'llGetReview'", ConstraintLayout.class);
    target.llOpenBookingSteps = Utils.findRequiredViewAsType(source, R.id.llOpenBookingSteps, "field 'llOpenBookingSteps'", ConstraintLayout.class);
    // The rating bar, the rating number and the rating card are the three views that the adapter
    // fills from review_star.
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.tvRateNum, "field 'tvRateNum'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", ConstraintLayout.class);
    target.llNotQuote = Utils.findRequiredViewAsType(source, R.id.llNotQuote, "field 'llNotQuote'", ConstraintLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.cardRateNum = Utils.findRequiredViewAsType(source, R.id.cardRateNum, "field 'cardRateNum'", CardView.class);
  }

  @Override
  public void unbind() {
    MyAllRequestAdapter.RequestViewHolder target = this.target;
    // The local copy allows the guard and the clearing below to work on one holder, even though
    // this.target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind is caught by the check above rather
    // than clearing the fields a second time.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps that view tree reachable.
    target.tvService = null;
    target.tvDate = null;
    target.tvQuoteCount = null;
    target.imgFirst = null;
    target.imgSecond = null;
    target.imgThird = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.tvThird = null;
    target.tvFirstDesc = null;
    target.tvSecondDesc = null;
    target.tvThirdDesc = null;
    target.viewFirst = null;
    target.viewSecond = null;
    target.viewAnim = null;
    target.llReviews = null;
    target.llNotGetReview = null;
    target.llGetReview = null;
    target.llOpenBookingSteps = null;
    target.ratingbar = null;
    target.tvRateNum = null;
    target.llItem = null;
    target.llNotQuote = null;
    target.tvStatus = null;
    target.cardRateNum = null;
  }
}
