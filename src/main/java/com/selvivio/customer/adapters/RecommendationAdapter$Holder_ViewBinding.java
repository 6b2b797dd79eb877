/*
 * Links the suggestion row holder of RecommendationAdapter to its layout: the constructor finds
 * the name text, status icon, arrow icon and clickable row by id, throwing if any is missing or of
 * another view class, and unbind clears all four so the holder stops referencing the row's views.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class RecommendationAdapter$Holder_ViewBinding implements Unbinder {
  private RecommendationAdapter.Holder target;

  public RecommendationAdapter$Holder_ViewBinding(RecommendationAdapter.Holder target, View source) {
    this.target = target;

    target.txtSubName = Utils.findRequiredViewAsType(source, R.id.txt_sub_name, "field 'txtSubName'", TextView.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
    target.imgGoTo = Utils.findRequiredViewAsType(source, R.id.img_go_to, "field 'imgGoTo'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationAdapter.Holder target = this.target;
    // unbind works once per binding; since target is nulled next, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSubName = null;
    target.imgStatus = null;
    target.imgGoTo = null;
    target.llItem = null;
  }
}
