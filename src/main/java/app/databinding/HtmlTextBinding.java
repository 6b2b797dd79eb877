package app.databinding;

import android.view.View;

/**
 * The order_header binding under the name that the layouts including it use.
 */
public abstract class HtmlTextBinding extends NoVariableBinding {
    protected HtmlTextBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
