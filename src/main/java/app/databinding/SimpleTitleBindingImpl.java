/*
 * Binds a three-slot layout whose outermost LinearLayout is slot 0 and is kept privately as
 * rootLayout2. The view with id rootLayout sits at slot 1 and feeds the public rootLayout field,
 * and the title text is slot 2. There are no variables or includes, so the binding methods only
 * manage the dirty flag and request rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;

public class SimpleTitleBindingImpl extends SimpleTitleBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The id rootLayout maps to slot 1, so the public rootLayout field is a view other than
        // the slot 0 root.
        viewIds.put(R.id.rootLayout, 1);
        viewIds.put(R.id.title, 2);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout2;

    public SimpleTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the lone invalidate-all bit with zero local fields, and it keeps
            // hasPendingBindings true until executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SimpleTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
        );

        this.dirtyFlags = -1L;
        // Slot 0 is the outermost view. Its tag is cleared before setRootTag ties the root to this
        // binding.
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
