/*
 * Connects a LocalesAdapter.Holder to its row views through ButterKnife's Unbinder contract. The
 * constructor fills the container and name fields from the source view, and unbind clears both and
 * drops the holder.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.selvivio.customer.R;

public class LocalesAdapter$Holder_ViewBinding implements Unbinder {
  private LocalesAdapter.Holder target;

  public LocalesAdapter$Holder_ViewBinding(LocalesAdapter.Holder target, View source) {
    this.target = target;

    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocalesAdapter.Holder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvName = null;
  }
}
