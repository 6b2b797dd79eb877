/*
 * Maps a view tree rooted at a FrameLayout into three slots and casts slots 1 and 2 into
 * primaryText and secondaryText. Its only state is mDirtyFlags. invalidateAll sets it to 1 and
 * asks for a rebind, executeBindings sets it back to 0 without touching any view, and
 * hasPendingBindings reads it, each under synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class TextPairBindingImpl extends TextPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mFrame;
    /**
     * Starts with every bit set, so hasPendingBindings() reports dirty until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,sViewsWithIds));
    }


    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slot 1 is R.id.primaryText and slot 2 is R.id.secondaryText, so the argument order here
        // matches the slot order.
        super( bindingComponent, root, 0 ,(TextView) bindings[1],(TextView) bindings[2]);
        // Slot 0 must hold a FrameLayout; any other root type throws ClassCastException here.
        mFrame = (FrameLayout) bindings[0];
        mFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() returns false until invalidateAll() sets a flag again.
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
        // Filled at class load, before any constructor passes the table to mapBindings.
        sViewsWithIds.put(R.id.primaryText, 1);
        sViewsWithIds.put(R.id.secondaryText, 2);
    }
}
