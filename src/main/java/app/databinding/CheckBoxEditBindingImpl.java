package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.selvivio.customer.R;

public class CheckBoxEditBindingImpl extends CheckBoxEditBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public CheckBoxEditBindingImpl(e_2 bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root, then 1 to 3 from sViewsWithIds.
        this(bindingComponent, root, t(bindingComponent, root, 4, sIncludes,sViewsWithIds));
    }


    private CheckBoxEditBindingImpl(e_2 bindingComponent, View root,Object[] bindings) {
        // checkBox is slot 2 (id checkboxTitle), editText is slot 1 (editText), and container is
        // slot 3 (labelLayout). The slot numbers and these casts must stay in step.
        super( bindingComponent, root, 0 ,(AppCompatCheckBox) bindings[2],(EditText) bindings[1],(LinearLayout) bindings[3]);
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
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.checkboxTitle, 2);
        sViewsWithIds.put(R.id.labelLayout, 3);
    }
}
