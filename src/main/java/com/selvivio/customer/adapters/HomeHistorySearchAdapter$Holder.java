/*
 * Minimal RecyclerView.ViewHolder whose constructor only passes the row view to its superclass.
 */
package com.selvivio.customer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class HomeHistorySearchAdapter$Holder extends RecyclerView.ViewHolder {
    protected HomeHistorySearchAdapter$Holder(View itemView) {
        super(itemView);
    }
}
