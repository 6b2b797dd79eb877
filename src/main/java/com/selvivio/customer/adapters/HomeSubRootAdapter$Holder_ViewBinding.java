/*
 * Connects a HomeSubRootAdapter.Holder to its row views through ButterKnife's Unbinder contract.
 * The constructor fills the subject text, the more container and the nested item list from the
 * source view. unbind clears these three fields and drops the holder.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selvivio.customer.R;

public class HomeSubRootAdapter$Holder_ViewBinding implements Unbinder {
  private HomeSubRootAdapter.Holder target;

  public HomeSubRootAdapter$Holder_ViewBinding(HomeSubRootAdapter.Holder target, View source) {
    this.target = target;

    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.llMore, "field 'llMore'", ConstraintLayout.class);
    target.rcv_sub_items = Utils.findRequiredViewAsType(source, R.id.rcv_sub_items, "field 'rcv_sub_items'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSubRootAdapter.Holder target = this.target;
    // A second unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubject = null;
    target.llMore = null;
    target.rcv_sub_items = null;
  }
}
