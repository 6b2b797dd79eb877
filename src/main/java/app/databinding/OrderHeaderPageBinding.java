/*
 * Holds a page's LinearLayout together with a nested OrderHeaderBinding, so the header's views can
 * be reached through header.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class OrderHeaderPageBinding extends NoVariableBinding {
    public final OrderHeaderBinding header;
    public final LinearLayout layout;

    protected OrderHeaderPageBinding(Object bindingComponent, View view, int localFieldCount, OrderHeaderBinding header,
            LinearLayout layout) {
        super(bindingComponent, view, localFieldCount);
        this.header = header;
        this.layout = layout;
    }
}
