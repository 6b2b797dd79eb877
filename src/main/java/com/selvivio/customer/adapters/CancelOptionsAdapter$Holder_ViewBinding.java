/*
 * Binds CancelOptionsAdapter's row holder: the constructor stores it and fills tvOption and
 * checkBox from the row view, throwing if either id is missing or has the wrong type; unbind
 * clears the stored holder, then both fields.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class CancelOptionsAdapter$Holder_ViewBinding implements Unbinder {
    private CancelOptionsAdapter.Holder target;

    public CancelOptionsAdapter$Holder_ViewBinding(CancelOptionsAdapter.Holder holder, View view) {
        this.target = holder;
        holder.tvOption = Utils.findRequiredViewAsType(view, R.id.tvOption, "field 'tvOption'", TextView.class);
        holder.checkBox = Utils.findRequiredViewAsType(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CancelOptionsAdapter.Holder holder = target;
        // Nulling target first makes a repeat unbind a no-op.
        target = null;
        if (holder != null) {
            holder.tvOption = null;
            holder.checkBox = null;
        }
    }
}
