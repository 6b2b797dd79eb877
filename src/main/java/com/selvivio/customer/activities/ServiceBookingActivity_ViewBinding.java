/*
 * Connects a ServiceBookingActivity to its layout. The constructor fills tvTilte, ivBack and
 * progressSteps and sends back-icon clicks to ivBackClick; unbind clears them once.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ServiceBookingActivity_ViewBinding implements Unbinder {
    private ServiceBookingActivity target;

    private View viewIvBack;

    public ServiceBookingActivity_ViewBinding(ServiceBookingActivity target, View source) {
        this.target = target;

        View view;
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTilte'", TextView.class);
        // The back icon is both a field and a click target, so it is looked up once, cast to
        // ImageView for the field, and also kept in viewIvBack for unbind.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBackClick'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        target.progressSteps = Utils.findRequiredViewAsType(source, R.id.progress_steps, "field 'progressSteps'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ServiceBookingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind fail at the null check.
        this.target = null;

        target.tvTilte = null;
        target.ivBack = null;
        target.progressSteps = null;

        // Detaching the listener drops the view's reference to the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
