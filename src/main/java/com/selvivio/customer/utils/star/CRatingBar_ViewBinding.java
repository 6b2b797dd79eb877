/*
 * Looks up each star and background view of CRatingBar by id in the given source view and stores
 * it in the matching package-private field; unbind clears the same fields. findRequiredViewAsType
 * fails with a message naming the field when a view is missing or has another type, so the
 * inflated layout must contain every id listed here.
 */
package com.selvivio.customer.utils.star;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvivio.customer.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CRatingBar_ViewBinding implements Unbinder {
  private CRatingBar target;

  public CRatingBar_ViewBinding(CRatingBar target, View source) {
    this.target = target;

    target.imgFloatStar = Utils.findRequiredViewAsType(source, R.id.id_imgFloatStar, "field 'imgFloatStar'", ImageView.class);
    target.imgStarOne = Utils.findRequiredViewAsType(source, R.id.id_imgStarOne, "field 'imgStarOne'", ImageView.class);
    target.imgStarTwo = Utils.findRequiredViewAsType(source, R.id.id_imgStarTwo, "field 'imgStarTwo'", ImageView.class);
    target.imgStarThree = Utils.findRequiredViewAsType(source, R.id.id_imgStarThree, "field 'imgStarThree'", ImageView.class);
    target.imgStarFour = Utils.findRequiredViewAsType(source, R.id.id_imgStarFour, "field 'imgStarFour'", ImageView.class);
    target.imgStarFive = Utils.findRequiredViewAsType(source, R.id.id_imgStarFive, "field 'imgStarFive'", ImageView.class);
    target.backStar5 = Utils.findRequiredViewAsType(source, R.id.installed, "field 'backStar5'", ConstraintLayout.class);
    target.backStar4 = Utils.findRequiredViewAsType(source, R.id.will_install, "field 'backStar4'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Every field assigned in the constructor is set back to null here; the target reference
    // itself is kept.
    CRatingBar target = this.target;

    target.imgFloatStar = null;
    target.imgStarOne = null;
    target.imgStarTwo = null;
    target.imgStarThree = null;
    target.imgStarFour = null;
    target.imgStarFive = null;
    target.backStar5 = null;
    target.backStar4 = null;

  }
}
