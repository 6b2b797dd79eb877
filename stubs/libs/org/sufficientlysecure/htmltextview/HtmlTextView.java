// Stand-in for html-textview (org.sufficientlysecure.htmltextview), which no registry here serves:
// a TextView for HTML text. The order form's headers are laid out with it; no member is called yet.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
