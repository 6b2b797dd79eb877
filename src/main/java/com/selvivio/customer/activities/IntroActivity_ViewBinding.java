/*
 * Wires IntroActivity's continue button, found by the bt_next id, to onGoCityClick through a
 * debounced click listener. The view is kept only so unbind can detach it, and no field of the
 * activity is set. unbind may run once; a second call throws because the target reference is
 * already null.
 */
package com.selvivio.customer.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  private View view2131230841;

  public IntroActivity_ViewBinding(final IntroActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onGoCityClick'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoCityClick();
      }
    });
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131230841.setOnClickListener(null);
    view2131230841 = null;
  }
}
