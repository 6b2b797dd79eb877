/*
 * Binds HomeBannersAdapter's row holder: the constructor stores it and fills imgBannerTitle,
 * ivBanner and tvSubject from the row view, throwing if any id is missing or has the wrong type;
 * unbind drops the holder, then clears all three fields.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class HomeBannersAdapter$Holder_ViewBinding implements Unbinder {
    private HomeBannersAdapter.Holder target;

    public HomeBannersAdapter$Holder_ViewBinding(HomeBannersAdapter.Holder holder, View view) {
        this.target = holder;
        holder.imgBannerTitle = Utils.findRequiredViewAsType(view, R.id.imgBannerTitle, "field 'imgBannerTitle'", ImageView.class);
        holder.ivBanner = Utils.findRequiredViewAsType(view, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        holder.tvSubject = Utils.findRequiredViewAsType(view, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeBannersAdapter.Holder holder = target;
        // Nulling target first makes a repeat unbind a no-op, because the null check then skips
        // the field clearing.
        target = null;
        if (holder != null) {
            holder.imgBannerTitle = null;
            holder.ivBanner = null;
            holder.tvSubject = null;
        }
    }
}
