/*
 * Turns a view tree into a CheckBoxEditBinding by mapping it into four slots and casting each into
 * a field, with slot 0 kept as the root LinearLayout. mDirtyFlags is the only mutable state. Every
 * access to it is synchronized on this, and clearing it is all executeBindings does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class CheckBoxEditBindingImpl extends CheckBoxEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    /**
     * Initialised to -1 but overwritten with 1 by the constructor's invalidateAll(), so any value
     * other than 0 means pending.
     */
    private long mDirtyFlags = -1L;

    public CheckBoxEditBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,sViewsWithIds));
    }


    private CheckBoxEditBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // editText is slot 1, checkBox slot 2 and container slot 3, matching the ids
        // R.id.editText, R.id.checkboxTitle and R.id.labelLayout.
        super( bindingComponent, root, 0 ,(AppCompatCheckBox) bindings[2],(EditText) bindings[1],(LinearLayout) bindings[3]);
        mContainer = (LinearLayout) bindings[0];
        // Clears the root container's tag before setRootTag(root) records this binding on the root
        // view.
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
        requestRebind();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.checkboxTitle, 2);
        sViewsWithIds.put(R.id.labelLayout, 3);
    }
}
