/*
 * Concrete OrderScrollBinding whose layout contains two includes of order_header, stored as
 * orderHeader and footer. The constructor maps seven slots, registers both included bindings as
 * contained, clears the tags on the root and on secondRow, and invalidates everything.
 * executeBindings clears the local flag and then executes each included binding in turn.
 * hasPendingBindings returns true if this binding or either include still has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class OrderDateBindingImpl extends OrderScrollBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the view at slot 0 holds the include stored in slot 2, the view at slot 1
        // (secondRow) holds the include stored in slot 3, and id-mapped views fill slots 4 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"order_header"},
            new int[] {2},
            new int[] {R.layout.order_header});
        sIncludes.setIncludes(1, 
            new String[] {"order_header"},
            new int[] {3},
            new int[] {R.layout.order_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_date_scrollView, 4);
        sViewsWithIds.put(R.id.firstRow, 5);
        sViewsWithIds.put(R.id.thirdRow, 6);
    }
    // views
    private final LinearLayout rootContainer;

    public OrderDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 here, so the flag invalidateAll sets is 0x4, which is 1
        // shifted left by 2.
        super(bindingComponent, root, 2
            , (app.databinding.HtmlTextBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (app.databinding.HtmlTextBinding) bindings[3]
            );
        setContainedBinding(this.orderHeader);
        // secondRow has no id entry and was found by its layout tag, so that tag is cleared once
        // the view has been captured.
        this.secondRow.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        executeBindingsOn(orderHeader);
        executeBindingsOn(footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (orderHeader.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        orderHeader.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
