package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.selvivio.customer.R;

public class SpinnerBindingImpl extends SpinnerBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public SpinnerBindingImpl(e_2 bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root container and 1 for the spinner.
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 2, sIncludes,sViewsWithIds));
    }


    private SpinnerBindingImpl(e_2 bindingComponent, View root,Object[] bindings) {
        // Slot 1 is the view with id spinnerView, as registered in sViewsWithIds.
        super( bindingComponent, root, 0 ,(Spinner) bindings[1]);
        // The cast fails if the layout's root is not a LinearLayout.
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        y(root);
        q();
    }


    @Override
    protected void g() {
        synchronized(this) {
            // After this, o() reports clean until q() sets the flag again.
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
        sViewsWithIds.put(R.id.spinnerView, 1);
    }
}
