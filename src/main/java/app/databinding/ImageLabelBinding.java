/*
 * Exposes two ImageViews and one TextView as public final fields, assigned once in the
 * constructor. It declares no variables, inflate helpers or binding methods of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLabelBinding extends NoVariableBinding {
    public final ImageView imageStart;
    public final ImageView imageEnd;
    public final TextView labelText;

    protected ImageLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageStart, ImageView imageEnd, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.labelText = labelText;
    }


}
