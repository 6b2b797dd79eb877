/*
 * Holds typed references to a card layout's views: two images, a linear layout and four text
 * views. Each view is passed once to the constructor and kept in a public final field. It adds no
 * binding logic beyond what NoVariableBinding provides.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends NoVariableBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout layout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * Abstract with a protected constructor, so a subclass supplies the views already found in the
     * inflated layout; localFieldCount goes to NoVariableBinding unchanged.
     */
    protected DetailCardBinding(Object bindingComponent, View view, int localFieldCount, ImageView firstImage,
            ImageView secondImage, LinearLayout layout, TextView firstText, TextView secondText, TextView thirdText,
            TextView fourthText) {
        super(bindingComponent, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
