/*
 * Fills a review-option row's text view and its surrounding layout by id; each lookup throws,
 * naming the field, if the id is missing or the view has another type.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ReviewsAdapter$Holder_ViewBinding implements Unbinder {

    public ReviewsAdapter$Holder_ViewBinding(ReviewsAdapter.Holder target, View source) {
        target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
