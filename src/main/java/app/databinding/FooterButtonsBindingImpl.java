/*
 * Builds a FooterButtonsBinding over six slots, where slot 1 is not a view but the binding of an
 * included toolbar_ltr layout. Lifecycle calls pass on to that child: the constructor registers
 * it, invalidateAll invalidates it, and executeBindings runs it after clearing its own flag.
 * hasPendingBindings reports true if either binding has pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class FooterButtonsBindingImpl extends FooterButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public FooterButtonsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes,sViewsWithIds));
    }


    private FooterButtonsBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // toolbar is bindings[1], which sIncludes makes a ToolbarLtrBinding rather than a view.
        // The buttons come from slots 5 and 4, cancel first.
        super( bindingComponent, root, 1 ,(Button) bindings[5],(Button) bindings[4],(FrameLayout) bindings[2],(ToolbarLtrBinding) bindings[1],(LinearLayout) bindings[3]);
        // Registers the toolbar as a child of this binding; this happens before invalidateAll()
        // below, which also invalidates it.
        setContainedBinding(this.toolbar);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's own bindings after this binding's flag is cleared, so one
        // executeBindings covers both.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar is dirty.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is 2 here, unlike the 1 used elsewhere. The toolbar is marked as well,
            // before requestRebind() is called.
            mDirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new   ViewDataBinding.IncludedLayouts(6);
        // The view in slot 0 holds one include: layout R.layout.toolbar_ltr, named toolbar_ltr,
        // whose binding goes into slot 1. IncludedLayouts is sized for all six slots.
        sIncludes.setIncludes(0, new String[]{"toolbar_ltr"},new int[]{1},new int[]{R.layout.toolbar_ltr});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentFrame, 2);
        sViewsWithIds.put(R.id.footerLayout, 3);
        sViewsWithIds.put(R.id.submitButton, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
    }
}
