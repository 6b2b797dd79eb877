package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

/**
 * Concrete DetailCardBinding mapping seven tagged views besides the root.
 */
public class ItemDetailContentBinding extends DetailCardBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.firstImage, 1);
        viewsWithIds.put(R.id.secondImage, 2);
        viewsWithIds.put(R.id.secondText, 3);
        viewsWithIds.put(R.id.firstText, 4);
        viewsWithIds.put(R.id.dialog_share_app_layout, 5);
        viewsWithIds.put(R.id.fourthText, 6);
        viewsWithIds.put(R.id.thirdText, 7);
    }

    public ItemDetailContentBinding(DataBindingComponent bindingComponent, View view) {
        // Size 8 leaves room for the root at 0 and slots 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ItemDetailContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Images keep slots 1 and 2, but the layout is slot 5 and the four texts take 4, 3, 7 and
        // 6; edit the casts and the table together.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[5],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Last step, so the requested rebind happens with every field assigned.
        invalidateAll();
    }
}
