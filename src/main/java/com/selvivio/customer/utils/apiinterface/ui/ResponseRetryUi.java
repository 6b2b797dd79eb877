/*
 * Switches a screen between three views found by id under one root: a progress layout, the main
 * content layout and a retry panel. Loading animates the progress in. Loaded hides progress and
 * retry and animates the content in. Retry hides the content and, unless retry mode is disabled,
 * shows the retry panel wired to the caller's listener. Every layout id must exist under the root,
 * because the constructor calls setVisibility on the results.
 */
package com.selvivio.customer.utils.apiinterface.ui;

import android.view.View;

import com.selvivio.customer.R;

import app.helpers.ErrorHighlighter;

public class ResponseRetryUi extends ResponseUi
{
    private boolean disableRetryMode = false;
    ErrorHighlighter anim = new ErrorHighlighter();

    private View progressLayout, dataLayout;
    private View lytRetry, btnRetry;

    public ResponseRetryUi(View viewRoot) {
        progressLayout = viewRoot.findViewById(R.id.loading_progress);
        dataLayout = viewRoot.findViewById(R.id.lyt_main_content);
        lytRetry = viewRoot.findViewById(R.id.lyt_retry);
        btnRetry = viewRoot.findViewById(R.id.btn_retry);

        // Retry panel and spinner start hidden; the content layout keeps the visibility the layout
        // file gave it.
        lytRetry.setVisibility(View.GONE);
        progressLayout.setVisibility(View.GONE);
    }

    private ResponseRetryUi disableRetryUi() {
        disableRetryMode = true;
        return this;
    }

    @Override
    public void loadedMode()
    {
        this.lytRetry.setVisibility(View.GONE);
        this.progressLayout.setVisibility(View.GONE);

        anim.showAnimated(dataLayout);
    }

    @Override
    public void loadingMode()
    {
        // The content layout is not hidden here, so a reload keeps any content already shown.
        anim.showAnimated(progressLayout);
        this.lytRetry.setVisibility(View.GONE);
    }

    @Override
    public void retryMode(final View.OnClickListener retryBtnListener)
    {
        this.dataLayout.setVisibility(View.GONE);

        if(!disableRetryMode)
        {
            this.progressLayout.setVisibility(View.GONE);
            this.dataLayout.setVisibility(View.GONE);

            anim.showAnimated(lytRetry);
            // The panel and its button get the same listener, so a tap on either triggers the
            // retry.
            lytRetry.setOnClickListener(retryBtnListener);
            btnRetry.setOnClickListener(retryBtnListener);
        }
    }
}
