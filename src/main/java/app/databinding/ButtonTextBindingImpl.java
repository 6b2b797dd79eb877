/*
 * Maps a layout's views into a three-slot array, casts the slots into the ButtonTextBinding fields
 * and tracks a single dirty flag. invalidateAll, executeBindings and hasPendingBindings share
 * mDirtyFlags under the instance lock, and executeBindings binds nothing: it only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class ButtonTextBindingImpl extends ButtonTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    /**
     * Starts with every bit set; the constructor's final invalidateAll() then sets it to 1, so a
     * new binding reports pending work either way.
     */
    private long mDirtyFlags = -1L;

    public ButtonTextBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: slot 0 for the root LinearLayout, plus the two ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,sViewsWithIds));
    }


    private ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slots follow sViewsWithIds, not argument order: bindings[2] is the button and
        // bindings[1] the text view. A view of another type in either slot throws
        // ClassCastException.
        super( bindingComponent, root, 0 ,(Button) bindings[2],(TextView) bindings[1]);
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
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

        // Maps a view id to a slot index, for example R.id.button to 2; slot 0 is taken by the
        // root, so no id here maps to 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.button, 2);
    }
}
