package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Concrete OrderHeaderBinding; root plus two HtmlTextViews and no observed variables.
 */
public class HtmlTextContentBinding extends OrderHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.footerText, 1);
        viewsWithIds.put(R.id.firstHtmlText, 2);
    }

    public HtmlTextContentBinding(DataBindingComponent bindingComponent, View view) {
        // Size 3: root at 0, text views at 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only clears the pending state.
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

    private HtmlTextContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // firstHtmlText is slot 2 and secondHtmlText slot 1, the reverse of the table order.
        super(bindingComponent, view, 0, (HtmlTextView) bindings[2], (HtmlTextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Requests the first rebind only after rootLayout and the root tag are set.
        invalidateAll();
    }
}
