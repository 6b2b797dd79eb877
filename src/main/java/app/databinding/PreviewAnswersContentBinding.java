package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.PreviewAnswers;

/**
 * Concrete PreviewAnswerOptionBinding mapping four tagged views besides the root.
 */
public class PreviewAnswersContentBinding extends PreviewAnswerOptionBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // This id also appears in OrderHeaderBindingImpl's table; each table is read only against
        // its own inflated view tree.
        viewsWithIds.put(R.id.footerText, 1);
        viewsWithIds.put(R.id.radioButton, 2);
        viewsWithIds.put(R.id.view4, 3);
        viewsWithIds.put(R.id.preview_state, 4);
    }

    public PreviewAnswersContentBinding(DataBindingComponent bindingComponent, View view) {
        // Size 5 holds the root plus slots 1 to 4.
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

    private PreviewAnswersContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Fields take slots 3, 4, 2 and 1 in declared order; each cast must match the view at that
        // slot.
        super(bindingComponent, view, 0, (LinearLayout) bindings[3], (PreviewAnswers) bindings[4],
                (AppCompatRadioButton) bindings[2], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
