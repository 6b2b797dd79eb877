/*
 * Connects ChatAdapter.SentMessageHolder's view fields to the views of an inflated sent-message
 * row, and later disconnects them. Each id under source is looked up and cast to the field's type
 * by Utils.findRequiredViewAsType, which throws, quoting the field name, when the view is absent
 * or of another type. Unlike the received row, this one also binds the two delivery-status icons,
 * ivDelivery and ivImageDelivery. unbind clears the stored target before nulling every field, so a
 * second call throws.
 */
package com.selvivio.customer.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ChatAdapter$SentMessageHolder_ViewBinding implements Unbinder {
  private ChatAdapter.SentMessageHolder target;

  public ChatAdapter$SentMessageHolder_ViewBinding(ChatAdapter.SentMessageHolder target,
      View source) {
    this.target = target;

    target.llTextMessage = Utils.findRequiredViewAsType(source, R.id.llTextMessage, "field 'llTextMessage'", ConstraintLayout.class);
    // messageText is bound to tvSendMessage here, while the received row binds the same field name
    // to tvReceiveMessage.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.tvSendMessage, "field 'messageText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.ivDelivery = Utils.findRequiredViewAsType(source, R.id.ivDelivery, "field 'ivDelivery'", ImageView.class);
    target.llSendImg = Utils.findRequiredViewAsType(source, R.id.llSendImg, "field 'llSendImg'", CardView.class);
    target.ivSendImage = Utils.findRequiredViewAsType(source, R.id.ivSendImage, "field 'ivSendImage'", ImageView.class);
    target.ivImageDelivery = Utils.findRequiredViewAsType(source, R.id.ivImageDelivery, "field 'ivImageDelivery'", ImageView.class);
    target.tvImageTime = Utils.findRequiredViewAsType(source, R.id.tvImageTime, "field 'tvImageTime'", TextView.class);
    target.llCenterTextMessage = Utils.findRequiredViewAsType(source, R.id.llCenterTextMessage, "field 'llCenterTextMessage'", ConstraintLayout.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tvCenterText, "field 'tvCenterText'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.itemRoot, "field 'itemRoot'", ConstraintLayout.class);
    target.llDateTextMessage = Utils.findRequiredViewAsType(source, R.id.llDateTextMessage, "field 'llDateTextMessage'", ConstraintLayout.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tvDateText, "field 'tvDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.SentMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTextMessage = null;
    target.messageText = null;
    target.timeText = null;
    target.ivDelivery = null;
    target.llSendImg = null;
    target.ivSendImage = null;
    target.ivImageDelivery = null;
    target.tvImageTime = null;
    target.llCenterTextMessage = null;
    target.tvCenterText = null;
    target.itemRoot = null;
    target.llDateTextMessage = null;
    target.tvDateText = null;
  }
}
