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
import androidx.databinding.e_2;

import com.selvivio.customer.R;

public class RadioFormBindingImpl extends RadioFormBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mContainer;
    private long mDirtyFlags = -1L;

    public RadioFormBindingImpl(e_2 bindingComponent, @NonNull View root) {
        // Seven slots: 0 for the root and 1 to 6 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.t(bindingComponent, root, 7, sIncludes,sViewsWithIds));
    }


    private RadioFormBindingImpl(e_2 bindingComponent, View root,Object[] bindings) {
        // radioGroup is slot 1 and the radio buttons are slots 2 and 3 (seats2_radio_box,
        // seats3_radio_box). The edits are slots 4 to 6 (seatsRadio_1 to seatsRadio_3).
        super( bindingComponent, root, 0 ,(EditText) bindings[4],(EditText) bindings[5],(EditText) bindings[6],(RadioButton) bindings[2],(RadioButton) bindings[3],(RadioGroup) bindings[1]);
        // The cast fails if the layout's root is not a LinearLayout.
        mContainer = (LinearLayout) bindings[0];
        mContainer.setTag(null);
        y(root);
        q();
    }


    @Override
    protected void g() {
        synchronized(this) {
            // After this, o() returns false until q() sets the flag.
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
        sViewsWithIds.put(R.id.radiosMainLayout, 1);
        sViewsWithIds.put(R.id.seats2_radio_box, 2);
        sViewsWithIds.put(R.id.seats3_radio_box, 3);
        sViewsWithIds.put(R.id.seatsRadio_1, 4);
        sViewsWithIds.put(R.id.seatsRadio_2, 5);
        sViewsWithIds.put(R.id.seatsRadio_3, 6);
    }
}
