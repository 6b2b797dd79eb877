package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c1.c_2;

import com.selvivio.customer.R;

public class MessagesAdapter$Holder_ViewBinding implements Unbinder {
  private MessagesAdapter.Holder target;

  public MessagesAdapter$Holder_ViewBinding(MessagesAdapter.Holder target, View source) {
    this.target = target;

    // Fills the holder's three @BindView fields from source. The ids and types here must match the
    // declarations in MessagesAdapter.Holder.
    target.tvTitle = c_2.c(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = c_2.c(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvTime = c_2.c(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws.
    MessagesAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvTime = null;
  }
}
