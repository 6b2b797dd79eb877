/*
 * Connects a SelectQuoteActivity to its inflated layout. The constructor looks up the title text,
 * the list and the continue button by id into the activity's fields, and wires the back icon to
 * ivBackClick; unbind reverses that. Construction must come first, and unbind may run only once
 * per instance.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SelectQuoteActivity_ViewBinding implements Unbinder {
    private SelectQuoteActivity target;

    private View viewIvBack;

    public SelectQuoteActivity_ViewBinding(SelectQuoteActivity target, View source) {
        this.target = target;

        View view;
        target.tvTilte = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTilte'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.btContinue = Utils.findRequiredViewAsType(source, R.id.btContinue, "field 'btContinue'", Button.class);
        // The back icon has no target field, so it is kept only in viewIvBack, which lets unbind
        // still detach its listener.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectQuoteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the null check above.
        this.target = null;

        target.tvTilte = null;
        target.recyclerView = null;
        target.btContinue = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
