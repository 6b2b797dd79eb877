/*
 * Wires MessagesActivity to its layout. The title text view and the messages RecyclerView go into
 * the activity's fields, and a debounced click on the back view calls ivBackClick. unbind may run
 * once: it nulls both fields and removes the back listener, and a second call throws because
 * target is already cleared.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class MessagesActivity_ViewBinding implements Unbinder {
  private MessagesActivity target;

  private View view2131231255;

  public MessagesActivity_ViewBinding(final MessagesActivity target, View source) {
    this.target = target;

    View view;
    target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTilte'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'recyclerView'", RecyclerView.class);
    // The back view is stored only here, not on the activity, so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    MessagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTilte = null;
    target.recyclerView = null;

    view2131231255.setOnClickListener(null);
    view2131231255 = null;
  }
}
