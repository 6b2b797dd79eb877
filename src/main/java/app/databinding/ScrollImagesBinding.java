/*
 * Concrete BaseScrollImagesBinding for a layout with no binding expressions. The constructor maps
 * five slots and gives the two ImageViews, the inner LinearLayout and the HorizontalScrollView to
 * the parent. It keeps the root LinearLayout as container2 and marks itself dirty, so one rebind
 * pass runs and clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class ScrollImagesBinding extends BaseScrollImagesBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftImage, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.custom_images_container, 3);
        sViewsWithIds.put(R.id.rightImage, 4);
    }
    // views
    private final LinearLayout container2;

    public ScrollImagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScrollImagesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The HorizontalScrollView is mapped from R.id.scrollView at slot 2, and container comes
        // from R.id.custom_images_container at slot 3, a different view from the root kept below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[2]
            );
        this.container2 = (LinearLayout) bindings[0];
        // container2 is the root at slot 0; its tag is cleared after lookup, and setRootTag then
        // ties this binding to the root view.
        this.container2.setTag(null);
        setRootTag(root);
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
