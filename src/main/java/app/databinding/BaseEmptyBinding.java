/*
 * Abstract binding with no view fields of its own that only forwards its constructor arguments to
 * NoVariableBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends NoVariableBinding {
    protected BaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
