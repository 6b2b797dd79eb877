/*
 * ButterKnife Unbinder paired with the address holder: the constructor looks up the required
 * llOuter LinearLayout in the row view, and unbind has no references to clear.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class AddressAdapter$Holder_ViewBinding implements Unbinder {
    public AddressAdapter$Holder_ViewBinding(AddressAdapter$Holder addressAdapter$Holder, View view) {
        LinearLayout llOuter = Utils.findRequiredViewAsType(view, R.id.llOuter, "field 'llOuter'", LinearLayout.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
