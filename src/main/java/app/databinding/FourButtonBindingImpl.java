/*
 * Maps a view tree into six slots and casts them into the FourButtonBinding fields, keeping slot 0
 * as the root LinearLayout. mDirtyFlags, guarded by this, is the only state. invalidateAll sets it
 * and schedules a rebind, executeBindings only clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class FourButtonBindingImpl extends FourButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public FourButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,sViewsWithIds));
    }


    private FourButtonBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Buttons are taken in reverse slot order: first_button maps to 5, so bindings[5] becomes
        // firstButton and bindings[2] fourthButton. textInput is the EditText in slot 1, listed
        // under R.id.contentLayout.
        super( bindingComponent, root, 0 ,(Button) bindings[5],(Button) bindings[4],(Button) bindings[3],(Button) bindings[2],(EditText) bindings[1]);
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() reports clean until invalidateAll() runs again.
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
        // Called after the synchronized block, so the instance lock is not held while the rebind
        // is requested.
        requestRebind();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.fourth_button, 2);
        sViewsWithIds.put(R.id.third_button, 3);
        sViewsWithIds.put(R.id.second_button, 4);
        sViewsWithIds.put(R.id.first_button, 5);
    }
}
