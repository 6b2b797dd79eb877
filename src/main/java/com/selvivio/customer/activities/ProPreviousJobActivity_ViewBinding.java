/*
 * Fills the eight @BindView fields of ProPreviousJobActivity from the given view tree by id and
 * checks each view's class. A missing id or a class mismatch throws an exception that names the
 * field. No click listeners are attached, and the activity only changes these views through the
 * fields.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProPreviousJobActivity_ViewBinding implements Unbinder {
  /**
   * Fields are assigned in the order listed, and a failed lookup stops every assignment after it.
   */
  public ProPreviousJobActivity_ViewBinding(ProPreviousJobActivity target, View source) {
    target.recyclerViewQues = Utils.findRequiredViewAsType(source, R.id.recyclerViewQues, "field 'recyclerViewQues'", RecyclerView.class);
    target.llCosting = Utils.findRequiredViewAsType(source, R.id.llCosting, "field 'llCosting'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvMainCat = Utils.findRequiredViewAsType(source, R.id.tvMainCat, "field 'tvMainCat'", TextView.class);
    target.tvSubCat = Utils.findRequiredViewAsType(source, R.id.tvSubCat, "field 'tvSubCat'", TextView.class);
    target.tvMainCatTitle = Utils.findRequiredViewAsType(source, R.id.tvMainCatTitle, "field 'tvMainCatTitle'", TextView.class);
    target.tvSubCatTitle = Utils.findRequiredViewAsType(source, R.id.tvSubCatTitle, "field 'tvSubCatTitle'", TextView.class);
    target.detail_iv_photo = Utils.findRequiredViewAsType(source, R.id.detail_iv_photo, "field 'detail_iv_photo'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
