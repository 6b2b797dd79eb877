package com.selvivio.customer.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds a sub-service row's name text and icon, filled in by its view binding.
 */
class SubServices2Adapter$Holder extends RecyclerView.ViewHolder {

    @BindView
    TextView tvName;

    @BindView
    ImageView ivIcon;

    protected SubServices2Adapter$Holder() {
        super(null);
    }
}
