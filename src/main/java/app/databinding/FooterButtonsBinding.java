/*
 * Holds final references to two buttons, a FrameLayout, a LinearLayout and a nested
 * ToolbarLtrBinding. Unlike the other fields, toolbar is itself a binding rather than a view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterButtonsBinding extends NoVariableBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ToolbarLtrBinding toolbar;
    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Takes the toolbar binding already built, not its view, and stores every argument as given.
     */
    protected FooterButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button cancelButton,
                                   Button submitButton,
                                   FrameLayout contentFrame,
                                   ToolbarLtrBinding toolbar,
                                   LinearLayout footerLayout) {
        super( _bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
    }
}
