/*
 * Binds the title, service text, five cost rows and scroll container of PreRequestChartData from
 * the inflated source view. Taps on ivBack and btContinue are routed to the activity's ivBackClick
 * and btContinueClick. Every lookup is required, so a missing id or a view of another class throws
 * IllegalStateException and stops the constructor at that point.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class PreRequestChartData_ViewBinding implements Unbinder {
    public PreRequestChartData_ViewBinding(final PreRequestChartData target, View source) {
        target.tvTitle =  Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvServiceText =  Utils.findRequiredViewAsType(source, R.id.tvServiceText, "field 'tvServiceText'", TextView.class);
        // The cost texts are bound in the order 1, 3, 4, 2, 5. The order has no effect on the
        // result, since each id is looked up on its own.
        target.tvCost1 =  Utils.findRequiredViewAsType(source, R.id.tvCost1, "field 'tvCost1'", TextView.class);
        target.tvCost3 =  Utils.findRequiredViewAsType(source, R.id.tvCost3, "field 'tvCost3'", TextView.class);
        target.tvCost4 =  Utils.findRequiredViewAsType(source, R.id.tvCost4, "field 'tvCost4'", TextView.class);
        target.tvCost2 =  Utils.findRequiredViewAsType(source, R.id.tvCost2, "field 'tvCost2'", TextView.class);
        target.tvCost5 =  Utils.findRequiredViewAsType(source, R.id.tvCost5, "field 'tvCost5'", TextView.class);
        target.llCost1 =  Utils.findRequiredViewAsType(source, R.id.llCost1, "field 'llCost1'", ConstraintLayout.class);
        target.llCost2 =  Utils.findRequiredViewAsType(source, R.id.llCost2, "field 'llCost2'", ConstraintLayout.class);
        target.llCost3 =  Utils.findRequiredViewAsType(source, R.id.llCost3, "field 'llCost3'", ConstraintLayout.class);
        target.llCost4 =  Utils.findRequiredViewAsType(source, R.id.llCost4, "field 'llCost4'", ConstraintLayout.class);
        target.llCost5 =  Utils.findRequiredViewAsType(source, R.id.llCost5, "field 'llCost5'", ConstraintLayout.class);
        target.mainContainer =  Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", NestedScrollView.class);
        // The two buttons are not kept as fields. The debouncing listener drops a second tap that
        // arrives before its re-enable task runs on the main thread.
        Utils.findRequiredView(source, R.id.ivBack, "method 'ivBackClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        Utils.findRequiredView(source, R.id.btContinue, "method 'btContinueClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btContinueClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
