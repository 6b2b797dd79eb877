/*
 * Binds AllServiceSubAdapter's subservice row holder: the constructor stores the holder and fills
 * tvText and llSubItem from the row view, and unbind drops the stored holder and clears both
 * fields.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class AllServiceSubAdapter$SubHolder_ViewBinding implements Unbinder {
    private AllServiceSubAdapter.SubHolder target;

    public AllServiceSubAdapter$SubHolder_ViewBinding(AllServiceSubAdapter.SubHolder subHolder, View view) {
        this.target = subHolder;
        subHolder.tvText = Utils.findRequiredViewAsType(view, R.id.tvText, "field 'tvText'", TextView.class);
        // llSubItem is the container that SubHolder.bind makes clickable; a missing id or a view
        // that is not a ConstraintLayout throws here.
        subHolder.llSubItem = Utils.findRequiredViewAsType(view, R.id.llSubItem, "field 'llSubItem'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AllServiceSubAdapter.SubHolder subHolder = target;
        // Reading and nulling target first makes a repeat unbind a no-op.
        target = null;
        if (subHolder != null) {
            subHolder.tvText = null;
            subHolder.llSubItem = null;
        }
    }
}
