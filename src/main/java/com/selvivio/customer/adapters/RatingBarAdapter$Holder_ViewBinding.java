/*
 * Fills a rating row's star image view by id, throwing with the field name in the message if the
 * layout lacks it or it is not an ImageView.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class RatingBarAdapter$Holder_ViewBinding implements Unbinder {

    public RatingBarAdapter$Holder_ViewBinding(RatingBarAdapter.Holder target, View source) {
        target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
