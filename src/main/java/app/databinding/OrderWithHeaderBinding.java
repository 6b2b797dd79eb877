package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class OrderWithHeaderBinding extends OrderHeaderPageBinding {
    /**
     * Sized 3 to match the bindings array; only entry 0, the root, carries an include.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // The order_header layout is included at index 1
        includedLayouts.setIncludes(0, new String[]{"order_header"}, new int[]{1}, new int[]{R.layout.order_header});
        viewsWithIds = new SparseIntArray();
        // This view takes slot 2 because slot 1 holds the included header binding.
        viewsWithIds.put(R.id.view2, 2);
    }

    public OrderWithHeaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Pending work is passed on to the included header after this binding's flags are cleared.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after leaving the synchronized block, so this object's lock is not held while
        // the child is queried.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2L where the other bindings use 1L; any non-zero value counts as pending.
            dirtyFlags = 2L;
        }
        // Invalidating the page also invalidates the included header.
        header.invalidateAll();
        requestRebind();
    }

    private OrderWithHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (OrderHeaderBinding) bindings[1], (LinearLayout) bindings[2]);
        // Registers header as a child of this binding; header must already be assigned by super.
        setContainedBinding(header);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
