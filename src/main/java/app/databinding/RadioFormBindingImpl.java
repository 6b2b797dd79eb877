/*
 * Turns a view tree into a RadioFormBinding by mapping it into seven slots, casting slots 1 to 6
 * into the public fields and slot 0 into the root LinearLayout. There are no variables to bind.
 * The only state is mDirtyFlags, which invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads, each inside synchronized (this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selvivio.customer.R;

public class RadioFormBindingImpl extends RadioFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    /**
     * Set to -1 before the constructor body runs; its invalidateAll() then sets 1.
     */
    private long mDirtyFlags = -1L;

    public RadioFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,sViewsWithIds));
    }


    private RadioFormBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
        // Slot to field: 1 is radioGroup, 2 firstRadio, 3 secondRadio, and 4 to 6 are firstEdit to
        // thirdEdit. For example, R.id.seatsRadio_2 maps to 5, so secondEdit is that view cast to
        // EditText.
        super( bindingComponent, root, 0 ,(EditText) bindings[4],(EditText) bindings[5],(EditText) bindings[6],(RadioButton) bindings[2],(RadioButton) bindings[3],(RadioGroup) bindings[1]);
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings() returns false until invalidateAll() sets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind() is called.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radiosMainLayout, 1);
        sViewsWithIds.put(R.id.seats2_radio_box, 2);
        sViewsWithIds.put(R.id.seats3_radio_box, 3);
        sViewsWithIds.put(R.id.seatsRadio_1, 4);
        sViewsWithIds.put(R.id.seatsRadio_2, 5);
        sViewsWithIds.put(R.id.seatsRadio_3, 6);
    }
}
