/*
 * Abstract binding holding four views as public final fields, each assigned once in the
 * constructor from its arguments; subclasses look up the views and pass them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the toolbar_ltr layout: a card with the back button and the title.
 */
public abstract class CardBinding extends NoVariableBinding {
    public final CardView card;
    public final ImageView backButton;
    public final ConstraintLayout constraintLayout;
    public final TextView titleText;

    /**
     * The binding component, root and local field count go unchanged to NoVariableBinding before
     * the four views are stored.
     */
    protected CardBinding(Object bindingComponent, View root, int localFieldCount, CardView card,
            ImageView backButton, ConstraintLayout constraintLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.backButton = backButton;
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
    }
}
