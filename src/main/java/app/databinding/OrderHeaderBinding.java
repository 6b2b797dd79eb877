/*
 * Binds a header made of two HtmlTextViews and builds on HtmlTextBinding rather than
 * NoVariableBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class OrderHeaderBinding extends HtmlTextBinding {
    public final HtmlTextView firstHtmlText;
    public final HtmlTextView secondHtmlText;

    protected OrderHeaderBinding(Object bindingComponent, View view, int localFieldCount, HtmlTextView firstHtmlText,
            HtmlTextView secondHtmlText) {
        // The same two views go to HtmlTextBinding's constructor and are also kept here as
        // HtmlTextView-typed fields.
        super(bindingComponent, view, localFieldCount, firstHtmlText, secondHtmlText);
        this.firstHtmlText = firstHtmlText;
        this.secondHtmlText = secondHtmlText;
    }
}
