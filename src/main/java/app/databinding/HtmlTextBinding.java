package app.databinding;

import android.view.View;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * The order_header binding under the name that the layouts including it use: the field's content
 * goes to secondaryText and its description to primaryText.
 */
public abstract class HtmlTextBinding extends NoVariableBinding {
    public final HtmlTextView primaryText;
    public final HtmlTextView secondaryText;

    protected HtmlTextBinding(Object bindingComponent, View root, int localFieldCount, HtmlTextView primaryText,
            HtmlTextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
