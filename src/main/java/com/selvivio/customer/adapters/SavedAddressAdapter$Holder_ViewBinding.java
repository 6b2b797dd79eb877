/*
 * Fills a saved-address row's address text and its edit and delete icons by id.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SavedAddressAdapter$Holder_ViewBinding implements Unbinder {

    /**
     * Each lookup throws, naming the field, if the row layout lacks the id or the view is not of
     * the given type.
     */
    public SavedAddressAdapter$Holder_ViewBinding(SavedAddressAdapter.Holder target, View source) {
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
