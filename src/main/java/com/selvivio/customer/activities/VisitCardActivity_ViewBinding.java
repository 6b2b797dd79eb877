/*
 * Connects VisitCardActivity's view fields to views under a given root and routes back-button
 * clicks to ivBackClick. unbind reverses the wiring. The constructor resolves each id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. It keeps
 * the back view so that its listener can be cleared later.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class VisitCardActivity_ViewBinding implements Unbinder {
    private VisitCardActivity target;
    /**
     * Held only so unbind can detach the click listener it set.
     */
    private View backButton;

    public VisitCardActivity_ViewBinding(VisitCardActivity target, View source) {
        this.target = target;
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTilte'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.lytChat = Utils.findRequiredViewAsType(source, R.id.lytChat, "field 'lytChat'", LinearLayout.class);
        target.btAccept = Utils.findRequiredViewAsType(source, R.id.btAccept, "field 'btAccept'", ConstraintLayout.class);
        target.llButons = Utils.findRequiredViewAsType(source, R.id.llButons, "field 'llButons'", ConstraintLayout.class);
        target.lytCall = Utils.findRequiredViewAsType(source, R.id.lytCall, "field 'lytCall'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
        this.backButton = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls onBackPressed
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        VisitCardActivity target = this.target;
        // unbind may run only once per binding. A second call finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after unbinding.
        target.tvTilte = null;
        target.webView = null;
        target.pb = null;
        target.lytChat = null;
        target.btAccept = null;
        target.llButons = null;
        target.lytCall = null;

        backButton.setOnClickListener(null);
        backButton = null;
    }
}
