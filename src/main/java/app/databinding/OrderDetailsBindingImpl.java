/*
 * Binds the order details layout, including a toolbar layout whose own binding is nested inside
 * this one. The static tables tell mapBindings to put the root in slot 0, the toolbar include in
 * slot 2 and sixteen views with ids in slots 3 to 18. Slot 1, a RelativeLayout, is in neither
 * table. The constructor passes the slots to OrderDetailsBinding, adopts the toolbar binding and
 * invalidates both; later invalidations, pending checks and executions also reach the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selvivio.customer.R;

public class OrderDetailsBindingImpl extends OrderDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the slot count and must equal the count passed to mapBindings. setIncludes says
        // the include named toolbar_ltr inside the slot-0 view becomes slot 2 and is inflated from
        // R.layout.toolbar_ltr.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, new String[] {"toolbar_ltr"}, new int[] {2}, new int[] {R.layout.toolbar_ltr});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.bottomLayout, 4);
        sViewsWithIds.put(R.id.uploadImageInput, 5);
        sViewsWithIds.put(R.id.subtitleText, 6);
        sViewsWithIds.put(R.id.topLayout, 7);
        sViewsWithIds.put(R.id.visibleLayout, 8);
        sViewsWithIds.put(R.id.printButton, 9);
        sViewsWithIds.put(R.id.confirmButton, 10);
        sViewsWithIds.put(R.id.cancelButton, 11);
        sViewsWithIds.put(R.id.headerLayout, 12);
        sViewsWithIds.put(R.id.hiddenLayout, 13);
        sViewsWithIds.put(R.id.messageinputLayout, 14);
        sViewsWithIds.put(R.id.messageInput, 15);
        sViewsWithIds.put(R.id.uploadsInput, 16);
        sViewsWithIds.put(R.id.activity_pre_rating_footerLayout, 17);
        sViewsWithIds.put(R.id.titleText, 18);
    }

    // variables
    private long mDirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;


    public OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19 , sIncludes, sViewsWithIds));
    }
    private OrderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // Arguments follow the superclass parameter order, not slot order; for example,
        // cancelButton comes from slot 11 and confirmButton from slot 10.
        super(bindingComponent, root, 1
            , (Button) bindings[11]
            , (Button) bindings[10]
            , (Button) bindings[9]
            , (CardView) bindings[17]
            , (CardView) bindings[12]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[15]
            , (CardBinding) bindings[2]
            , (RoundedImageView) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (AppCompatRadioButton) bindings[16]
            , (RelativeLayout) bindings[1]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[18]);
        // Registers this binding as the toolbar's containing binding, so the nested binding's
        // rebinds run through this one.
        setContainedBinding(this.toolbar);
        // views
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // constraintRoot is slot 1; its tag is cleared just like the root's.
        this.constraintRoot.setTag(null);
        // bind
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks this binding and the included toolbar as dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 rather than the 1 used by the other bindings here; any non-zero value counts as
            // pending.
            mDirtyFlags = 2;
        }
        // Invalidates the toolbar before requesting the rebind, so the rebind sees the toolbar as
        // pending too.
        this.toolbar.invalidateAll();

        requestRebind();
    }

    /**
     * Returns {@code true} if this binding or the included toolbar has bindings that have not been executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Check if any field is dirty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so the toolbar's state is read without holding this binding's
        // monitor.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Clears the dirty flags and executes the bindings of the included toolbar.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the toolbar's bindings within this pass, after this binding's own flag has been
        // cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
