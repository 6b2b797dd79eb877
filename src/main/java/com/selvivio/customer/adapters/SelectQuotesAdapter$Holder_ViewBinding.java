/*
 * Binds the selectable quote row holder of SelectQuotesAdapter to its layout: ten views are looked
 * up by id and cast to the field types in the constructor, and unbind sets them back to null. A
 * missing id, or a view of a different class under that id, makes the lookup throw when the holder
 * is created.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SelectQuotesAdapter$Holder_ViewBinding implements Unbinder {
  private SelectQuotesAdapter.Holder target;

  public SelectQuotesAdapter$Holder_ViewBinding(SelectQuotesAdapter.Holder target, View source) {
    this.target = target;

    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvRateCont = Utils.findRequiredViewAsType(source, R.id.tv_rate_cont, "field 'tvRateCont'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.proProfile = Utils.findRequiredViewAsType(source, R.id.pro_profile, "field 'proProfile'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // ivSelected holds the tick image that SelectQuotesAdapter switches between green and white on
    // every bind.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
    target.cardRateNum = Utils.findRequiredViewAsType(source, R.id.card_rate_num, "field 'cardRateNum'", CardView.class);
    // The whole row is a ConstraintLayout and serves as the tap target for selection.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", ConstraintLayout.class);
  }

  /**
   * Overrides of unbind are expected to call this one so the view references are still dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectQuotesAdapter.Holder target = this.target;
    // target is cleared first, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProName = null;
    target.tvRateCont = null;
    target.ivMedal = null;
    target.proProfile = null;
    target.ratingBar = null;
    target.tvRate = null;
    target.ivCheck = null;
    target.ivSelected = null;
    target.cardRateNum = null;
    target.llItem = null;
  }
}
