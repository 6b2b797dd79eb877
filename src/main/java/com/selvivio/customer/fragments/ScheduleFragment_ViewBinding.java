/*
 * Binds ScheduleFragment's date and time cards, their labels, an info view, an info layout and the
 * previous and continue buttons to an inflated layout. cvDate1 and cvTime1 to cvTime4 are both
 * stored in fragment fields and given click handlers. cvDate2 to cvDate4, btPre and btContinue get
 * handlers only, and their views are kept only in this class's private fields. Each handler is a
 * DebouncingOnClickListener that calls the matching method on the fragment, so the fragment must
 * provide cvDate1Click to cvDate4Click, cvTime1Click to cvTime4Click, btPreClick and
 * btContinueClick.
 */
package com.selvivio.customer.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are assigned and whose click methods the listeners call.
   */
  private ScheduleFragment target;

  /**
   * The private view fields hold the clickable views that the listeners were attached to.
   */
  private View cvDate1View;

  private View cvTime1View;

  private View cvTime2View;

  private View cvTime3View;

  private View cvTime4View;

  private View cvDate2View;

  private View cvDate3View;

  private View cvDate4View;

  private View btPreView;

  private View btContinueView;

  /**
   * Any id missing from the layout makes its required lookup throw, naming the field or method
   * from the description string.
   */
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the cvDate1 field and its click target, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.cvDate1, "field 'cvDate1' and method 'cvDate1Click'");
    target.cvDate1 = Utils.castView(view, R.id.cvDate1, "field 'cvDate1'", CardView.class);
    cvDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvDate1Click();
      }
    });
    // The date and time labels, tvInfo and llSchInfo are display-only and get no listeners.
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tvDate1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tvDate2, "field 'tvDate2'", TextView.class);
    target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tvDate3, "field 'tvDate3'", TextView.class);
    target.tvDate4 = Utils.findRequiredViewAsType(source, R.id.tvDate4, "field 'tvDate4'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tvTime2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tvTime3, "field 'tvTime3'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tvTime4, "field 'tvTime4'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.llSchInfo = Utils.findRequiredViewAsType(source, R.id.llSchInfo, "field 'llSchInfo'", ConstraintLayout.class);
    // Each time card follows the same pattern as cvDate1: find it, cast it to CardView, keep it,
    // then attach its handler.
    view = Utils.findRequiredView(source, R.id.cvTime1, "field 'cvTime1' and method 'cvTime1Click'");
    target.cvTime1 = Utils.castView(view, R.id.cvTime1, "field 'cvTime1'", CardView.class);
    cvTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvTime1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTime2, "field 'cvTime2' and method 'cvTime2Click'");
    target.cvTime2 = Utils.castView(view, R.id.cvTime2, "field 'cvTime2'", CardView.class);
    cvTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvTime2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTime3, "field 'cvTime3' and method 'cvTime3Click'");
    target.cvTime3 = Utils.castView(view, R.id.cvTime3, "field 'cvTime3'", CardView.class);
    cvTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvTime3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTime4, "field 'cvTime4' and method 'cvTime4Click'");
    target.cvTime4 = Utils.castView(view, R.id.cvTime4, "field 'cvTime4'", CardView.class);
    cvTime4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvTime4Click();
      }
    });
    // This card has no fragment field, so the lookup is untyped and the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.cvDate2, "method 'cvDate2Click'");
    cvDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvDate2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDate3, "method 'cvDate3Click'");
    cvDate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvDate3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDate4, "method 'cvDate4Click'");
    cvDate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cvDate4Click();
      }
    });
    // The previous and continue buttons are bound only for their clicks and are never assigned to
    // the fragment.
    view = Utils.findRequiredView(source, R.id.btPre, "method 'btPreClick'");
    btPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btPreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btContinue, "method 'btContinueClick'");
    btContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btContinueClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Bound views and listeners are not released.
  }
}
