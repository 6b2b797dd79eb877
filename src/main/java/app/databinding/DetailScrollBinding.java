/*
 * Concrete binding for a layout with no binding expressions that maps seven views into
 * BaseDetailScrollBinding's fields. Construction runs mapBindings over the tree first, then stores
 * the views, clears the root's tag, registers this binding on the root and marks itself dirty.
 * executeBindings later only clears that flag, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class DetailScrollBinding extends BaseDetailScrollBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which
        // mapBindings fills without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_form_builder_scrollView, 1);
        sViewsWithIds.put(R.id.secondContainer, 2);
        sViewsWithIds.put(R.id.firstContainer, 3);
        sViewsWithIds.put(R.id.thirdContainer, 4);
        sViewsWithIds.put(R.id.order_form_builder_titleText, 5);
        sViewsWithIds.put(R.id.fourthContainer, 6);
    }

    public DetailScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DetailScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, so fifthContainer refers to the layout's root LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.fifthContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, replacing the all-ones initializer that ran right after super
        // returned, and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
