package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.utils.star.CRatingBar;

/**
 * Concrete RatingCardBinding with eight tagged views besides the root and no observed variables.
 */
public class RatingItemContentBinding extends DialogAlertBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    // Maps view ids to their index in the bindings array
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        // Several ids and slots here repeat those in DetailCardBindingImpl; each table is read
        // only against its own inflated view tree.
        viewsWithIds.put(R.id.firstImage, 1);
        viewsWithIds.put(R.id.secondImage, 2);
        viewsWithIds.put(R.id.secondText, 3);
        viewsWithIds.put(R.id.firstText, 4);
        viewsWithIds.put(R.id.ratingBar, 5);
        viewsWithIds.put(R.id.layout, 6);
        viewsWithIds.put(R.id.thirdText, 7);
        viewsWithIds.put(R.id.button, 8);
    }

    public RatingItemContentBinding(DataBindingComponent bindingComponent, View view) {
        // Size 9: root at 0 plus slots 1 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewsWithIds));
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

    private RatingItemContentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The button is slot 8 and the rating bar slot 5; firstText and secondText take slots 4
        // and 3, reversed from their field order.
        super(bindingComponent, view, 0, (Button) bindings[8], (CRatingBar) bindings[5], (ImageView) bindings[1],
                (ImageView) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[7]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
