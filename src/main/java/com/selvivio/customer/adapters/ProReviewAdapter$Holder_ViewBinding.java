/*
 * Fills a review row holder's name, comment, date and sub-service text views and its mood icon by
 * id.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ProReviewAdapter$Holder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws if its id is missing from the row layout or the view has another type,
     * naming the field in the message; the five lookups do not depend on each other.
     */
    public ProReviewAdapter$Holder_ViewBinding(ProReviewAdapter.Holder target, View source) {
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ivHappy = Utils.findRequiredViewAsType(source, R.id.iv_happy, "field 'ivHappy'", ImageView.class);
        target.tvSubservice = Utils.findRequiredViewAsType(source, R.id.tv_subservice, "field 'tvSubservice'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
