package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.selvivio.customer.R;

public class TextPairBindingImpl extends TextPairBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout mFrame;
    /**
     * Starts with every bit set, so o() reports dirty until g() clears it.
     */
    private long mDirtyFlags = -1L;

    public TextPairBindingImpl(e_2 bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root frame, and 1 and 2 from sViewsWithIds. A new id entry needs
        // a higher count.
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 3, sIncludes,sViewsWithIds));
    }


    private TextPairBindingImpl(e_2 bindingComponent, View root,Object[] bindings) {
        // These indices must match sViewsWithIds: primaryText is slot 1 and secondaryText is slot
        // 2.
        super( bindingComponent, root, 0 ,(TextView) bindings[1],(TextView) bindings[2]);
        // The cast fails if the layout's root stops being a FrameLayout.
        mFrame = (FrameLayout) bindings[0];
        mFrame.setTag(null);
        y(root);
        q();
    }


    @Override
    protected void g() {
        synchronized(this) {
            // After this, o() returns false until q() sets a flag again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean o() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void q() {
        synchronized(this) {
            // The flag is set before w() is called.
            mDirtyFlags = 1;
        }
        w();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryText, 1);
        sViewsWithIds.put(R.id.secondaryText, 2);
    }
}
