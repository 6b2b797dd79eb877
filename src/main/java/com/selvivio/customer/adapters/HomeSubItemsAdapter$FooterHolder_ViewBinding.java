/*
 * Connects a HomeSubItemsAdapter.FooterHolder to its single clickable container through
 * ButterKnife's Unbinder contract. unbind nulls that field and drops the holder, and a second
 * unbind throws IllegalStateException.
 */
package com.selvivio.customer.adapters;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selvivio.customer.R;

public class HomeSubItemsAdapter$FooterHolder_ViewBinding implements Unbinder {
  private HomeSubItemsAdapter.FooterHolder target;

  public HomeSubItemsAdapter$FooterHolder_ViewBinding(HomeSubItemsAdapter.FooterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the footer layout has no llItem of type ConstraintLayout.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    HomeSubItemsAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
  }
}
