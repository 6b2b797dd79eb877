package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvivio.customer.utils.star.CRatingBar;

/**
 * Base type exposing eight views, including a CRatingBar, all assigned once in the constructor.
 */
public abstract class DialogAlertBinding extends NoVariableBinding {
    public final Button button;
    public final CRatingBar ratingBar;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout layout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Subclasses pass views in this parameter order, which need not match their binding slot
     * order.
     */
    protected DialogAlertBinding(Object bindingComponent, View view, int localFieldCount, Button button,
            CRatingBar ratingBar, ImageView firstImage, ImageView secondImage, LinearLayout layout,
            TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.ratingBar = ratingBar;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
