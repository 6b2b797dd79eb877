package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HomePopularSubAdapter$Holder_ViewBinding implements Unbinder {
  private HomePopularSubAdapter.Holder target;

  public HomePopularSubAdapter$Holder_ViewBinding(HomePopularSubAdapter.Holder target, View source) {
    this.target = target;

    target.imgSubProf = Utils.findRequiredViewAsType(source, 2131231227, "field 'imgSubProf'", ImageView.class);
    target.tvSubPrice = Utils.findRequiredViewAsType(source, 2131231960, "field 'tvSubPrice'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, 2131231961, "field 'tvSubTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, 2131231359, "field 'llItem'", ConstraintLayout.class);
  }

  /**
   * Clearing the fields drops the holder's view references. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    HomePopularSubAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSubProf = null;
    target.tvSubPrice = null;
    target.tvSubTitle = null;
    target.llItem = null;
  }
}
