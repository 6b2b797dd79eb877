/*
 * Wires the chat-box screen's views into a ChatBoxActivity and routes their taps to its handler
 * methods, then undoes both in unbind. The constructor looks up each view under source by id, and
 * the ButterKnife Utils lookups throw if a view is absent or has the wrong type, so the layout
 * must contain every id used here. Each clickable view is also kept in one of the view* fields, so
 * unbind can detach its listener. An instance can be unbound once; a second call throws.
 */
package com.selvivio.customer.chat;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivio.customer.R;

public class ChatBoxActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private ChatBoxActivity target;

  private View viewIvProfileBack;

  private View viewIvAttach;

  private View viewIvBack;

  /**
   * The send button has no field on the target, so this is the only reference unbind has to it.
   */
  private View viewBtSend;

  private View viewTvName;

  private View viewRatingBar;

  /**
   * source is the view tree searched for every id, and target receives the found views and the
   * click callbacks.
   */
  public ChatBoxActivity_ViewBinding(final ChatBoxActivity target, View source) {
    this.target = target;

    View view;
    target.rcvMessages = Utils.findRequiredViewAsType(source, R.id.rcv_messages, "field 'rcvMessages'", RecyclerView.class);
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    target.checkSelect = Utils.findRequiredViewAsType(source, R.id.check_select, "field 'checkSelect'", CheckBox.class);
    // The profile back arrow, the name text and the rating bar (this block and the two below) all
    // call onProfileClick, so a tap on any of them does the same thing.
    view = Utils.findRequiredView(source, R.id.iv_profile_back, "field 'ivProfileBack' and method 'onProfileClick'");
    target.ivProfileBack = Utils.castView(view, R.id.iv_profile_back, "field 'ivProfileBack'", ImageView.class);
    viewIvProfileBack = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has finished
    // dispatching, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onProfileClick();
      }
    });
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onProfileClick'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onProfileClick();
      }
    });
    target.ratingBarPro = Utils.findRequiredViewAsType(source, R.id.ratingBarPro, "field 'ratingBarPro'", RatingBar.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.cardRateNum = Utils.findRequiredViewAsType(source, R.id.card_rate_num, "field 'cardRateNum'", CardView.class);
    target.llCheckRoot = Utils.findRequiredViewAsType(source, R.id.ll_check_root, "field 'llCheckRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ratingBar, "field 'ratingBar' and method 'onProfileClick'");
    target.ratingBar = Utils.castView(view, R.id.ratingBar, "field 'ratingBar'", LinearLayout.class);
    viewRatingBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onProfileClick();
      }
    });
    target.llCloseSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_close_send_message, "field 'llCloseSendMessage'", ConstraintLayout.class);
    target.tvCloseChatText = Utils.findRequiredViewAsType(source, R.id.tv_close_chat_text, "field 'tvCloseChatText'", TextView.class);
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", ConstraintLayout.class);
    target.llCheckProvider = Utils.findRequiredViewAsType(source, R.id.ll_check_provider, "field 'llCheckProvider'", ConstraintLayout.class);
    target.llCheckProviderClick = Utils.findRequiredViewAsType(source, R.id.ll_check_provider_click, "field 'llCheckProviderClick'", ConstraintLayout.class);
    target.ivIsOnline = Utils.findRequiredViewAsType(source, R.id.iv_is_online, "field 'ivIsOnline'", ImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // Send, back and attach are bound for clicks only; the description string names the method, so
    // a missing view's error says what needed it.
    view = Utils.findRequiredView(source, R.id.btSend, "method 'onBtSendClick'");
    viewBtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtSendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attach, "method 'ivAttachClick'");
    viewIvAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.ivAttachClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChatBoxActivity target = this.target;
    // target is nulled just below, so a second unbind finds null here and throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree, so the views can be
    // collected once the screen is gone.
    target.rcvMessages = null;
    target.edtMessage = null;
    target.checkSelect = null;
    target.ivProfileBack = null;
    target.ivCall = null;
    target.tvName = null;
    target.ratingBarPro = null;
    target.tvRate = null;
    target.cardRateNum = null;
    target.llCheckRoot = null;
    target.ratingBar = null;
    target.llCloseSendMessage = null;
    target.tvCloseChatText = null;
    target.llSendMessage = null;
    target.llCheckProvider = null;
    target.llCheckProviderClick = null;
    target.ivIsOnline = null;
    target.root = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // target, so leaving them set would keep the activity reachable through its views.
    viewIvAttach.setOnClickListener(null);
    viewIvAttach = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
    viewIvProfileBack.setOnClickListener(null);
    viewIvProfileBack = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewRatingBar.setOnClickListener(null);
    viewRatingBar = null;
  }
}
