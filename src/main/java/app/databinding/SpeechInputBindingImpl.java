/*
 * Binds a layout holding an edit text, a container and a SpeechToText view. mapBindings fills four
 * slots; those three views go to SpeechInputBinding, and the LinearLayout root stays here as
 * rootLayout. invalidateAll in the constructor sets the dirty flag and requests a rebind. Since
 * there are no variables, executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.order.views.stt.SpeechToText;

public class SpeechInputBindingImpl extends SpeechInputBinding  {

    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 1 is the edit text and slot 3 the SpeechToText view, matching the superclass parameter
     * order of input, container, speechToText.
     */
    static 
    {
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.order_option_text_area_container, 2);
        sViewsWithIds.put(R.id.speechToText, 3);
    }


    public SpeechInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root in slot 0 and the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds));
    }
    private SpeechInputBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[2]
            , (SpeechToText) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // rebind dirty notifications
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
