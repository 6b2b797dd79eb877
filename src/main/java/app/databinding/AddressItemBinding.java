/*
 * Binds an item layout of four views to the inherited ImageLinearBinding fields. The constructor
 * maps the view tree into an array, hands the views to the superclass in its parameter order and
 * marks the binding dirty. With no variables, a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class AddressItemBinding extends ImageLinearBinding  {

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before
     * invalidateAll runs; executeBindings later resets it to 0.
     */
    private long mDirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array built by mapBindings; slot 0 is the root and is
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static 
    {
        sViewsWithIds.put(R.id.order_option_select_image_imageView, 1);
        sViewsWithIds.put(R.id.view4, 2);
        sViewsWithIds.put(R.id.footerText, 3);
    }


    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root at slot 0 plus the three id slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.rightContainer.setTag(null);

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
