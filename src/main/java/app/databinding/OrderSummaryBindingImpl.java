/*
 * Binds a five-slot layout: the root LinearLayout at 0, quantityLayout at 1 holding the
 * order_inc_dec_item include at 2, the total text at 3 and the wrapper at 4. It has no variables
 * of its own. executeBindings, hasPendingBindings and invalidateAll therefore reset or read its
 * dirty flag and forward the call to the counter binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class OrderSummaryBindingImpl extends OrderSummaryBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(5);
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(orderIncDec);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (orderIncDec.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the one local field. Any non-zero value means a rebind is due.
            dirtyFlags = 0x2L;
        }
        orderIncDec.invalidateAll();
        requestRebind();
    }

    static {
        // Index 1 is the include's parent view, so the counter binding is found inside
        // quantityLayout and stored in slot 2.
        includes.setIncludes(1, new String[] {"order_inc_dec_item"}, new int[] {2}, new int[] {R.layout.order_inc_dec_item});
        viewIds.put(R.id.footerText, 3);
        viewIds.put(R.id.view4, 4);
    }

    private OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order of wrapper, counter, quantity layout and total
        // text, which is why the slots are read as 4, 2, 1, 3.
        super(bindingComponent, root, 1
                // wrapper
                , (LinearLayout) bindings[4]
                , (DigitCounterBinding) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
        );

        this.dirtyFlags = -1L;
        setContainedBinding(this.orderIncDec);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // quantityLayout is also a mapped view, so its tag is cleared like the root's.
        this.quantityLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
