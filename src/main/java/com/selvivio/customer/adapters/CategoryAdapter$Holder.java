/*
 * Minimal RecyclerView.ViewHolder whose constructor only passes the row view upward.
 */
package com.selvivio.customer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CategoryAdapter$Holder extends RecyclerView.ViewHolder {
    protected CategoryAdapter$Holder(View itemView) {
        super(itemView);
    }
}
