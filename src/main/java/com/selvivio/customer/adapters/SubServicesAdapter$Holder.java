/*
 * Holds a sub-service row's name text and icon, both filled when the constructor calls
 * ButterKnife.bind, which finds SubServicesAdapter$Holder_ViewBinding by this class's name.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;

class SubServicesAdapter$Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    protected SubServicesAdapter$Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
