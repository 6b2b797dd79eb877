/*
 * Connects a HomeSubItemsAdapter.Holder to its row views through ButterKnife's Unbinder contract.
 * The constructor fills the image, price, title and container fields from the source view, and
 * unbind clears them and drops the holder.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selvivio.customer.R;

public class HomeSubItemsAdapter$Holder_ViewBinding implements Unbinder {
  private HomeSubItemsAdapter.Holder target;

  public HomeSubItemsAdapter$Holder_ViewBinding(HomeSubItemsAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // has another type.
    target.imgSubProf = Utils.findRequiredViewAsType(source, R.id.imgSubProf, "field 'imgSubProf'", ImageView.class);
    target.tvSubPrice = Utils.findRequiredViewAsType(source, R.id.tvSubPrice, "field 'tvSubPrice'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeSubItemsAdapter.Holder target = this.target;
    // Clearing target first makes any later unbind throw, so the fields are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSubProf = null;
    target.tvSubPrice = null;
    target.tvSubTitle = null;
    target.llItem = null;
  }
}
