/*
 * Adds nothing to CardBinding: its one protected constructor hands the binding component, root,
 * local field count and the card, back button, layout and title views straight to the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The toolbar_ltr binding under the name that the screens including it use.
 */
public abstract class ToolbarLtrBinding extends CardBinding {
    protected ToolbarLtrBinding(Object bindingComponent, View root, int localFieldCount, CardView card,
            ImageView backButton, ConstraintLayout constraintLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount, card, backButton, constraintLayout, titleText);
    }
}
