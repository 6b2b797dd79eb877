/*
 * Holds the views of a rating row as public final fields assigned once in the constructor. They
 * are the ConstraintLayout container, two images, a RoundedImageView avatar, a RatingBar and
 * title, subtitle and price texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RatingItemBinding extends NoVariableBinding {
    public final ConstraintLayout container;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RoundedImageView avatar;
    public final RatingBar ratingBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    /**
     * Parameters are positional. The two ImageView and three TextView arguments sit side by side,
     * so swapping two of them compiles but attaches fields to the wrong views.
     */
    protected RatingItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout,
                                ImageView imageView0,
                                ImageView imageView1,
                                RoundedImageView circleImageView,
                                RatingBar ratingBar, TextView titleText, TextView subtitleText, TextView priceText) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.firstImage = imageView0;
        this.secondImage=imageView1;
        this.avatar = circleImageView;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
}
