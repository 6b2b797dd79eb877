/*
 * Holds final references to a ConstraintLayout, a LinearLayout, a RelativeLayout and two TextViews
 * of one layout, all assigned once by the protected constructor. The first three arguments go
 * unchanged to NoVariableBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeHeaderBinding extends NoVariableBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * titleText and subtitleText are both TextView parameters, so passing them swapped still
     * compiles; each argument is stored as given.
     */
    protected RelativeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,ConstraintLayout rootLayout,LinearLayout linearContainer,RelativeLayout relativeContainer,TextView titleText,TextView subtitleText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
