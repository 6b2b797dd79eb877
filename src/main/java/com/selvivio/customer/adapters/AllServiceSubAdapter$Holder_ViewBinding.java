/*
 * Binds AllServiceSubAdapter's title row holder: the constructor stores the holder and fills its
 * tvTitle from the row view, and unbind clears that field again.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class AllServiceSubAdapter$Holder_ViewBinding implements Unbinder {
    private AllServiceSubAdapter.Holder target;

    public AllServiceSubAdapter$Holder_ViewBinding(AllServiceSubAdapter.Holder holder, View view) {
        this.target = holder;
        // Throws if R.id.tvTitle is missing or is not a TextView.
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AllServiceSubAdapter.Holder holder = target;
        // Nulling target first turns a repeat unbind into a no-op.
        target = null;
        if (holder != null) {
            holder.tvTitle = null;
        }
    }
}
