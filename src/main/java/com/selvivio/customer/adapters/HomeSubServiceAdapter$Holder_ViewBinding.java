/*
 * Looks up the required ivIcon image view in the source view through ButterKnife's Utils, which
 * throws if the layout has no such view of that type.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class HomeSubServiceAdapter$Holder_ViewBinding implements Unbinder {
  public HomeSubServiceAdapter$Holder_ViewBinding(HomeSubServiceAdapter$Holder target,
      View source) {
	ImageView ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
	  throw null;
  }

  public void unbind() {
    throw new RuntimeException("Stub!");
  }
}
