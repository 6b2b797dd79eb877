/*
 * Connects WebViewActivity's title, WebView and progress-bar fields to views under a given root
 * and sends back-button clicks to ivBackClick. unbind undoes this wiring and may be called only
 * once.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;
    /**
     * Kept so unbind can remove the listener set below.
     */
    private View backButton;

    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
        this.backButton = view;
        // DebouncingOnClickListener ignores quick repeat taps, so the back press is sent once per
        // tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;
        target.pb = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
