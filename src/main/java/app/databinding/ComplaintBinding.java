/*
 * Holds two nested bindings, a ToolbarLtrBinding and a ButtonTextBinding, as public final fields
 * set once in the constructor, so callers reach the included layouts' views through them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ComplaintBinding extends NoVariableBinding {
    public final ButtonTextBinding complaintCompleted;
    public final ToolbarLtrBinding  toolbar;

    protected ComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonTextBinding complaintCompleted, ToolbarLtrBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.complaintCompleted = complaintCompleted;
        this.toolbar = toolbar;
    }


}
