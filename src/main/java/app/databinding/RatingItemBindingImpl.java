/*
 * Binds an eight-slot row whose root ConstraintLayout is slot 0 and becomes the container field.
 * The other seven views are found through the ids in viewIds. There are no includes and no
 * variables, so the binding methods only maintain the dirty flag and request rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selvivio.customer.R;

public class RatingItemBindingImpl extends RatingItemBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    private long dirtyFlags = -1L;

    public RatingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers the root at 0 plus the seven ids at slots 1 through 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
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
            // 0x1 marks invalidation. With zero local fields, it is the only bit set after
            // construction.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        // Slot order here drives the constructor's casts: 1 is the first image, 2 the avatar, 3
        // the title, 4 the rating bar, 5 the subtitle, 6 the price and 7 the second image.
        viewIds.put(R.id.imageView0, 1);
        viewIds.put(R.id.uploadImageInput, 2);
        viewIds.put(R.id.item_complaint_provider_titleText, 3);
        viewIds.put(R.id.item_complaint_provider_ratingBar, 4);
        viewIds.put(R.id.item_complaint_provider_subtitleText, 5);
        viewIds.put(R.id.item_complaint_provider_priceText,6);
        viewIds.put(R.id.imageView1,7);
    }

    private RatingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                ,(ImageView)bindings[7]
                , (RoundedImageView) bindings[2]
                , (RatingBar) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView)bindings[6]);
        this.dirtyFlags = -1L;
        // container is the root view, so clearing its tag covers the root before setRootTag ties
        // it to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
