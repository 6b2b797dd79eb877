/*
 * Feeds chat rooms to a RecyclerView, drawing each room as a row and an optional loading row at
 * the end. The loading row is stored as a blank Room appended to rooms, so getItemCount counts it
 * and getItemViewType reports TYPE_LOADER for the last position while hasFooter is set; addFooter,
 * removeFooter and clearRooms keep the list and the flag in step. Rows show provider data and
 * either the room's last message or the newest locally pending one. A tap clears the room's new
 * flag before passing the room id and position to OnRoomClickListener.
 */
package com.selvivio.customer.chat;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.ChatRoomsPOJO;
import com.selvivio.customer.pojoclasses.InnerChatMessagesPOJO;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomsAdapter extends RecyclerView.Adapter {
    Context context;
    OnRoomClickListener listener;
    private boolean hasFooter = false;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    final static int TYPE_LOADER = 3;
    final static int TYPE_ITEM = 1;
    /**
     * Holds the real rooms plus, while hasFooter is true, one blank Room at the end.
     */
    List<ChatRoomsPOJO.Room> rooms = new ArrayList<>();

    public ChatRoomsAdapter(Context context, OnRoomClickListener l) {
        this.context = context;
        this.listener = l;
    }

    /**
     * Resets hasFooter as well, since the blank footer Room is cleared along with the rest.
     */
    public void clearRooms() {
        this.hasFooter = false;
        this.rooms.clear();
        notifyDataSetChanged();
    }

    ChatRoomsPOJO.Room getRoom(int v) {
        return this.rooms.get(v);
    }

    /**
     * Removes whatever element is last, treating it as the footer row; with 10 rooms and a footer,
     * the list has 11 entries and index 10 is removed.
     */
    public void removeFooter() {
        this.hasFooter = false;
        int pos = this.rooms.size() - 1;
        ChatRoomsPOJO.Room obj = getRoom(pos);
        if (obj != null) {
            this.rooms.remove(pos);
            notifyItemRemoved(pos);
        }
    }


    /**
     * Appends in order and redraws the whole list.
     */
    public void addRooms(List<ChatRoomsPOJO.Room> list) {
        this.rooms.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (this.rooms == null) return 0;
        return this.rooms.size();
    }

    /**
     * With 10 rooms plus a footer, rooms.size() is 11, so position 10 gets TYPE_LOADER and
     * positions 0 to 9 get TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        return (this.hasFooter && position == this.rooms.size() - 1) ? TYPE_LOADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the holder, which onCreateViewHolder built for that same type, so
        // each cast below matches.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_ITEM: {
                ChatRoomsPOJO.Room obj = this.rooms.get(position);
                final ChatRoomViewHolder h = (ChatRoomViewHolder) holder;
                h.bind(obj, position);
            }
            break;
            case TYPE_LOADER:
                ((LoadingViewHolder) holder).bindLoading();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_room, parent, false);
            return new ChatRoomViewHolder(view);
        } else if (viewType == TYPE_LOADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
        return holder;
    }


    /**
     * The blank Room fills a list slot, so the count and positions include the loading row;
     * notifyItemInserted animates only that row.
     */
    public void addFooter() {
        this.hasFooter = true;
        this.rooms.add(new ChatRoomsPOJO.Room());
        notifyItemInserted(this.rooms.size() - 1);
    }


    /**
     * Holder for the loading row; bindLoading sets nothing, so the row shows item_loading as
     * inflated.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }

        public void bindLoading() {
        }
    }

    public class ChatRoomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        ConstraintLayout llItem;

        @BindView(R.id.ivProfile)
        ImageView ivProfile;
        @BindView(R.id.iv_delivery_status)
        ImageView ivDelivery;
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvNewBadge)
        TextView tvNewBadge;
        @BindView(R.id.tvSubservice)
        TextView tvSubservice;


        @BindView(R.id.tv_last_message)
        TextView tvLastMessage;

        @BindView(R.id.tv_last_message_date)
        TextView tvLastMessageDate;
        @BindView(R.id.iv_check)
        ImageView ivCheck;


        public ChatRoomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A room marked new is cleared locally and the stored chat room info is emptied before the
         * listener opens it; the fragment then redraws this position, which hides the badge.
         */
        private void onItemClick(ChatRoomsPOJO.Room room, int pos, View v) {
            if(room.newMessage==1) {
                Const.saveChatRoomInfo(context, "", "");
                room.newMessage=0;
            }
            listener.onRoomClick(room.id, pos);
        }

        public void bind(ChatRoomsPOJO.Room r, int pos) {
            // A null newMessage marks a Room without server data; the else branch resets every
            // view, so a recycled row shows no stale content.
            if (r.newMessage != null) {


                AppUtils.loadImageDiskCached(context, Const.webrootUrl + r.providerImage, ivProfile, R.drawable.ic_banner_1);

                // providerBlueCheck is compared through toString, so the check mark shows only
                // when its text form is "1".
                if (r.providerBlueCheck.toString().equals("1")) {
                    ivCheck.setVisibility(View.VISIBLE);
                } else
                    ivCheck.setVisibility(View.GONE);


                if (r.newMessage == 1) {

                    tvNewBadge.setVisibility(View.VISIBLE);

                } else {


                    tvNewBadge.setVisibility(View.GONE);
                }


                tvName.setText(r.providerName);
                tvSubservice.setText(r.subserviceName);
                // A room with a new message shows the server's last message; otherwise a locally
                // pending message, if there is one, is shown in place of the server's.
                if (r.newMessage == 1) {
                    // Html.fromHtml renders the markup in the message text instead of showing raw
                    // tags.
                    tvLastMessage.setText(Html.fromHtml(r.last_message));
                    tvLastMessageDate.setText(r.last_message_date);
                    if (r.delivery_status != null) {
                        ivDelivery.setVisibility(View.VISIBLE);
                        // delivery_status "2" shows a double check, "1" a single check and any
                        // other non-null value a clock; null hides the icon.
                        if (r.delivery_status.equals("2")) {
                            ivDelivery.setImageResource(R.drawable.ic_chat_double_check);
                        } else if (r.delivery_status.equals("1")) {
                            ivDelivery.setImageResource(R.drawable.ic_chat_single_check);
                        } else
                            ivDelivery.setImageResource(R.drawable.ic_chat_clock);
                    } else {
                        ivDelivery.setVisibility(View.GONE);
                    }

                } else {
                    // Only the last pending message is shown, always with the clock icon; with
                    // three pending messages, the third one's text and date appear.
                    ArrayList<InnerChatMessagesPOJO.Message> roomMessages = Const.getPendingMessages(context, r.id);
                    if (roomMessages.size() > 0) {

                        tvLastMessage.setText(Html.fromHtml(roomMessages.get(roomMessages.size() - 1).message));
                        tvLastMessageDate.setText(roomMessages.get(roomMessages.size() - 1).date);
                        ivDelivery.setVisibility(View.VISIBLE);
                        ivDelivery.setImageResource(R.drawable.ic_chat_clock);
                    } else {
                        tvLastMessage.setText(Html.fromHtml(r.last_message));
                        tvLastMessageDate.setText(r.last_message_date);
                        if (r.delivery_status != null) {
                            ivDelivery.setVisibility(View.VISIBLE);
                            if (r.delivery_status.equals("2")) {
                                ivDelivery.setImageResource(R.drawable.ic_chat_double_check);
                            } else if (r.delivery_status.equals("1")) {
                                ivDelivery.setImageResource(R.drawable.ic_chat_single_check);
                            } else
                                ivDelivery.setImageResource(R.drawable.ic_chat_clock);
                        } else {
                            ivDelivery.setVisibility(View.GONE);
                        }
                    }
                }

                // pos is captured at bind time, and that value is what the listener receives on
                // tap.
                llItem.setOnClickListener(v -> onItemClick(r, pos, v));

            } else {
                ivProfile.setImageResource(R.drawable.ic_banner_1);
                ivCheck.setVisibility(View.GONE);
                tvNewBadge.setVisibility(View.GONE);
                tvName.setText("");
                tvSubservice.setText("");
                tvLastMessage.setText("");
                tvLastMessageDate.setText("");
                ivDelivery.setVisibility(View.GONE);
                llItem.setOnClickListener(null);
            }


        }

    }

    /**
     * onItemClick passes the room id as the first argument and the row's adapter position as the
     * second.
     */
    interface OnRoomClickListener {
        void onRoomClick(String type, int position);
    }

}
