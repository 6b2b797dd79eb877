/*
 * Binds a layout whose root LinearLayout includes an order_header layout and holds one other
 * LinearLayout. mapBindings fills three slots: the root at 0, the header binding at 1 and the
 * container at 2. The constructor wires these slots into the superclass. Binding work is only
 * forwarded to the header, since this class has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class OrderHeaderContainerBindingImpl extends OrderHeaderContainerBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(3);
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public OrderHeaderContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(orderHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (orderHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, above bit 0, which the single local field given to super covers. The
            // invalidation then cascades to the header before a rebind is requested.
            dirtyFlags = 0x2L;
        }
        orderHeader.invalidateAll();
        requestRebind();
    }

    static {
        // The include sits directly under the root in slot 0, and its binding goes to slot 1.
        // view2 takes slot 2 and becomes container.
        includes.setIncludes(0, new String[] {"order_header"}, new int[] {1}, new int[] {R.layout.order_header});
        viewIds.put(R.id.view2, 2);
    }

    private OrderHeaderContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (HtmlTextBinding) bindings[1]
                // container
                , (LinearLayout) bindings[2]
        );

        this.dirtyFlags = -1L;
        // Registers the header as contained before invalidateAll reaches it, so the header's
        // rebind requests go through this binding.
        setContainedBinding(this.orderHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
