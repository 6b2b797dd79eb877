/*
 * Concrete RecordViewBinding for a layout with sixteen mapped views: three ImageViews, a
 * LottieAnimationView, a RecordButton and a RecordView, a ConstraintLayout, six LinearLayouts and
 * three TextViews. It has no binding expressions, so once the constructor has mapped the tree and
 * marked itself dirty, executeBindings only resets the flag. The root at slot 0 is passed to the
 * parent rather than kept in a private field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.selvivio.customer.R;

public class RecordLayoutBinding extends RecordViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 15; slot 0 is the root and has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutB, 1);
        sViewsWithIds.put(R.id.order_option_voice_imageView0, 2);
        sViewsWithIds.put(R.id.labelThree, 3);
        sViewsWithIds.put(R.id.order_option_voice_imageView2, 4);
        sViewsWithIds.put(R.id.order_option_voice_imageView1, 5);
        sViewsWithIds.put(R.id.layoutE, 6);
        sViewsWithIds.put(R.id.layoutA, 7);
        sViewsWithIds.put(R.id.lottieAnimationView, 8);
        sViewsWithIds.put(R.id.layoutF, 9);
        sViewsWithIds.put(R.id.constraintRoot, 10);
        sViewsWithIds.put(R.id.layoutG, 11);
        sViewsWithIds.put(R.id.recordView, 12);
        sViewsWithIds.put(R.id.recordButton, 13);
        sViewsWithIds.put(R.id.labelOne, 14);
        sViewsWithIds.put(R.id.labelTwo, 15);
    }

    public RecordLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RecordLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the three ImageViews come from slots 2, 5 and
        // 4, and the root at slot 0 is passed as the eighth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.devlomi.record_view.RecordButton) bindings[13]
            , (com.devlomi.record_view.RecordView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Only layoutD has its tag reset here; the views reached through ids keep theirs.
        this.layoutD.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x1 and schedules a rebind, which only clears
        // it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
