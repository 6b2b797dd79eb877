/*
 * Concrete BaseLogoOrderBinding whose root LinearLayout includes an order_header layout.
 * Construction maps four slots, registers the included HtmlTextBinding as contained, and
 * invalidates both itself and the header. executeBindings clears this binding's flag and then runs
 * the header's bindings, and hasPendingBindings reports pending work in either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class LogoOrderBinding extends BaseLogoOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots; the root at index 0 includes order_header, whose binding mapBindings places
        // at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"order_header"},
            new int[] {1},
            new int[] {R.layout.order_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImage, 2);
        sViewsWithIds.put(R.id.view2, 3);
    }

    public LogoOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LogoOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; invalidateAll sets 0x2, which is 1 shifted left by that
        // count.
        super(bindingComponent, root, 1
            , (app.databinding.HtmlTextBinding) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        setContainedBinding(this.orderHeader);
        this.rightContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        // The header's pending changes are executed from here, after this binding's own flag is
        // cleared.
        executeBindingsOn(orderHeader);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        orderHeader.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
