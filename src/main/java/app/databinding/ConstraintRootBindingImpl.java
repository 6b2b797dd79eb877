/*
 * Binds a layout whose root is a ConstraintLayout and which has no variables or expressions. The
 * public constructor maps the root view into a one-slot array, and the private constructor stores
 * that view, registers this binding on it and marks it dirty. The only state is dirtyFlags, which
 * is read and written under a lock on this. executeBindings has nothing to apply, so it only
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintRootBindingImpl extends ConstraintRootBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ConstraintRootBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The single slot with no included layouts or id map means bindings[0] holds the root view
        // itself.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ConstraintRootBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Marking all dirty and requesting a rebind makes the first executeBindings run and reset
        // dirtyFlags to 0.
        invalidateAll();
    }
}
