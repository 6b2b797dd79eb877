/*
 * Connects ChatAdapter.ReceivedMessageHolder's view fields to the views of an inflated
 * received-message row, and later disconnects them. The constructor looks up each id under source
 * and casts it to the field's type. Utils.findRequiredViewAsType throws when an id is absent or
 * the view has another type, quoting the field name given as its third argument. unbind can run
 * once after the constructor: it clears the stored target first, so a second call finds null and
 * throws, then nulls every field so the holder no longer holds the views.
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

public class ChatAdapter$ReceivedMessageHolder_ViewBinding implements Unbinder {
  private ChatAdapter.ReceivedMessageHolder target;

  public ChatAdapter$ReceivedMessageHolder_ViewBinding(ChatAdapter.ReceivedMessageHolder target,
      View source) {
    this.target = target;

    target.llTextMessage = Utils.findRequiredViewAsType(source, R.id.llTextMessage, "field 'llTextMessage'", ConstraintLayout.class);
    // The field messageText maps to tvReceiveMessage, not to an id matching its name; the
    // sent-message binding maps the same field to tvSendMessage.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.tvReceiveMessage, "field 'messageText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.llReceiveImg = Utils.findRequiredViewAsType(source, R.id.llReceiveImg, "field 'llReceiveImg'", CardView.class);
    target.ivReceiveImage = Utils.findRequiredViewAsType(source, R.id.ivReceiveImage, "field 'ivReceiveImage'", ImageView.class);
    target.tvImageTime = Utils.findRequiredViewAsType(source, R.id.tvImageTime, "field 'tvImageTime'", TextView.class);
    target.llCenterTextMessage = Utils.findRequiredViewAsType(source, R.id.llCenterTextMessage, "field 'llCenterTextMessage'", ConstraintLayout.class);
    target.tvCenterText = Utils.findRequiredViewAsType(source, R.id.tvCenterText, "field 'tvCenterText'", TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.itemRoot, "field 'itemRoot'", ConstraintLayout.class);
    target.llDateTextMessage = Utils.findRequiredViewAsType(source, R.id.llDateTextMessage, "field 'llDateTextMessage'", ConstraintLayout.class);
    target.tvDateText = Utils.findRequiredViewAsType(source, R.id.tvDateText, "field 'tvDateText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.ReceivedMessageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTextMessage = null;
    target.messageText = null;
    target.timeText = null;
    target.llReceiveImg = null;
    target.ivReceiveImage = null;
    target.tvImageTime = null;
    target.llCenterTextMessage = null;
    target.tvCenterText = null;
    target.itemRoot = null;
    target.llDateTextMessage = null;
    target.tvDateText = null;
  }
}
