/*
 * Connects each view field of QuestionsAdapter.Holder to the view with the matching id inside one
 * question row, and clears all of them again in unbind. The constructor runs the lookups against
 * the row view it is given. unbind nulls the stored target before the fields, so a second call
 * finds no target and throws. The fields set here must match the views declared in the holder,
 * since every lookup is required.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class QuestionsAdapter$Holder_ViewBinding implements Unbinder {
  private QuestionsAdapter.Holder target;

  /**
   * The holder is stored first so that unbind can later find it and clear its fields.
   */
  public QuestionsAdapter$Holder_ViewBinding(QuestionsAdapter.Holder target, View source) {
    this.target = target;

    // Every lookup is required: if the row layout lacks the id or the view has another type, the
    // lookup fails with an exception naming the field, so ques_row must contain all twenty views.
    target.llOuter = Utils.findRequiredViewAsType(source, R.id.ll_outer, "field 'llOuter'", LinearLayout.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'etAnswer'", EditText.class);
    target.llIncDec = Utils.findRequiredViewAsType(source, R.id.ll_inc_dec, "field 'llIncDec'", LinearLayout.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // vLine is declared as a plain View, so it is found without a type cast.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llWorkers = Utils.findRequiredViewAsType(source, R.id.ll_workers, "field 'llWorkers'", LinearLayout.class);
    target.ivManMinus = Utils.findRequiredViewAsType(source, R.id.iv_man_minus, "field 'ivManMinus'", ImageView.class);
    target.ivManPlus = Utils.findRequiredViewAsType(source, R.id.iv_man_plus, "field 'ivManPlus'", ImageView.class);
    target.tvManValue = Utils.findRequiredViewAsType(source, R.id.tv_man_value, "field 'tvManValue'", TextView.class);
    target.ivWomenMinus = Utils.findRequiredViewAsType(source, R.id.iv_women_minus, "field 'ivWomenMinus'", ImageView.class);
    target.ivWomenPlus = Utils.findRequiredViewAsType(source, R.id.iv_women_plus, "field 'ivWomenPlus'", ImageView.class);
    target.tvWomenValue = Utils.findRequiredViewAsType(source, R.id.tv_women_value, "field 'tvWomenValue'", TextView.class);
    target.ivAnyMinus = Utils.findRequiredViewAsType(source, R.id.iv_any_minus, "field 'ivAnyMinus'", ImageView.class);
    target.ivAnyPlus = Utils.findRequiredViewAsType(source, R.id.iv_any_plus, "field 'ivAnyPlus'", ImageView.class);
    target.tvAnyValue = Utils.findRequiredViewAsType(source, R.id.tv_any_value, "field 'tvAnyValue'", TextView.class);
    target.ivQuesImage = Utils.findRequiredViewAsType(source, R.id.iv_ques_image, "field 'ivQuesImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionsAdapter.Holder target = this.target;
    // A second unbind call lands here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views after unbinding.
    target.llOuter = null;
    target.rvOptions = null;
    target.tvQuestion = null;
    target.etAnswer = null;
    target.llIncDec = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.tvValue = null;
    target.vLine = null;
    target.llWorkers = null;
    target.ivManMinus = null;
    target.ivManPlus = null;
    target.tvManValue = null;
    target.ivWomenMinus = null;
    target.ivWomenPlus = null;
    target.tvWomenValue = null;
    target.ivAnyMinus = null;
    target.ivAnyPlus = null;
    target.tvAnyValue = null;
    target.ivQuesImage = null;
  }
}
