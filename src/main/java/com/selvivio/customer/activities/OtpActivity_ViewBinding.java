/*
 * Wires OtpActivity to its layout. The constructor fills the activity's six view fields and
 * attaches debounced click listeners: ll_resend and tv_resend both call llResendClick, bt_done and
 * bt_next both call btDoneClick, and bt_pre calls btPreClick. Each clickable view is held in its
 * own field so unbind can remove its listener. unbind works once, nulling the six fields and the
 * five listeners; a second call throws because target is already null.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  private View view2131231382;

  private View view2131231947;

  private View view2131230842;

  private View view2131230841;

  private View view2131230851;

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBG'", ImageView.class);
    // The view is first found as a plain View so that it can both carry the listener and be cast
    // into llResend; castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_resend, "field 'llResend' and method 'llResendClick'");
    target.llResend = Utils.castView(view, R.id.ll_resend, "field 'llResend'", LinearLayout.class);
    view2131231382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llResendClick();
      }
    });
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tvTimer'", TextView.class);
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'edtOtp'", EditText.class);
    // A tap on either the resend text or its container reaches the same handler, whose colour
    // check decides whether a request is sent.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'llResendClick'");
    target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
    view2131231947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llResendClick();
      }
    });
    target.otpTitle = Utils.findRequiredViewAsType(source, R.id.otptitle, "field 'otpTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_done, "method 'btDoneClick'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDoneClick();
      }
    });
    // bt_next and bt_done are separate views, and both submit the code.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'btDoneClick'");
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDoneClick();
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
    OtpActivity target = this.target;
    // A second unbind throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBG = null;
    target.llResend = null;
    target.tvTimer = null;
    target.edtOtp = null;
    target.tvResend = null;
    target.otpTitle = null;

    view2131231382.setOnClickListener(null);
    view2131231382 = null;
    view2131231947.setOnClickListener(null);
    view2131231947 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
  }
}
