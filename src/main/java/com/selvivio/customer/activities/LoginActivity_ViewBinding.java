/*
 * Wires LoginActivity to its layout. The constructor stores the background image, the number field
 * and the terms text view in the activity's fields. It attaches debounced click listeners that
 * send bt_next to btLoginClick, ll_register to llRegisterClick and bt_pre to btPreClick. Each
 * clickable view is held in its own field only so unbind can detach its listener. unbind works
 * once, clearing the three fields and the three listeners; a second call throws
 * IllegalStateException because target is already null.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231380;

  private View view2131230841;

  private View view2131230851;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, before any listener has been attached.
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBG'", ImageView.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.txtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txtRegister'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'btLoginClick'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'llRegisterClick'");
    view2131231380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pre, "method 'btPreClick'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPreClick();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // fields it no longer owns.
    this.target = null;

    target.ivBG = null;
    target.etNumber = null;
    target.txtRegister = null;

    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131231380.setOnClickListener(null);
    view2131231380 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
