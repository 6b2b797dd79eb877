/*
 * Wires CancelJobActivity's view fields and three click handlers to the views under a root. The
 * views are looked up by id and assigned straight onto the activity. ivBack, bt_next and bt_pre
 * get debounced listeners that call ivBackClick, btSubmitClick and onPreClick. unbind clears the
 * target and detaches all three listeners.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selvivio.customer.R;

public class CancelJobActivity_ViewBinding implements Unbinder {
    private CancelJobActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View ivBackView;
    private View submitView;
    private View preBackView;

    public CancelJobActivity_ViewBinding(CancelJobActivity target, View source) {
        this.target = target;

        // The field tvTitle is bound from the id tvTilte; a missing or mistyped view throws
        // IllegalStateException with the given description.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTilte, "field 'tvTitle'", TextView.class);
        target.tvQues = Utils.findRequiredViewAsType(source, R.id.tvQues, "field 'tvQues'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etReview = Utils.findRequiredViewAsType(source, R.id.etReview, "field 'etReview'", EditText.class);
        View backView = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBackClick'");
        target.ivBack = Utils.castView(backView, R.id.ivBack, "field 'ivBack'", ImageView.class);
        ivBackView = backView;
        // Debounced, so a tap that arrives before the previous click is processed is dropped.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBackClick();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
        // Bound only as the click target for btSubmitClick: the forward button (bt_next).
        View view = Utils.findRequiredView(source, R.id.bt_next, "method 'btSubmitClick'");
        submitView = view;
        // The debounce keeps a fast double tap from calling btSubmitClick twice, which would send
        // the cancel request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btSubmitClick();
            }
        });
        // The second back control (bt_pre), routed to onPreClick.
        View view2 = Utils.findRequiredView(source, R.id.bt_pre, "method 'onPreClick'");
        preBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPreClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        ivBackView.setOnClickListener(null);
        submitView.setOnClickListener(null);
        preBackView.setOnClickListener(null);
    }
}
