/*
 * Binds a layout whose root holds two LinearLayouts, each containing one included layout: the
 * toolbar binding in slot 2 under slot 0, and the other included binding in slot 3 under slot 1.
 * It has no variables of its own. Executing, checking and invalidating bindings therefore only
 * reset or read its own dirty flag and forward the call to the two nested bindings. The private
 * constructor takes the array from mapBindings, registers both children as contained bindings,
 * then invalidates everything so the first pass binds all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class ComplaintBindingImpl extends ComplaintBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(4);
    private static final SparseIntArray viewIds = null;

    static {
        // The include under slot 0 puts its toolbar_ltr binding in slot 2. The next line puts the
        // other include under slot 1, which becomes secondLayout, and its binding in slot 3.
        includes.setIncludes(0, new String[]{"toolbar_ltr"}, new int[]{2}, new int[]{R.layout.toolbar_ltr});
        includes.setIncludes(1, new String[]{"fragment_complaint_completed"}, new int[]{3}, new int[]{R.layout.fragment_complaint_completed});
    }

    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction until
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;

    public ComplaintBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each child runs its own pending work here, because this class has nothing to set itself.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(complaintCompleted);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A clean own flag still counts as pending while either child has work. The toolbar is
        // checked first and returns early.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (complaintCompleted.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is bit 2, just above bits 0 and 1, which the local field count of 2 passed to
            // super covers. Any non-zero value marks a rebind as due.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        complaintCompleted.invalidateAll();
        requestRebind();
    }

    private ComplaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings was sized 4: slot 0 is firstLayout, 1 is secondLayout, 2 is the toolbar
        // binding and 3 is the completed binding.
        super(bindingComponent, root, 2
                , (ButtonTextBinding) bindings[3]
                , (ToolbarLtrBinding) bindings[2]
        );

        this.dirtyFlags = -1L;
        setContainedBinding(this.complaintCompleted);
        setContainedBinding(this.toolbar);
        this.firstLayout = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings read leaves the view's tag free for other use.
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
