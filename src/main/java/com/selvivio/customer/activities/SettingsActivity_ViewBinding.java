/*
 * Connects a SettingsActivity to its layout. The constructor fills the title and three switch
 * fields and routes back-icon clicks to ivBackClick; unbind clears the fields and the listener.
 * The switches get no listeners here; SettingsActivity attaches its own in bindSwitchListeners.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    private View viewIvBack;

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.sEmail = Utils.findRequiredViewAsType(source, R.id.s_email, "field 'sEmail'", Switch.class);
        target.sSMS = Utils.findRequiredViewAsType(source, R.id.s_sms, "field 'sSMS'", Switch.class);
        target.sApp = Utils.findRequiredViewAsType(source, R.id.s_app, "field 'sApp'", Switch.class);
        // The back icon has no field, so the view is held in viewIvBack only so that unbind can
        // remove its listener.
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
        SettingsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes a second unbind throw above.
        this.target = null;

        target.tvTitle = null;
        target.sEmail = null;
        target.sSMS = null;
        target.sApp = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
