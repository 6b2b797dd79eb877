/*
 * Maps a view tree into six slots and casts them into the RelativeHeaderBinding fields, with slot
 * 0 as a root ConstraintLayout separate from the rootLayout field in slot 2. It keeps only
 * mDirtyFlags, which invalidateAll sets, executeBindings clears and hasPendingBindings reads under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class RelativeHeaderBindingImpl extends RelativeHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public RelativeHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,sViewsWithIds));
    }


    private RelativeHeaderBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // relativeContainer comes from slot 1, which has no entry in sViewsWithIds. The others
        // follow the table: R.id.titleText maps to 4, so titleText is bindings[4].
        super( bindingComponent, root, 0 ,(ConstraintLayout) bindings[2],(LinearLayout) bindings[5],(RelativeLayout) bindings[1],(TextView) bindings[4],(TextView) bindings[3]);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        // Slot 1's view gets its tag cleared like the root's; the views found by id keep theirs.
        relativeContainer.setTag(null);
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

        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2; slots 0 and 1 have no id entry here.
        sViewsWithIds.put(R.id.rootLayout, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.linearContainer, 5);
    }
}
