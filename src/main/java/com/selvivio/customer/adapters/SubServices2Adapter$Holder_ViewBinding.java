/*
 * Fills a sub-service holder's icon and name fields by id, throwing with the field name if the row
 * layout lacks either id or the view has another type.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SubServices2Adapter$Holder_ViewBinding implements Unbinder {

    public SubServices2Adapter$Holder_ViewBinding(SubServices2Adapter$Holder target, View source) {
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
