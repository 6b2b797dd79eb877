/*
 * Binds a row with a LinearLayout root, an images container and a footer text view. Slots 1 and 2
 * go to LinearTextBinding, and slot 0 is kept as rootLayout. The constructor clears the root's
 * tag, sets the root tag and invalidates. executeBindings then only resets the dirty flag, because
 * the layout has no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class SummaryItemBinding extends LinearTextBinding  {

    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static 
    {
        sViewsWithIds.put(R.id.custom_images_container, 1);
        sViewsWithIds.put(R.id.footerText, 2);
    }


    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root 0, container 1, text 2; the count passed to mapBindings must be the
        // highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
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
            // Any non-zero flag, including the initial -1, counts as pending.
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
