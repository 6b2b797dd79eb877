/*
 * Maps a view tree into two slots, the root LinearLayout and the Spinner, and tracks in
 * mDirtyFlags whether a rebind is pending. invalidateAll marks it and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reports whether it is nonzero, all under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class SpinnerBindingImpl extends SpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    /**
     * Begins at -1, with all bits set; the constructor's invalidateAll() then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public SpinnerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root, 1 for R.id.spinnerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,sViewsWithIds));
    }


    private SpinnerBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        super( bindingComponent, root, 0 ,(Spinner) bindings[1]);
        mContainer = (LinearLayout) bindings[0];
        // Clears the root's tag; setRootTag(root) on the next line then ties this binding to the
        // root view.
        mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() reports clean until invalidateAll() sets the flag again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind() is called.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerView, 1);
    }
}
