/*
 * Binds a ConstraintLayout row that has no variables and no included layouts. mapBindings fills a
 * four-slot array using the ids in viewIds. The private constructor then passes slots 3, 1 and 2
 * to the superclass as imageStart, imageEnd and labelText. The dirty flag only records whether a
 * rebind is due, because executeBindings has nothing to set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class ImageLabelBindingImpl extends ImageLabelBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These slot numbers decide the constructor's casts. The footerText view lands in slot 2
        // and becomes labelText.
        viewIds.put(R.id.imageEnd, 1);
        viewIds.put(R.id.footerText, 2);
        viewIds.put(R.id.imageStart, 3);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1L, with all bits set, so a fresh binding reports pending work.
     */
    private long dirtyFlags = -1L;

    public ImageLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the lone invalidate-all bit, since the local field count is 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    private ImageLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );

        this.dirtyFlags = -1L;
        // Slot 0 is the root view itself. Its mapping tag is cleared, and setRootTag then tags the
        // root with this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
