/*
 * Abstract binding that exposes six views of a scrolling form: an edit text, a container, the
 * scroll view and three text views. The constructor only stores the views it is given, so each
 * field is whatever view the subclass passes in that argument position.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class NestedFormBinding extends NoVariableBinding {

  public final EditText input;

  public final LinearLayout container;

  public final NestedScrollView scrollView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView descriptionText;


  protected NestedFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText input, LinearLayout container, NestedScrollView scrollView,
      TextView titleText, TextView subtitleText, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.input = input;
    this.container = container;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;

  }

}
