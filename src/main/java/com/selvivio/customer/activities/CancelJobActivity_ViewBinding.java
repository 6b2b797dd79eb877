package com.selvivio.customer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds CancelJobActivity's fields and wires its three click methods. The submit and second back
 * views get no field, only a listener.
 */
public class CancelJobActivity_ViewBinding implements Unbinder {
    private CancelJobActivity target;

    private View ivBackView;
    private View submitView;
    private View preBackView;

    public CancelJobActivity_ViewBinding(CancelJobActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, 2131231968, "field 'tvTitle'", TextView.class);
        target.tvQues = Utils.findRequiredViewAsType(source, 2131231929, "field 'tvQues'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131231636, "field 'recyclerView'", RecyclerView.class);
        target.etReview = Utils.findRequiredViewAsType(source, 2131231082, "field 'etReview'", EditText.class);
        // One lookup serves both the ivBack field and the click target for ivBackClick.
        View backView = Utils.findRequiredView(source, 2131231255, "field 'ivBack' and method 'ivBackClick'");
        target.ivBack = Utils.castView(backView, 2131231255, "field 'ivBack'", ImageView.class);
        ivBackView = backView;
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, 2131231683, "field 'scrollView'", NestedScrollView.class);
        target.root = Utils.findRequiredViewAsType(source, 2131231653, "field 'root'", RelativeLayout.class);
        // Bound only as the click target for btSubmitClick: the forward button (bt_next).
        View view = Utils.findRequiredView(source, 2131230841, "method 'btSubmitClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSubmitClick();
            }
        });
        // The second back control (bt_pre), routed to onPreClick.
        View view2 = Utils.findRequiredView(source, 2131230851, "method 'onPreClick'");
        preBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreClick();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        ivBackView.setOnClickListener(null);
        submitView.setOnClickListener(null);
        preBackView.setOnClickListener(null);
    }
}
