/*
 * Abstract binding for an order details screen that exposes eighteen fields: three buttons, two
 * cards, several layouts, a message input, a rounded image, a radio button, text views and the
 * included toolbar binding. The constructor stores each argument in the field of the same name, so
 * a subclass must pass views in exactly the declared parameter order. Casting happens in the
 * subclass; this class only keeps the references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class OrderDetailsBinding extends NoVariableBinding {

  public final Button cancelButton;

  public final Button confirmButton;

  public final Button printButton;

  public final CardView footerLayout;

  public final CardView headerLayout;

  public final LinearLayout mainLayout;

  public final EditText messageInput;

  /**
   * A binding object rather than a view: the subclass fills it from the included layout's slot and
   * forwards invalidation, pending checks and execution to it.
   */
  public final CardBinding toolbar;

  public final RoundedImageView uploadImageInput;

  public final LinearLayout visibleLayout;

  public final LinearLayout messageinputLayout;

  public final LinearLayout hiddenLayout;

  public final AppCompatRadioButton uploadsInput;

  public final RelativeLayout constraintRoot;

  /**
   * Declared as a NestedScrollView, while topLayout below is a TextView; rely on the declared
   * types when changing the layout.
   */
  public final NestedScrollView bottomLayout;

  public final TextView topLayout;

  public final TextView subtitleText;

  public final TextView titleText;


  protected OrderDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton, Button printButton,
      CardView footerLayout, CardView headerLayout, LinearLayout mainLayout,
      EditText messageInput, CardBinding toolbar, RoundedImageView uploadImageInput,
      LinearLayout visibleLayout, LinearLayout messageinputLayout, LinearLayout hiddenLayout,
      AppCompatRadioButton uploadsInput, RelativeLayout constraintRoot,
      NestedScrollView bottomLayout, TextView topLayout, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);

    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.printButton = printButton;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.messageInput = messageInput;
    this.toolbar = toolbar;
    this.uploadImageInput = uploadImageInput;
    this.visibleLayout = visibleLayout;
    this.messageinputLayout = messageinputLayout;
    this.hiddenLayout = hiddenLayout;
    this.uploadsInput = uploadsInput;
    this.constraintRoot = constraintRoot;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;

  }

}
