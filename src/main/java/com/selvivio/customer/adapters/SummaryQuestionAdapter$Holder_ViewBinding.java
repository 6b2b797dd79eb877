/*
 * Connects SummaryQuestionAdapter.Holder's two text fields to the views of a summary row, throwing
 * if tvQuestion or tvAns is missing or is not a TextView.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SummaryQuestionAdapter$Holder_ViewBinding implements Unbinder {
  private SummaryQuestionAdapter.Holder target;

  public SummaryQuestionAdapter$Holder_ViewBinding(SummaryQuestionAdapter.Holder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvAns = Utils.findRequiredViewAsType(source, R.id.tvAns, "field 'tvAns'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the stored target before nulling the fields, so a second unbind call throws instead
    // of running again.
    SummaryQuestionAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvAns = null;
  }
}
