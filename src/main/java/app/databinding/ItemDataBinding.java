/*
 * Holds six views of an item row as public final fields, assigned once by the constructor from a
 * subclass such as OptionItemBinding, which locates them in the inflated layout; everything else
 * is inherited from NoVariableBinding.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDataBinding extends NoVariableBinding {
    public final android.widget.Button actionButton;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;
    public final android.widget.TextView hintText;

    /**
     * localFieldCount goes to NoVariableBinding unchanged; the six views are stored in the order
     * given.
     */
    protected ItemDataBinding(Object bindingComponent, android.view.View root_, int localFieldCount, android.widget.Button actionButton, android.widget.ImageView iconImage, android.widget.LinearLayout rootLayout, android.widget.TextView titleText, android.widget.TextView valueText, android.widget.TextView hintText) {
        super(bindingComponent, root_, localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }
}
