package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

/**
 * Concrete LabeledEditTextBinding; besides the root it maps four views by id and observes no
 * variables.
 */
public class ProfileEditBinding extends BaseTwoTextBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.editText, 1);
        viewsWithIds.put(R.id.order_option_otp_container, 2);
        viewsWithIds.put(R.id.order_option_otp_firstText, 3);
        viewsWithIds.put(R.id.order_option_otp_secondText, 4);
    }

    public ProfileEditBinding(DataBindingComponent bindingComponent, View view) {
        // Array size 5: slot 0 is the root and slots 1 to 4 are the ids in the table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewsWithIds));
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

    private ProfileEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order differs from field order; keep these indices in step with the id table.
        super(bindingComponent, view, 0, (EditText) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
