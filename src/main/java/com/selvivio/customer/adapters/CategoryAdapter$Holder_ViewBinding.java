/*
 * ButterKnife Unbinder paired with the category holder: the constructor looks up the required
 * imgProfile ImageView in the row view, and unbind has no references to clear.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class CategoryAdapter$Holder_ViewBinding implements Unbinder {
    public CategoryAdapter$Holder_ViewBinding(CategoryAdapter$Holder categoryAdapter$Holder, View view) {
        ImageView imgProfile = Utils.findRequiredViewAsType(view, R.id.imgProfile, "field 'imgProfile'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind() {
    }
}
