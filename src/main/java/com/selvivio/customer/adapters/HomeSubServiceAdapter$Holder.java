package com.selvivio.customer.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Its only constructor passes no item view to RecyclerView.ViewHolder.
 */
class HomeSubServiceAdapter$Holder extends RecyclerView.ViewHolder {
  protected HomeSubServiceAdapter$Holder() {
    super(null);
  }
}
