/*
 * Abstract binding with no view fields of its own; the constructor only passes its arguments on to
 * NoVariableBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends NoVariableBinding {


  protected EmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);

  }

}
