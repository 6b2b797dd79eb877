/*
 * Abstract binding holding nineteen references into a rating screen: a CRatingBar, two CardViews,
 * a ConstraintLayout, an EditText, an included ToolbarLtrBinding, two image views, three
 * LinearLayouts, a RelativeLayout, a NestedScrollView and six TextViews. It has no inflate
 * factories, so instances come only through a subclass constructor that maps the view tree first.
 * The protected constructor stores each argument unchanged in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.utils.star.CRatingBar;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BaseRatingCardBinding extends NoVariableBinding {
    public final CRatingBar ratingBar;
    public final CardView firstCard;
    public final CardView secondCard;
    /**
     * RatingCardBinding supplies the view registered under R.id.container here; the layout's root
     * view is held separately in that subclass.
     */
    public final ConstraintLayout rootLayout;
    public final EditText inputField;
    /**
     * An included layout's binding, not a View; RatingCardBinding registers it as a contained
     * binding and runs its bindings alongside its own.
     */
    public final ToolbarLtrBinding toolbar;
    public final ImageView avatarImage;
    public final RoundedImageView roundedImage;
    public final LinearLayout containerOne;
    public final LinearLayout containerTwo;
    public final LinearLayout containerThree;
    public final RelativeLayout relativeContainer;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView footerText;

    protected BaseRatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CRatingBar ratingBar, CardView firstCard, CardView secondCard,
        ConstraintLayout rootLayout, EditText inputField, ToolbarLtrBinding toolbar,
        ImageView avatarImage, RoundedImageView roundedImage, LinearLayout containerOne,
        LinearLayout containerTwo, LinearLayout containerThree, RelativeLayout relativeContainer,
        NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView priceText,
        TextView dateText, TextView statusText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.toolbar = toolbar;
        this.avatarImage = avatarImage;
        this.roundedImage = roundedImage;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.relativeContainer = relativeContainer;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.footerText = footerText;
    }
}
