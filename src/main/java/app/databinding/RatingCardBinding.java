/*
 * Concrete BaseRatingCardBinding for a rating screen with a ConstraintLayout root that includes a
 * toolbar_ltr layout. The constructor maps twenty slots, passes nineteen of them to the parent in
 * its fixed order, and links the included ToolbarLtrBinding as a contained binding. It clears the
 * tags on the two views found by tag and invalidates both itself and the toolbar. Later passes
 * clear the local flag and execute the toolbar's bindings, and hasPendingBindings checks both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class RatingCardBinding extends BaseRatingCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The root at slot 0 holds the toolbar include, whose binding is placed at slot 2; slot 1
        // is the RelativeLayout, located by its tag since it has no id entry.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_ltr"},
            new int[] {2},
            new int[] {R.layout.toolbar_ltr});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.activity_rating_scrollView, 4);
        sViewsWithIds.put(R.id.firstCard, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.activity_rating_statusText, 7);
        sViewsWithIds.put(R.id.activity_rating_priceText, 8);
        sViewsWithIds.put(R.id.ratingBar, 9);
        sViewsWithIds.put(R.id.activity_rating_titleText, 10);
        sViewsWithIds.put(R.id.uploadImageInput, 11);
        sViewsWithIds.put(R.id.containerOne, 12);
        sViewsWithIds.put(R.id.containerThree, 13);
        sViewsWithIds.put(R.id.avatarImage, 14);
        sViewsWithIds.put(R.id.activity_rating_subtitleText, 15);
        sViewsWithIds.put(R.id.containerTwo, 16);
        sViewsWithIds.put(R.id.inputField, 17);
        sViewsWithIds.put(R.id.activity_pre_rating_footerLayout, 18);
        sViewsWithIds.put(R.id.titleText, 19);
    }
    // views
    private final ConstraintLayout rootContainer;

    public RatingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RatingCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and several share a type, so each bindings index must match its
        // parameter. For example, secondCard takes slot 18, the view registered under
        // R.id.activity_pre_rating_footerLayout, and rootLayout takes slot 3, registered under
        // R.id.container.
        super(bindingComponent, root, 1
            , (com.selvivio.customer.utils.star.CRatingBar) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[17]
            , (app.databinding.ToolbarLtrBinding) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            );
        setContainedBinding(this.toolbar);
        // The true root, slot 0, is kept privately because the parent has no field for it;
        // rootLayout holds a different view.
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.relativeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar change alone is enough to report work, even when this binding's own
        // flag is zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 shifted left by the local field count of 1 passed to super; the toolbar is
            // invalidated too, so both have pending work.
            dirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
