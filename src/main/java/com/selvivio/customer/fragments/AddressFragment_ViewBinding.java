/*
 * Connects AddressFragment's annotated fields and click handlers to views in its inflated layout,
 * and undoes that on unbind. The constructor looks up each required view, assigns it to the
 * fragment, and routes taps on the continue and back buttons to btContinueClick and btPreClick
 * through debouncing listeners. unbind nulls the fields and detaches both listeners, and may be
 * called once.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class AddressFragment_ViewBinding implements Unbinder {
    private AddressFragment target;
    /**
     * Kept only so unbind can remove the listeners; the back button has no field on the fragment.
     */
    private View btContinueView;
    private View preButtonView;

    public AddressFragment_ViewBinding(final AddressFragment target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", NestedScrollView.class);
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rvAddress, "field 'rvAddress'", RecyclerView.class);
        // The description names the field and method that need this view, for the error raised if
        // it is missing.
        View view = Utils.findRequiredView(source, R.id.btContinue, "field 'btContinue' and method 'btContinueClick'");
        target.btContinue = Utils.castView(view, R.id.btContinue, "field 'btContinue'", Button.class);
        btContinueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btContinueClick();
            }
        });
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.etPlace, "field 'etPlace'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btPre, "method 'btPreClick'");
        preButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btPreClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddressFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.rvAddress = null;
        target.btContinue = null;
        target.etPlace = null;

        btContinueView.setOnClickListener(null);
        btContinueView = null;
        preButtonView.setOnClickListener(null);
        preButtonView = null;
    }
}
