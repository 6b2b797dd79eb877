/*
 * Minimal RecyclerView.ViewHolder whose constructor only passes the row view upward.
 */
package com.selvivio.customer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class CustReviewAdapter$Holder extends RecyclerView.ViewHolder {
    protected CustReviewAdapter$Holder(View itemView) {
        super(itemView);
    }
}
