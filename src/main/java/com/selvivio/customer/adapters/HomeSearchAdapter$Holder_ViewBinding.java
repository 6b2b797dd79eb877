/*
 * Connects a HomeSearchAdapter.Holder to its row views through ButterKnife's Unbinder contract.
 * The constructor fills the name text, divider line, history icon and delete icon fields from the
 * source view, and unbind clears them again.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selvivio.customer.R;

public class HomeSearchAdapter$Holder_ViewBinding implements Unbinder {
  private HomeSearchAdapter.Holder target;

  public HomeSearchAdapter$Holder_ViewBinding(HomeSearchAdapter.Holder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // vLine is fetched as a plain View with no type check, matching the holder field's declared
    // type View.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.imgHistory = Utils.findRequiredViewAsType(source, R.id.imgHistory, "field 'imgHistory'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeSearchAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vLine = null;
    target.imgHistory = null;
    target.imgDelete = null;
  }
}
