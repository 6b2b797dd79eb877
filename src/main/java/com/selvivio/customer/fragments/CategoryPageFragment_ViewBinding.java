/*
 * Binds sixteen views from a category page layout onto fields of a CategoryPageFragment, and
 * clears them again. The constructor looks up each id under the source view with
 * Utils.findRequiredViewAsType and stores the result on the target. That lookup fails rather than
 * returning null when a view is missing or has the wrong type. There are four slots, numbered 0 to
 * 3, and each gets an image, a name label, an item container and a disable container. unbind nulls
 * the same fields and must be called only once.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class CategoryPageFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, and null afterwards; a null here is how unbind detects a
   * second call.
   */
  private CategoryPageFragment target;

  /**
   * source must be the root of a layout that contains every id below, or construction stops at the
   * first missing one.
   */
  public CategoryPageFragment_ViewBinding(CategoryPageFragment target, View source) {
    this.target = target;

    target.imgProfile0 = Utils.findRequiredViewAsType(source, R.id.img_profile_0, "field 'imgProfile0'", ImageView.class);
    target.tvCatName0 = Utils.findRequiredViewAsType(source, R.id.tv_cat_name_0, "field 'tvCatName0'", TextView.class);
    target.imgProfile1 = Utils.findRequiredViewAsType(source, R.id.img_profile_1, "field 'imgProfile1'", ImageView.class);
    target.tvCatName1 = Utils.findRequiredViewAsType(source, R.id.tv_cat_name_1, "field 'tvCatName1'", TextView.class);
    target.imgProfile2 = Utils.findRequiredViewAsType(source, R.id.img_profile_2, "field 'imgProfile2'", ImageView.class);
    target.tvCatName2 = Utils.findRequiredViewAsType(source, R.id.tv_cat_name_2, "field 'tvCatName2'", TextView.class);
    target.imgProfile3 = Utils.findRequiredViewAsType(source, R.id.img_profile_3, "field 'imgProfile3'", ImageView.class);
    target.tvCatName3 = Utils.findRequiredViewAsType(source, R.id.tv_cat_name_3, "field 'tvCatName3'", TextView.class);
    // The item containers are fetched in the order 1, 2, 3, 0 and the disable containers from 3
    // down to 0; each lookup is independent, so the order has no effect.
    target.llItem1 = Utils.findRequiredViewAsType(source, R.id.ll_item_1, "field 'llItem1'", ConstraintLayout.class);
    target.llItem2 = Utils.findRequiredViewAsType(source, R.id.ll_item_2, "field 'llItem2'", ConstraintLayout.class);
    target.llItem3 = Utils.findRequiredViewAsType(source, R.id.ll_item_3, "field 'llItem3'", ConstraintLayout.class);
    target.llItem0 = Utils.findRequiredViewAsType(source, R.id.ll_item_0, "field 'llItem0'", ConstraintLayout.class);
    target.llDisable3 = Utils.findRequiredViewAsType(source, R.id.ll_disable_3, "field 'llDisable3'", ConstraintLayout.class);
    target.llDisable2 = Utils.findRequiredViewAsType(source, R.id.ll_disable_2, "field 'llDisable2'", ConstraintLayout.class);
    target.llDisable1 = Utils.findRequiredViewAsType(source, R.id.ll_disable_1, "field 'llDisable1'", ConstraintLayout.class);
    target.llDisable0 = Utils.findRequiredViewAsType(source, R.id.ll_disable_0, "field 'llDisable0'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CategoryPageFragment target = this.target;
    // A repeated unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) {
    throw new IllegalStateException("Bindings already cleared.");
    }
  this.target = null;

    // Clearing each field stops the fragment from holding on to views of a layout it no longer
    // shows.
    target.imgProfile0 = null;
    target.tvCatName0 = null;
    target.imgProfile1 = null;
    target.tvCatName1 = null;
    target.imgProfile2 = null;
    target.tvCatName2 = null;
    target.imgProfile3 = null;
    target.tvCatName3 = null;
    target.llItem1 = null;
    target.llItem2 = null;
    target.llItem3 = null;
    target.llItem0 = null;
    target.llDisable3 = null;
    target.llDisable2 = null;
    target.llDisable1 = null;
    target.llDisable0 = null;
  }
}
