/*
 * Holds final references to an image card's views: a CardView, an ImageView, a ConstraintLayout
 * and a TextView. They are set once in the constructor, and everything else is left to
 * NoVariableBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCardBinding extends NoVariableBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;

    /**
     * Only a subclass can call this, passing views already located in the inflated layout.
     */
    protected ImageCardBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView,
            ImageView imageView, ConstraintLayout constraintLayout, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
    }
}
