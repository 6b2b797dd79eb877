/*
 * Connects the single checkBox field of a QuesMultipleTypeAdapter.Holder to the row view, and
 * nulls it on unbind. A second unbind throws IllegalStateException.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class QuesMultipleTypeAdapter$Holder_ViewBinding implements Unbinder {
  private QuesMultipleTypeAdapter.Holder target;

  public QuesMultipleTypeAdapter$Holder_ViewBinding(QuesMultipleTypeAdapter.Holder target,
      View source) {
    this.target = target;

    // The row layout must contain a CheckBox with the id checkBox, or construction fails.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    QuesMultipleTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
