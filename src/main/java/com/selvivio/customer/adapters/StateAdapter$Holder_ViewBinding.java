/*
 * Connects StateAdapter's city row holder to its layout, finding the clickable row and the name
 * text by id in the constructor and clearing both in unbind, which throws if called a second time.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class StateAdapter$Holder_ViewBinding implements Unbinder {
  private StateAdapter.Holder target;

  public StateAdapter$Holder_ViewBinding(StateAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view class there.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvName = null;
  }
}
