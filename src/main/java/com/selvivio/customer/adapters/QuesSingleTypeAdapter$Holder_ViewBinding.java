/*
 * Connects the holder's radioButton field to the row view with id radioButton, and clears it again
 * in unbind.
 */
package com.selvivio.customer.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class QuesSingleTypeAdapter$Holder_ViewBinding implements Unbinder {
  private QuesSingleTypeAdapter.Holder target;

  public QuesSingleTypeAdapter$Holder_ViewBinding(QuesSingleTypeAdapter.Holder target, View source) 
    {
    this.target = target;

    // The lookup is required, so a row layout without a RadioButton of that id fails here with an
    // exception naming the field.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind()
 
{
    QuesSingleTypeAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
