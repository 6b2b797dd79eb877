/*
 * Holds an HtmlTextBinding for an included header and a LinearLayout container as public final
 * fields set in the constructor, so callers reach both through them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class OrderHeaderContainerBinding extends NoVariableBinding {
    public final HtmlTextBinding orderHeader;
    public final LinearLayout container;

    protected OrderHeaderContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, HtmlTextBinding orderHeader, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderHeader = orderHeader;
        this.container = container;
    }


}
