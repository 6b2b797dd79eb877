package com.selvivio.customer.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder type passed to HomeSubServiceAdapter$Holder_ViewBinding as its binding target.
 */
class HomeSubServiceAdapter$Holder extends RecyclerView.ViewHolder {
  protected HomeSubServiceAdapter$Holder(View itemView) {
    super(itemView);
  }
}
