/*
 * Abstract binding that keeps a LinearLayout container and a TextView title supplied by a
 * subclass; the constructor passes the base arguments to NoVariableBinding and then stores the two
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBaseBinding extends NoVariableBinding {

  public final LinearLayout container;

  public final TextView title;


  protected SummaryBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);

    this.container = container;
    this.title = title;
  }

}
