/*
 * Binds a form whose root is a NestedScrollView. mapBindings puts that root in slot 0 and five
 * views with ids in slots 1 to 5, and the constructor hands all six to NestedFormBinding. There
 * are no variables, so the dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class NestedFormBindingImpl extends NestedFormBinding  {

    private long mDirtyFlags = -1;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The title id maps to slot 4 and the subtitle id to slot 3, and the constructor reads them in
     * that crossed order; swapping the casts would put the subtitle view into titleText.
     */
    static 
    {
        sViewsWithIds.put(R.id.input, 1);
        sViewsWithIds.put(R.id.fragment_select_subject_container, 2);
        sViewsWithIds.put(R.id.fragment_select_subject_subtitleText, 3);
        sViewsWithIds.put(R.id.fragment_select_subject_titleText, 4);
        sViewsWithIds.put(R.id.descriptionText, 5);
    }


    public NestedFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6 , sIncludes, sViewsWithIds));
    }
    private NestedFormBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // scrollView holds bindings[0], the root, so this clears the root's tag.
        this.scrollView.setTag(null);

        setRootTag(root);
        // rebind dirty notifications
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
