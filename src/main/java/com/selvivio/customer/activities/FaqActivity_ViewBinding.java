/*
 * Binds FaqActivity's title text and FAQ list by id and sends clicks on the back icon to
 * ivBackClick through a debouncing listener. unbind clears both fields, removes the listener and
 * leaves the target null, so later calls do nothing.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.selvivio.customer.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FaqActivity_ViewBinding implements Unbinder {
    private FaqActivity target;
    private View viewBack;

    public FaqActivity_ViewBinding(final FaqActivity faqActivity, View view) {
        this.target = faqActivity;
        faqActivity.tvTilte = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTilte'", TextView.class);
        // The list uses id rec_faq while the field is named recyclerView. A missing or wrongly
        // typed view throws when the binding is built.
        faqActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.rec_faq, "field 'recyclerView'", RecyclerView.class);
        View backView = Utils.findRequiredView(view, R.id.iv_back, "method 'ivBackClick'");
        this.viewBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                faqActivity.ivBackClick();
            }
        });
    }

    public void unbind() {
        FaqActivity faqActivity = this.target;
        if (faqActivity != null) {
            this.target = null;
            faqActivity.tvTilte = null;
            faqActivity.recyclerView = null;
            this.viewBack.setOnClickListener((View.OnClickListener) null);
            this.viewBack = null;
        }
    }
}
