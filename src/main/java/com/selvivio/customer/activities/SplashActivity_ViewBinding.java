/*
 * Connects a SplashActivity to its layout. The constructor fills the two background images and the
 * retry row, and unbind clears them, throwing if it runs twice. No click listener is bound here;
 * SplashActivity wires the retry row itself.
 */
package com.selvivio.customer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or its view is of another type.
        target.backgroundOne = Utils.findRequiredViewAsType(source, R.id.ivBackground1, "field 'backgroundOne'", ImageView.class);
        target.backgroundTwo = Utils.findRequiredViewAsType(source, R.id.ivBackground2, "field 'backgroundTwo'", ImageView.class);
        target.lytRedo = Utils.findRequiredViewAsType(source, R.id.lyt_redo, "field 'lytRedo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.backgroundOne = null;
        target.backgroundTwo = null;
        target.lytRedo = null;
    }
}
