/*
 * Binds CityAdapter's row holder: the constructor stores it and fills llItem and tvName from the
 * row view, throwing if either id is missing or has the wrong type; unbind drops the holder and
 * clears both fields.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class CityAdapter$Holder_ViewBinding implements Unbinder {
    private CityAdapter.Holder target;

    public CityAdapter$Holder_ViewBinding(CityAdapter.Holder holder, View view) {
        this.target = holder;
        holder.llItem = Utils.findRequiredViewAsType(view, R.id.llItem, "field 'llItem'", ConstraintLayout.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        CityAdapter.Holder holder = target;
        // Nulling target first makes a repeat unbind a no-op.
        target = null;
        if (holder != null) {
            holder.llItem = null;
            holder.tvName = null;
        }
    }
}
