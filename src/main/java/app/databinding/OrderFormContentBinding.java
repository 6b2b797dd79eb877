package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.FormBuilder;

/**
 * Concrete FormPageBinding mapping six id-tagged views besides the root; no variables are
 * observed.
 */
public class OrderFormContentBinding extends FormPageBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * All bits set until the first executeBindings clears them.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.order_form_builder_dialog_imageView, 1);
        viewsWithIds.put(R.id.formBuilder, 2);
        viewsWithIds.put(R.id.firstContainer, 3);
        viewsWithIds.put(R.id.thirdContainer, 4);
        viewsWithIds.put(R.id.order_form_builder_titleText, 5);
        viewsWithIds.put(R.id.fourthContainer, 6);
    }

    public OrderFormContentBinding(DataBindingComponent bindingComponent, View view) {
        // Size 7: root at 0 plus six tagged views at 1 to 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so only the pending state is reset.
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

    private OrderFormContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // formBuilder is slot 2 and imageView slot 1, and the TextView passed last is slot 5; each
        // cast must match the view type at its slot.
        super(bindingComponent, view, 0, (FormBuilder) bindings[2], (ImageView) bindings[1],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[6],
                (TextView) bindings[5]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
