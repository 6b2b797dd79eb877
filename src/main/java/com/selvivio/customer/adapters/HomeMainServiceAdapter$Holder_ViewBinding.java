/*
 * ButterKnife Unbinder paired with the main service holder: the constructor looks up the required
 * ivIcon ImageView in the row view, and unbind has no references to clear.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class HomeMainServiceAdapter$Holder_ViewBinding implements Unbinder {
    public HomeMainServiceAdapter$Holder_ViewBinding(HomeMainServiceAdapter$Holder homeMainServiceAdapter$Holder, View view) {
        ImageView ivIcon = Utils.findRequiredViewAsType(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
