/*
 * Fills the quote row holder of QuotesAdapter with the thirteen views of its layout, each looked
 * up by id and cast to the field's type, and clears them again in unbind. Every lookup is
 * required: if the row layout lacks one of these ids, or holds a different view class under it,
 * the constructor throws instead of leaving a null field.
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

public class QuotesAdapter$Holder_ViewBinding implements Unbinder {
  private QuotesAdapter.Holder target;

  public QuotesAdapter$Holder_ViewBinding(QuotesAdapter.Holder target, View source) {
    this.target = target;

    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvRateCont = Utils.findRequiredViewAsType(source, R.id.tv_rate_cont, "field 'tvRateCont'", TextView.class);
    // The detail area and both action buttons are ConstraintLayouts rather than buttons, so the
    // layout must declare them with that class for the cast to succeed.
    target.llProDetail = Utils.findRequiredViewAsType(source, R.id.ll_pro_detail, "field 'llProDetail'", ConstraintLayout.class);
    target.btProfile = Utils.findRequiredViewAsType(source, R.id.bt_profile, "field 'btProfile'", TextView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.proProfile = Utils.findRequiredViewAsType(source, R.id.pro_profile, "field 'proProfile'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.cardRateNum = Utils.findRequiredViewAsType(source, R.id.card_rate_num, "field 'cardRateNum'", CardView.class);
    target.tvQuoteCost = Utils.findRequiredViewAsType(source, R.id.tv_quote_cost, "field 'tvQuoteCost'", TextView.class);
    target.btCallPro = Utils.findRequiredViewAsType(source, R.id.bt_call_pro, "field 'btCallPro'", ConstraintLayout.class);
    target.btChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'btChat'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so the binding can only be released once; nulling the
    // fields stops the holder from keeping the row's views alive.
    this.target = null;

    target.tvProName = null;
    target.tvRateCont = null;
    target.llProDetail = null;
    target.btProfile = null;
    target.ivMedal = null;
    target.proProfile = null;
    target.ratingBar = null;
    target.tvRate = null;
    target.ivCheck = null;
    target.cardRateNum = null;
    target.tvQuoteCost = null;
    target.btCallPro = null;
    target.btChat = null;
  }
}
