package com.selvivio.customer.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type that AddressAdapter$Holder_ViewBinding takes as its binding target.
 */
class AddressAdapter$Holder extends RecyclerView.ViewHolder {
    protected AddressAdapter$Holder() {
        super(null);
    }
}
