/*
 * Binds the order form layout to the FormBuilderBinding fields. mapBindings fills nine slots: the
 * root LinearLayout in slot 0, a RelativeLayout in slot 1, and seven views with ids, including the
 * FormBuilder, in slots 2 to 8. The constructor passes eight of them to the superclass, keeps the
 * root itself, clears the tags of the two views that have no id entry, and invalidates. With no
 * variables, executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.FormBuilder;

public class OrderFormBinding extends FormBuilderBinding  {

    /**
     * -1 marks everything dirty until invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static 
    {
        // The numbers are slots in the nine-slot array, and the constructor casts them in
        // superclass parameter order; for example, the FormBuilder from slot 8 is the second
        // argument.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.innerLayout, 5);
        sViewsWithIds.put(R.id.footerLayout, 6);
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.formBuilder, 8);
    }


    public OrderFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9 , sIncludes, sViewsWithIds));
    }
    private OrderFormBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (FormBuilder) bindings[8]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.relativeLayout.setTag(null);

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
