/*
 * Fills the single image view of a previous-job row by id, throwing with ivImage2 in the message
 * if the layout lacks it or it is not an ImageView.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class PreviousJobsAdapter$Holder_ViewBinding implements Unbinder {

    public PreviousJobsAdapter$Holder_ViewBinding(PreviousJobsAdapter.Holder target, View source) {
        target.ivImage2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
