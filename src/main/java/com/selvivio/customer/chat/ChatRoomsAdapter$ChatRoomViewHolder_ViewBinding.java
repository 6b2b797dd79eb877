/*
 * Fills a chat-room row holder's view fields from its item view by id and clears them again in
 * unbind. All nine lookups are required, so the row layout must contain each id with the matching
 * view type or binding throws. No click listeners are set here; row taps are wired by the holder's
 * bind method in the adapter. A second unbind throws because target is cleared on the first.
 */
package com.selvivio.customer.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ChatRoomsAdapter$ChatRoomViewHolder_ViewBinding implements Unbinder {
  private ChatRoomsAdapter.ChatRoomViewHolder target;

  public ChatRoomsAdapter$ChatRoomViewHolder_ViewBinding(ChatRoomsAdapter.ChatRoomViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSubservice = Utils.findRequiredViewAsType(source, R.id.tvSubservice, "field 'tvSubservice'", TextView.class);
    target.tvNewBadge = Utils.findRequiredViewAsType(source, R.id.tvNewBadge, "field 'tvNewBadge'", TextView.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.ivProfile, "field 'ivProfile'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", ConstraintLayout.class);
    target.tvLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_last_message, "field 'tvLastMessage'", TextView.class);
    target.tvLastMessageDate = Utils.findRequiredViewAsType(source, R.id.tv_last_message_date, "field 'tvLastMessageDate'", TextView.class);
    target.ivDelivery = Utils.findRequiredViewAsType(source, R.id.iv_delivery_status, "field 'ivDelivery'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatRoomsAdapter.ChatRoomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to its row views.
    target.tvName = null;
    target.tvSubservice = null;
    target.tvNewBadge = null;
    target.ivProfile = null;
    target.ivCheck = null;
    target.llItem = null;
    target.tvLastMessage = null;
    target.tvLastMessageDate = null;
    target.ivDelivery = null;
  }
}
