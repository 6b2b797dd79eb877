/*
 * Connects the three text views of a MessagesAdapter.Holder to the views found in the given row
 * view, and clears them again on unbind. Each binding can be unbound only once.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class MessagesAdapter$Holder_ViewBinding implements Unbinder {
  private MessagesAdapter.Holder target;

  public MessagesAdapter$Holder_ViewBinding(MessagesAdapter.Holder target, View source) {
    // The holder is kept so that unbind can later null the same fields it filled here.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessagesAdapter.Holder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
  }
}
