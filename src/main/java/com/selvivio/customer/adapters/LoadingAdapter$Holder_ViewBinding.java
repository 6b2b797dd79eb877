/*
 * Fills a loading row holder's three progress-bar fields by id; ButterKnife.bind finds this class
 * by the holder's class name plus "_ViewBinding".
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class LoadingAdapter$Holder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if the row layout lacks the id or the view is not a ProgressBar, naming
     * the field in the message.
     */
    public LoadingAdapter$Holder_ViewBinding(LoadingAdapter.Holder target, View source) {
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'progressBar2'", ProgressBar.class);
        target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'progressBar3'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The holder keeps its spinners as long as its row lives.
    }
}
