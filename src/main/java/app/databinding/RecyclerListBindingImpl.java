/*
 * Binds a layout with a LinearLayout root, a LinearLayout container and a RecyclerView.
 * mapBindings fills three slots, the constructor passes slots 1 and 2 to RecyclerListBinding,
 * keeps slot 0 as rootLayout, and then invalidates. There are no variables, so a rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvivio.customer.R;

public class RecyclerListBindingImpl extends RecyclerListBinding  {

    /**
     * Non-zero means pending: -1, and then the 1 set by invalidateAll, both make
     * hasPendingBindings return true until executeBindings stores 0.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static 
    {
        sViewsWithIds.put(R.id.order_option_image_linearLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }


    public RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root slot plus the two id slots; adding entries to the id table needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }
    private RecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // rebind dirty notifications
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
