package com.selvivio.customer.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type passed to HomeHistorySearchAdapter$Holder_ViewBinding as its binding target.
 */
class HomeHistorySearchAdapter$Holder extends RecyclerView.ViewHolder {
    protected HomeHistorySearchAdapter$Holder() {
        super(null);
    }
}
