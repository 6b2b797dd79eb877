/*
 * ButterKnife Unbinder paired with the review holder: the constructor looks up the required tvName
 * TextView in the row view, and unbind has no references to clear.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class CustReviewAdapter$Holder_ViewBinding implements Unbinder {
    public CustReviewAdapter$Holder_ViewBinding(CustReviewAdapter$Holder custReviewAdapter$Holder, View view) {
        TextView tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
