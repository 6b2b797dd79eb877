/*
 * Binds a seven-slot layout whose root is a LinearLayout, with no variables and no includes.
 * mapBindings fills the array from viewIds, and the private constructor casts each slot to the
 * superclass argument it feeds. The dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.selvivio.customer.R;

public class LottieLayoutBindingImpl extends LottieLayoutBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Filled by the static block further down. Static initialisers run in textual order, so the
     * map is populated before any instance is built.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1L;

    public LottieLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the lone invalidate-all bit, because no local fields are observed.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Slots map to superclass arguments as follows: 1 is the content layout, 2 the left icon,
        // 3 the right wrapper, 4 the animation, 5 the left wrapper and 6 the right icon.
        viewIds.put(R.id.custom_images_container, 1);
        viewIds.put(R.id.order_option_image_present_imageView, 2);
        viewIds.put(R.id.relativeLayout1,3);
        viewIds.put(R.id.lottieAnimationView, 4);
        viewIds.put(R.id.relativeLayout, 5);
        viewIds.put(R.id.imageView2, 6);
    }

    private LottieLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (LottieAnimationView) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout)bindings[3]);
        this.dirtyFlags = -1L;
        // bottomLayout comes from slot 0, the root, so this clears the root's mapping tag before
        // setRootTag tags it with the binding.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
