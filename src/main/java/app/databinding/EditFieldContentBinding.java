package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

/**
 * Concrete IconEditTextBinding; root plus four tagged views and no observed variables.
 */
public class EditFieldContentBinding extends IconEditTextBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.order_option_phone_number_imageView, 1);
        viewsWithIds.put(R.id.editText, 2);
        viewsWithIds.put(R.id.order_option_phone_number_layout, 3);
        viewsWithIds.put(R.id.textView, 4);
    }

    public EditFieldContentBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 must exceed the highest index in the table, which is 4.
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

    private EditFieldContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // editText comes from slot 2 and imageView from slot 1; a wrong pairing throws
        // ClassCastException during construction.
        super(bindingComponent, view, 0, (EditText) bindings[2], (ImageView) bindings[1], (LinearLayout) bindings[3],
                (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
