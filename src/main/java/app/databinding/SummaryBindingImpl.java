/*
 * Binds a layout with a ConstraintLayout root, a container and a footer text view. mapBindings
 * fills three slots, slots 2 and 1 go to SummaryBaseBinding as container and title, and the root
 * is kept with its tag cleared. A rebind has no variables to apply, so executeBindings only clears
 * the dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class SummaryBindingImpl extends SummaryBaseBinding  {

    private long mDirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static 
    {
        // The view with id footerText is slot 1 and becomes the title field; the container is slot
        // 2, so the constructor reads them in reverse slot order.
        sViewsWithIds.put(R.id.footerText, 1);
        sViewsWithIds.put(R.id.fragment_select_provider_container, 2);
    }


    public SummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }
    private SummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
