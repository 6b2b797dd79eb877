/*
 * Opens a full-screen WebView whose title and address come from values stored in tinyDB, not from
 * intent extras. Link navigation stays inside the WebView, and a progress bar shows until a page
 * finishes. Download requests are passed to another app as a view intent.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Its constructor shows the progress bar, and onPageFinished hides it. Each loadPage call
     * therefore shows the spinner until its page completes.
     */
    public class WebPageClient extends WebViewClient {
       ProgressBar progressBar;

        WebPageClient(ProgressBar progressBar2) {
           progressBar = progressBar2;
            progressBar2.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Returning true after loading the URL here keeps every link inside this WebView.
            webView.loadUrl(str);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only the URL is used. The download is handed to whichever app handles ACTION_VIEW for it, so
     * the file is not saved by this activity.
     */
    private void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void loadPage(String url) {
        // JavaScript is switched on before the first load so the page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebPageClient(pb));
        webView.loadUrl(url);
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated before webView and tvTitle are used below.
        super.inflateLayout(R.layout.activity_webview);
        // set onDownloadListener
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> onDownloadRequested(url, userAgent, contentDisposition, mimetype, contentLength));
        tinyDB.getString(Const.webLinkKey);
        // Callers must store the title under Const.webTitleKey and the address under
        // Const.webLinkKey before starting this activity. The title is shown upper-cased.
        tvTitle.setText(tinyDB.getString(Const.webTitleKey).toUpperCase());
        loadPage(tinyDB.getString(Const.webLinkKey));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "WebViewActivity");
    }
}
