/*
 * Abstract binding for a screen with a card, a scroll view, images, layouts, a constraint root, an
 * included toolbar binding and eleven text views. The constructor copies each argument into a
 * field, sometimes under a different name. Subclasses must therefore pass views in the declared
 * parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileBinding extends NoVariableBinding {

    public final CardView cardView;

    public final NestedScrollView scrollView;

    public final ImageView imageView;

    public final RoundedImageView avatarImage;

    public final LinearLayout topLayout;

    public final LinearLayout bottomLayout;

    public final ConstraintLayout constraintRoot;

    /**
     * Holds the binding of an included layout, not a view.
     */
    public final CardBinding toolbar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    public final TextView quantityText;

    public final TextView totalText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView addressText;

    public final TextView phoneText;

    public final TextView noteText;

    public final TextView footerText;


    /**
     * Nineteen view and binding arguments follow the three base arguments. Both LinearLayout
     * parameters have the same type, so swapping them still compiles but exchanges topLayout and
     * bottomLayout.
     */
    protected ProfileBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardView, NestedScrollView nestedScrollView, ImageView imageView,
        RoundedImageView roundedImageView, LinearLayout linearLayout, LinearLayout linearLayout2,
        ConstraintLayout constraintRoot, CardBinding toolbar, TextView titleText, TextView subtitleText,
        TextView priceText, TextView quantityText, TextView totalText, TextView dateText,
        TextView statusText, TextView addressText, TextView phoneText, TextView noteText,
        TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cardView = cardView;
        // Parameter names differ from field names here: nestedScrollView becomes scrollView,
        // roundedImageView becomes avatarImage, linearLayout becomes topLayout and linearLayout2
        // becomes bottomLayout.
        this.scrollView = nestedScrollView;
        this.imageView = imageView;
        this.avatarImage = roundedImageView;
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.constraintRoot = constraintRoot;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.noteText = noteText;
        this.footerText = footerText;

    }

}
