package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.selvivio.customer.R;

public class FourButtonBindingImpl extends FourButtonBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public FourButtonBindingImpl(e_2 bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root, 1 for the text input, and 2 to 5 for the buttons.
        this(bindingComponent, root, t(bindingComponent, root, 6, sIncludes,sViewsWithIds));
    }


    private FourButtonBindingImpl(e_2 bindingComponent, View root,Object[] bindings) {
        // The buttons are numbered in reverse: firstButton is slot 5 (first_button) and
        // fourthButton is slot 2 (fourth_button). textInput is slot 1 (contentLayout).
        super( bindingComponent, root, 0 ,(Button) bindings[5],(Button) bindings[4],(Button) bindings[3],(Button) bindings[2],(EditText) bindings[1]);
        // The cast fails if the layout's root is not a LinearLayout.
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        y(root);
        q();
    }


    @Override
    protected void g() {
        synchronized(this) {
            // After this, o() reports clean until q() runs again.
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
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.fourth_button, 2);
        sViewsWithIds.put(R.id.third_button, 3);
        sViewsWithIds.put(R.id.second_button, 4);
        sViewsWithIds.put(R.id.first_button, 5);
    }
}
