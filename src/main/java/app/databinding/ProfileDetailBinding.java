/*
 * Binds a twenty-slot layout as a ProfileBinding. Slot 0 is the root ConstraintLayout, slot 2
 * holds the included toolbar binding, and most other slots come from the ids listed in viewIds.
 * The private constructor casts each slot into the superclass's argument order, clears mapping
 * tags, registers the toolbar as contained and invalidates everything. After that the class only
 * tracks a dirty flag and forwards binding work to the toolbar, its one nested binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selvivio.customer.R;

public class ProfileDetailBinding extends ProfileBinding {
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Not assigned at its declaration. The static block fills it after includes has been created
     * by its own initialiser.
     */
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    /**
     * Has no initialiser, so it stays 0 until the constructor sets it to -1.
     */
    private long dirtyFlags;

    public ProfileDetailBinding(DataBindingComponent component, View view) {
        // mapBindings returns 20 slots, covering indices 0 through 19 as used by includes and
        // viewIds.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is bit 1, above bit 0, which the single local field passed to super covers.
            this.dirtyFlags = 2;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    static {
        // The toolbar include hangs off slot 0, the root, and its binding is stored in slot 2.
        // Slot 1 has no entry in viewIds.
        includes.setIncludes(0, new String[]{"toolbar_ltr"}, new int[]{2}, new int[]{R.layout.toolbar_ltr});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.cardView, 4);
        viewIds.put(R.id.noteText, 5);
        viewIds.put(R.id.footerText, 6);
        viewIds.put(R.id.uploadImageInput, 7);
        viewIds.put(R.id.phoneText, 8);
        viewIds.put(R.id.activity_pre_request_chart_data_imageView, 9);
        viewIds.put(R.id.totalText, 10);
        viewIds.put(R.id.quantityText, 11);
        viewIds.put(R.id.priceText, 12);
        viewIds.put(R.id.activity_pre_request_chart_data_subtitleText, 13);
        viewIds.put(R.id.activity_pre_request_chart_data_titleText, 14);
        viewIds.put(R.id.dateText, 15);
        viewIds.put(R.id.linearLayout, 16);
        viewIds.put(R.id.statusText, 17);
        viewIds.put(R.id.addressText, 18);
        viewIds.put(R.id.linearLayout2, 19);
    }

    private ProfileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its arguments in this order: card view (4), scroll view (3), image
        // (9), rounded image (7), two LinearLayouts (16, 19), ConstraintLayout (1) and toolbar
        // (2). Text views 14, 13, 12, 11, 10, 15, 17, 18, 8, 5 and 6 follow. A wrong slot either
        // throws ClassCastException at runtime or quietly swaps two views of the same type.
        super(bindingComponent, root, 1, (CardView) bindings[4], (NestedScrollView) bindings[3], (ImageView) bindings[9], (RoundedImageView) bindings[7], (LinearLayout) bindings[16], (LinearLayout) bindings[19], (ConstraintLayout) bindings[1], (ToolbarLtrBinding) bindings[2], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // constraintRoot is a mapped view too, so its mapping tag is cleared as well.
        this.constraintRoot.setTag(null);
        // Runs before invalidateAll, so the toolbar's rebind requests route through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
}
