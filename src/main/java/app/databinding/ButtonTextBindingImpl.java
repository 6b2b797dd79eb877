package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.selvivio.customer.R;

public class ButtonTextBindingImpl extends ButtonTextBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public ButtonTextBindingImpl(e_2 bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root container, then 1 and 2 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 3, sIncludes,sViewsWithIds));
    }


    private ButtonTextBindingImpl(e_2 bindingComponent, View root,Object[] bindings) {
        // Slot 2 (id button) goes to button, and slot 1 (id textView) goes to textView. This
        // argument order is the reverse of the slot order.
        super( bindingComponent, root, 0 ,(Button) bindings[2],(TextView) bindings[1]);
        // The cast fails if the layout's root is not a LinearLayout.
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        y(root);
        q();
    }


    @Override
    protected void g() {
        synchronized(this) {
            // After this, o() returns false until q() runs again.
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
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.button, 2);
    }
}
