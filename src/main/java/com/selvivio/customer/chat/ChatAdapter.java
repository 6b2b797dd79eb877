/*
 * Feeds a RecyclerView a chat conversation kept in a single list, drawing each entry as a sent,
 * received or loading row. getItemViewType picks the row kind from the loading flag and the sender
 * id. onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the message to
 * that holder's bind, where the message type decides which of the text, image, center and date
 * sections shows. The loading row is only an empty Message appended by showLoading, so while
 * loading is set, whatever sits last in the list is drawn as the spinner. Image taps go to the
 * ImageClickListener given to the constructor.
 */
package com.selvivio.customer.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.ChatMessagePOJO;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter {

    private List<ChatMessagePOJO.Message> messages;
    private Context context;
    /**
     * True between showLoading and hideLoading; while it is set, getItemViewType treats the last
     * list entry as the loading row.
     */
    private boolean loading = false;
    /**
     * Compared against each message's fromId to tell sent rows from received ones.
     */
    private String currentUserId;
    /**
     * Receives the image location when an image row is tapped in either holder.
     */
    ImageClickListener listener;
    public ChatAdapter(Context context, String currentUserId, ImageClickListener listener) {
        this.context = context;
        messages = new ArrayList<>();
        this.listener=listener;
        this.currentUserId=currentUserId;
    }

    /**
     * Inserts at index 0 and notifies only that slot, so a loading placeholder already at the end
     * stays last.
     */
    public void prependMessage(ChatMessagePOJO.Message Message) {
        messages.add(0, Message);
        notifyItemInserted(0);
    }

    /**
     * Appends an empty Message as the placeholder row. With 4 messages the list grows to 5 and
     * position 4 is announced, which getItemViewType then reports as type 3.
     */
    public void showLoading() {
        this.loading = true;
        messages.add(new ChatMessagePOJO.Message());
        notifyItemInserted(messages.size() - 1);
    }

    /**
     * Leaves the loading flag as it is.
     */
    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    ChatMessagePOJO.Message getMessage(int position) {
        return messages.get(position);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it are not announced to
     * the RecyclerView.
     */
    List<ChatMessagePOJO.Message> getMessages() {
        return messages;
    }

    /**
     * Removes whatever is last without touching the loading flag; on an empty list the index is -1
     * and remove throws.
     */
    public void removeLastItem() {
        int position = messages.size() - 1;
        messages.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Clears the flag, then removes the last entry, which after showLoading is the placeholder: 5
     * entries become 4 and position 4 is announced as removed. Like removeLastItem, it needs a
     * non-empty list, since get(-1) throws.
     */
    public void hideLoading() {
        this.loading = false;
        int position = messages.size() - 1;
        ChatMessagePOJO.Message Message = getMessage(position);
        if (Message != null) {
            messages.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Appends to the end and redraws everything rather than announcing a range.
     */
    public void addMessages(List<ChatMessagePOJO.Message> chatMessageList) {
        messages.addAll(chatMessageList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns 1 for sent, 2 for received and 3 for the loading row. The loading check comes first
     * so the placeholder's sender is never compared. For a real message, a fromId equal to
     * currentUserId gives 1 and any other gives 2.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessagePOJO.Message Message = messages.get(position);
        if (loading && position == messages.size() - 1) {
            return 3;
        } else if (!Message.fromId.equals(currentUserId)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_sent, viewGroup, false);
            return new SentMessageHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_received, viewGroup, false);
            return new ReceivedMessageHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new ProgressHolder(view);
        } else return null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the type the holder was created for, which is what makes the casts below match the
        // holder class.
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            // The braces give this case its own scope, so case 2 can declare another local named
            // Message without a clash.
            case 1: {

                ChatMessagePOJO.Message Message = messages.get(position);
                ((SentMessageHolder) viewHolder).bind(Message);
                break;
            }
            case 2:
                ChatMessagePOJO.Message Message = messages.get(position);
                ((ReceivedMessageHolder) viewHolder).bind(Message);
                break;
            case 3:
                ((ProgressHolder) viewHolder).bind();
                break;
        }
    }

    // ------ VIEW HOLDERS ------ //

    public class ProgressHolder extends RecyclerView.ViewHolder {

        public ProgressHolder(View itemView) {
            super(itemView);
        }

        /**
         * The loading layout shows no message data, so there is nothing to bind.
         */
        public void bind() {}
    }

    /**
     * Binds one message from the current user, including a delivery-status icon on text and image
     * rows.
     */
    public class SentMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemRoot)
        ConstraintLayout itemRoot;
        @BindView(R.id.llTextMessage)
        ConstraintLayout llTextMessage;
        @BindView(R.id.tvSendMessage)
        TextView messageText;
        @BindView(R.id.timeText)
        TextView timeText;
        @BindView(R.id.ivDelivery)
        ImageView ivDelivery;
        @BindView(R.id.llSendImg)
        CardView llSendImg;
        @BindView(R.id.ivSendImage)
        ImageView ivSendImage;
        @BindView(R.id.ivImageDelivery)
        ImageView ivImageDelivery;
        @BindView(R.id.tvImageTime)
        TextView tvImageTime;
        @BindView(R.id.llCenterTextMessage)
        ConstraintLayout llCenterTextMessage;
        @BindView(R.id.tvCenterText)
        TextView tvCenterText;
        @BindView(R.id.llDateTextMessage)
        ConstraintLayout llDateTextMessage;
        @BindView(R.id.tvDateText)
        TextView tvDateText;

        SentMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Makes web links in the initial text tappable. bind adds links again after each
            // setText, because new text replaces the earlier spans.
            Linkify.addLinks(messageText, Linkify.WEB_URLS);
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        /**
         * Forwards the message field, which for image rows holds the image location, to the
         * adapter's listener.
         */
        private void onImageClicked(ChatMessagePOJO.Message Message, View view) {
            listener.onImageClick(Message.message);
        }

        /**
         * Holders are reused, so every branch sets the visibility of each section rather than
         * relying on the layout's defaults. A type other than the four listed hides the whole row,
         * and a null type throws from the string switch.
         */
        void bind(ChatMessagePOJO.Message Message) {
            switch (Message.type) {
                case "text":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.VISIBLE);
                    llSendImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.GONE);
                    timeText.setText(Message.time);
                    // Status 0, 1 and 2 choose the clock, single-check and double-check icons; any
                    // other status leaves whatever icon the reused row showed before.
                    switch (Message.deliveryStatus){
                        case "0":
                            ivDelivery.setImageResource(R.drawable.ic_chat_clock);
                            break;
                        case "1":
                            ivDelivery.setImageResource(R.drawable.ic_chat_single_check);
                            break;
                        case "2":
                            ivDelivery.setImageResource(R.drawable.ic_chat_double_check);
                            break;
                    }
                    // The message is parsed as HTML first, then links of every kind Linkify knows
                    // are added over the result.
                    messageText.setText(Html.fromHtml(Message.message));
                    Linkify.addLinks(messageText, Linkify.ALL);
                    break;
                case "image":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llSendImg.setVisibility(View.VISIBLE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    timeText.setText(Message.time);
                    llDateTextMessage.setVisibility(View.GONE);
                    switch (Message.deliveryStatus){
                        case "0":
                            ivImageDelivery.setImageResource(R.drawable.ic_chat_clock);
                            break;
                        case "1":
                            ivImageDelivery.setImageResource(R.drawable.ic_chat_single_check);
                            break;
                        case "2":
                            ivImageDelivery.setImageResource(R.drawable.ic_chat_double_check);
                            break;
                    }
                    tvImageTime.setText(Message.time);
                    // The message field carries the image location for AppUtils.loadImage, with
                    // ic_blank_image passed as its drawable argument. The click listener is
                    // replaced on each bind, so a tap reports the current row's message.
                    AppUtils.loadImage(context, Message.message, ivSendImage, R.drawable.ic_blank_image);
                    ivSendImage.setOnClickListener(view -> onImageClicked(Message, view));
                    break;
                case "center":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llSendImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.VISIBLE);
                    llDateTextMessage.setVisibility(View.GONE);
                    // Center rows show HTML-formatted text with no time or delivery status.
                    tvCenterText.setText(Html.fromHtml(Message.message));
                    break;
                case "date":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llSendImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.VISIBLE);
                    // Date rows read the date field instead of message.
                    tvDateText.setText(Message.date);
                    break;
                default:
                    itemRoot.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Binds messages from other users. It mirrors SentMessageHolder without delivery icons, and
     * its image section is llReceiveImg.
     */
    public class ReceivedMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemRoot)
        ConstraintLayout itemRoot;
        @BindView(R.id.llTextMessage)
        ConstraintLayout llTextMessage;
        @BindView(R.id.tvReceiveMessage)
        TextView messageText;
        @BindView(R.id.timeText)
        TextView timeText;
        @BindView(R.id.llReceiveImg)
        CardView llReceiveImg;
        @BindView(R.id.ivReceiveImage)
        ImageView ivReceiveImage;
        @BindView(R.id.tvImageTime)
        TextView tvImageTime;
        @BindView(R.id.llCenterTextMessage)
        ConstraintLayout llCenterTextMessage;
        @BindView(R.id.tvCenterText)
        TextView tvCenterText;
        @BindView(R.id.llDateTextMessage)
        ConstraintLayout llDateTextMessage;
        @BindView(R.id.tvDateText)
        TextView tvDateText;

        ReceivedMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // As in SentMessageHolder, links in the initial text become tappable, and bind adds
            // them again after each setText.
            Linkify.addLinks(messageText, Linkify.WEB_URLS);
            messageText.setMovementMethod(LinkMovementMethod.getInstance());

        }

        private void onImageClicked(ChatMessagePOJO.Message Message, View view) {
            listener.onImageClick(Message.message);
        }


        /**
         * Every branch sets the visibility of all four sections for the reused row. An unknown
         * type hides itemRoot, and a null type throws.
         */
        void bind(ChatMessagePOJO.Message Message) {
            switch (Message.type) {
                case "text":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.VISIBLE);
                    llReceiveImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.GONE);
                    timeText.setText(Message.time);
                    messageText.setText(Html.fromHtml(Message.message));
                    Linkify.addLinks(messageText, Linkify.ALL);
                    break;
                case "image":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llReceiveImg.setVisibility(View.VISIBLE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.GONE);
                    timeText.setText(Message.time);
                    tvImageTime.setText(Message.time);
                    // The message field serves as the image location both here and in the tap
                    // handler set next.
                    AppUtils.loadImage(context, Message.message, ivReceiveImage, R.drawable.ic_blank_image);
                    ivReceiveImage.setOnClickListener(view -> onImageClicked(Message, view));
                    break;
                case "center":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llReceiveImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.VISIBLE);
                    llDateTextMessage.setVisibility(View.GONE);
                    tvCenterText.setText(Html.fromHtml(Message.message));
                    break;
                case "date":
                    itemRoot.setVisibility(View.VISIBLE);
                    llTextMessage.setVisibility(View.GONE);
                    llReceiveImg.setVisibility(View.GONE);
                    llCenterTextMessage.setVisibility(View.GONE);
                    llDateTextMessage.setVisibility(View.VISIBLE);
                    tvDateText.setText(Message.date);
                    break;
                default:
                    itemRoot.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Called from either holder with the message field of the tapped image row.
     */
    public interface ImageClickListener{
        void onImageClick(String imgUrl);
    }
}
