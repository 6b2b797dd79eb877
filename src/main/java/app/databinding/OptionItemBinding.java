/*
 * Binds the option item layout to the six view fields of ItemDataBinding: the public constructor
 * collects seven views from the root by slot, and the private one casts slots 1 to 6 into those
 * fields and keeps the root LinearLayout from slot 0. A single dirty bit, set by invalidateAll and
 * cleared by executeBindings under the lock, tells hasPendingBindings whether a rebind is due.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class OptionItemBinding extends ItemDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their binding slots
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Six ids take slots 1 to 6 after the root's slot 0, which is why mapBindings below gets a
        // size of 7.
        sViewsWithIds.put(R.id.secondImage, 1);
        sViewsWithIds.put(R.id.secondText, 2);
        sViewsWithIds.put(R.id.dialog_update_titleText, 3);
        sViewsWithIds.put(R.id.button, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.thirdText, 6);
    }

    private final android.widget.LinearLayout mboundView0;

    public OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by position: button slot 4 becomes actionButton,
        // dialog_update_titleText slot 3 becomes titleText, and thirdText slot 6 becomes hintText.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
