/*
 * Connects CallTypeFragment to its layout for ButterKnife: the two radio buttons and the message
 * text are looked up as required views, and the continue and back buttons call onBtnContinueClick
 * and btPreClick. unbind is empty, so the fields and listeners stay set after unbinding.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class CallTypeFragment_ViewBinding implements Unbinder {
    public CallTypeFragment_ViewBinding(final CallTypeFragment target, View findRequiredView) {
        target.rbYes = Utils.findRequiredViewAsType(findRequiredView, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(findRequiredView, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        target.tvMessage = Utils.findRequiredViewAsType(findRequiredView, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // DebouncingOnClickListener ignores clicks that follow too closely, which limits double
        // booking submissions.
        Utils.findRequiredView(findRequiredView, R.id.bt_continue, "method 'onBtnContinueClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnContinueClick();
            }
        });
        Utils.findRequiredView(findRequiredView, R.id.bt_pre, "method 'btPreClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btPreClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
