/*
 * A binding with nothing to bind: it never reports pending work, and executeBindings and
 * invalidateAll do nothing.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of custome_view_base, a ConstraintLayout with no bound views of its own.
 */
public class ConstraintRootBinding extends NoVariableBinding {
    /**
     * Clears the root view's tag before setRootTag attaches this binding, with a local field count
     * of 0 because nothing is observed.
     */
    public ConstraintRootBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    protected ConstraintRootBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
