// Stand-in for html-textview's link listener (see HtmlTextView): true when the tap is handled.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}
