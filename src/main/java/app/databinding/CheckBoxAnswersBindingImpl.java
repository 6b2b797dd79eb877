/*
 * Builds a CheckBoxAnswersBinding from a view tree by mapping it into five slots, casting slots 1
 * to 4 into the public fields and slot 0 into the root container. No variables are bound, so the
 * only state is mDirtyFlags. invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.PreviewAnswers;

public class CheckBoxAnswersBindingImpl extends CheckBoxAnswersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public CheckBoxAnswersBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 plus the four indexes listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,sViewsWithIds));
    }


    private CheckBoxAnswersBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Each cast follows the id table. R.id.checkboxTitle maps to 2, so bindings[2] becomes
        // checkBox, while labelText comes from slot 1 (R.id.topLayout). The 0 is the local field
        // count handed to the base class.
        super( bindingComponent, root, 0 ,(AppCompatCheckBox) bindings[2],(LinearLayout) bindings[3],(PreviewAnswers) bindings[4],(TextView) bindings[1]);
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
        // requestRebind() runs outside the synchronized block, so the lock is not held while a
        // rebind is requested.
        requestRebind();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.checkboxTitle, 2);
        sViewsWithIds.put(R.id.labelLayout, 3);
        sViewsWithIds.put(R.id.staticAnswers, 4);
    }
}
