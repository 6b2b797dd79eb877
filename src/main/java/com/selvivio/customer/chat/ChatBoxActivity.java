/*
 * Runs the customer side of a chat room with one provider: it loads the room's history page by
 * page from the server, shows it newest-first in a reverse-layout list with a date header per day,
 * and exchanges live messages through a socket. Each page response goes to bindChatData, which
 * fills the header views on the first page, merges locally stored unsent messages and then opens
 * the socket. Outgoing text and images are shown at once with delivery status "0" and a random
 * token. Later socket events match that token to update the status. Unsent messages are saved
 * locally when the screen stops or is destroyed and resent after the room is joined again.
 */
package com.selvivio.customer.chat;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.ImageFullActivity;
import com.selvivio.customer.activities.VisitCardActivity;
import com.selvivio.customer.pojoclasses.ChatMessagePOJO;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.InnerChatMessagesPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.G;
import com.selvivio.customer.utils.apiinterface.Events;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;

import app.ui.ImagePicker;

import io.socket.client.IO;

import socket.ChatSocket;
import socket.SocketUtils;

import org.greenrobot.eventbus.Subscribe;

import pagination.EndlessScrollListener;

import logging.ErrorLogger;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Also receives image taps from ChatAdapter and opens them full screen.
 */
public class ChatBoxActivity extends BaseActivity implements ChatAdapter.ImageClickListener {
    ChatAdapter chatAdapter;
    /**
     * Distinct message dates of the page being bound, in the order they first appear; rebuilt for
     * every page and used to build the date header items.
     */
    List<String> dates;
    @BindView(R.id.rcv_messages)
    RecyclerView rcvMessages;
    @BindView(R.id.edt_message)
    EditText edtMessage;
    @BindView(R.id.card_rate_num)
    CardView cardRateNum;
    @BindView(R.id.ratingBarPro)
    RatingBar ratingBarPro;
    @BindView(R.id.iv_profile_back)
    ImageView ivProfileBack, ivIsOnline, ivCall;
    @BindView(R.id.check_select)
    CheckBox checkSelect;
    @BindView(R.id.ll_check_provider)
    ConstraintLayout llCheckProvider, llSendMessage, llCloseSendMessage, llCheckProviderClick, llCheckRoot;
    @BindView(R.id.tvName)
    TextView tvName, tvRate, tvCloseChatText;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.ratingBar)
    LinearLayout ratingBar;

    /**
     * Room details from the latest page response; null until the first response arrives, which
     * onProfileClick checks.
     */
    ChatMessagePOJO.Data chatData;
    private ChatSocket socket;
    /**
     * Replaced with the socket's id each time the connection is made.
     */
    String socketId = "unknown";
    /**
     * customerLabel is sent as the last argument of every outgoing "message" emit and is built
     * from the gender and last name on the first page.
     */
    String roomId = "", customerLabel = "", todayDate = "", yesterdayDate = "", customerId = "", providerId = "", providerName = "";
    List<ChatMessagePOJO.Message> messages;
    /**
     * One-based page number sent to the server; only the scroll listener raises it and resetPaging
     * sets it back to 1.
     */
    private int page = 1;
    /**
     * Set once page reaches pageCount so that the scroll listener stops asking for more.
     */
    private boolean allLoaded = false;
    private int pageCount = 1;
    /**
     * Guards against overlapping page requests; set by the scroll listener and cleared at the end
     * of bindChatData.
     */
    private boolean loadingMore = false;
    /**
     * While true, the next response is treated as page 1: the adapter is cleared and the header
     * views are filled.
     */
    boolean firstLoad = true;
    private String bookingId = "";
    /**
     * Stays true while the image picker is open so that the onStop and onResume it causes neither
     * disconnect the socket nor reload the chat.
     */
    private boolean pickingImage = false;
    boolean pendingRestore = false;
    /**
     * Set by onStop and cleared by the onResume that follows; checked before pending messages are
     * resent.
     */
    boolean wasStopped = false;

    private void loadMessages(boolean showLoading) {
        // Fetches the current value of page for roomId; the loading/retry UI on root is shown only
        // for the first load in onCreate.
        new ServerRequest<>(this, Const.requestChatMessages(this, roomId, String.valueOf(page)))
                .setOnSuccess((pojo, response) -> onMessagesResponse(pojo, response))
                .showLoading(showLoading ? new ResponseRetryUi(root) : null)
                .call();
    }

    private void onMessagesResponse(Object pojo, Response response) {
        ChatMessagePOJO messagePOJO = (ChatMessagePOJO) pojo;
        bindChatData(messagePOJO);
    }

    private void onCallClick(View v) {
        // chatData is always set before this can run, because the call listener is attached in
        // bindChatData.
        String phone = chatData.provider.phone;
        if (phone != null) {
            AppUtils.dialPhone(mContext, phone);
        }
    }

    private void onSelectResponse(Object pojo, Response response) {
        GeneralPOJO messagePOJO = (GeneralPOJO) pojo;
        onProviderChosen(messagePOJO);
    }

    private void onSelectProviderConfirmed(Dialog dialog, View v) {
        dialog.dismiss();
        checkSelect.setChecked(true);

        // Asks the server to change this booking for this provider to Const.levelFive, with two
        // empty extra arguments; the UI is updated only in onSelectResponse after success.
        new ServerRequest<>(mContext, Const.requestChangeBookingStatus(mContext, providerId, bookingId, Const.levelFive, "", ""))
                .showLoading()
                .setOnSuccess((pojo, response) -> onSelectResponse(pojo, response))
                .call();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Builds a dialog that cannot be cancelled, on a transparent background, and asks the user to
     * confirm the provider named in providerName; OK runs onSelectProviderConfirmed and Cancel
     * only closes it.
     */
    private void showSelectProviderDialog(View v) {
        AppUtils.trackEvent(this, "select_provider_in_chatbox", "norei", null, "");
        AppUtils.noop(mContext, "AcceptQuoteDialogInChatBox");
        final Dialog dialog = new Dialog(mContext, R.style.SelectProviderDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choose_provider);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvDesc = dialog.findViewById(R.id.tvDesc);
        tvDesc.setText("آیا " + providerName + " را برای انجام کارتان انتخاب می کنید؟ ");

        dialog.findViewById(R.id.btOK).setOnClickListener(view -> onSelectProviderConfirmed(dialog, view));
        dialog.findViewById(R.id.btCancel).setOnClickListener(view -> dismissDialog(dialog, view));

        dialog.show();
    }

    /**
     * Intentionally empty listener, so toggling the checkbox itself has no effect; selection goes
     * through the dialog instead.
     */
    private static void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    private void updateOnlineIcon(int isOnline) {
        if (isOnline == 1) {
            ivIsOnline.setImageResource(R.drawable.ic_online);
        } else {
            ivIsOnline.setImageResource(R.drawable.ic_offline);
        }
    }

    /**
     * Runs on the UI thread after the server confirms the join. The pending list is read and
     * removed from storage in one call, so a later failed send is kept only if saveUnsentMessages
     * stores it again. Nothing is sent while wasStopped is set. Items are sent from the end of the
     * list back to index 0.
     */
    private void sendPendingMessages() {
        ArrayList<InnerChatMessagesPOJO.Message> pendingMessages = Const.getAndRemovePendingMessages(this, roomId);
        //send undeliveredMessages
        if (pendingMessages.size() > 0 && !wasStopped) {
            for (int i = pendingMessages.size() - 1; i >= 0; i--) {
                if (pendingMessages.get(i).type.equals("text")) {
                    socket.getSocket().emit("message", "customer", roomId, pendingMessages.get(i).message, "text", pendingMessages.get(i).token,
                            pendingMessages.get(i).date, pendingMessages.get(i).time, customerLabel);
                } else if (pendingMessages.get(i).type.equals("image")) {
                    // Image entries hold a file path; a file that can no longer be decoded is
                    // skipped and so dropped.
                    Bitmap bitmap = BitmapFactory.decodeFile(pendingMessages.get(i).message);
                    if (bitmap == null) {
                        continue;
                    }
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encoded as JPEG at quality 70, the same as a freshly picked image.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                    byte[] byteArray = stream.toByteArray();
                    socket.getSocket().emit("message", "customer", roomId, byteArray, "image", pendingMessages.get(i).token,
                            pendingMessages.get(i).date, pendingMessages.get(i).time, customerLabel);
                }
            }
        }
    }

    /**
     * Handles one "message" event on the UI thread. The payload must carry every key read below;
     * one missing key throws JSONException, and the event is then only logged.
     */
    private void handleNewMessage(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        String token, id, type, message, deliveryStatus, date, time, name;
        try {
            token = data.getString("token");
            id = data.getString("from_id");
            type = data.getString("type");
            message = data.getString("message");
            deliveryStatus = data.getString("delivery_status");
            date = data.getString("date");
            time = data.getString("time");
            name = data.getString("from_type");

            messages = chatAdapter.getMessages();

            // A "customer" sender means the server is echoing this customer's own message: the
            // matching item gets the server's delivery status and its locally stored copy is
            // removed. Any other sender is a new incoming message.
            if (name.equals("customer")) { //update delivery status
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).uniqeToken != null) {
                        if (messages.get(i).uniqeToken.equals(token)) {
                            Const.removeChatMessage(this, roomId, messages.get(i).uniqeToken);
                            messages.get(i).deliveryStatus = deliveryStatus;

                            chatAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            } else {
                ChatMessagePOJO.Message messagePOJO = new ChatMessagePOJO.Message(id, type, message,
                        deliveryStatus, date, time, "");
                // Index 0 is the bottom of the reversed list, so scrolling to 0 shows the new
                // message.
                chatAdapter.prependMessage(messagePOJO);
                rcvMessages.scrollToPosition(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * Runs 1000 ms after a resume that followed a stop. firstLoad is set again, so the response
     * clears the adapter and rebuilds the list from page 1 without the loading overlay.
     */
    private void reloadOnResume() {
        resetPaging();
        loadMessages(false);
    }

    private void onSocketDisconnect(Object[] args) {
        // Disconnects are not acted on; the socket itself retries under the options set in
        // connectSocket.
        runOnUiThread(ChatBoxActivity::noop);
    }

    private void onMessageEvent(Object[] args) {
        handleMessageEvent(args);
    }

    private void onOnlineEvent(Object[] args) {
        handleOnlineStatus(args);
    }

    private void onDeliveryEvent(Object[] args) {
        updateDeliveryStatuses(args);
    }

    private void onSocketConnect(Object[] args) {
        joinRoom(args);
    }

    private void onJoinEvent(Object[] args) {
        sendPendingOnJoin(args);
    }

    private static void noop() {
    }

    private void notifyItemChanged(int index) {
        chatAdapter.notifyItemChanged(index);
    }

    /**
     * Handles "checkDeliveryMessages", whose first argument is a JSON array of {token,
     * delivery_status} pairs. For each pair the list is searched from its end toward index 0 and
     * only the first match is updated. This can run off the UI thread, so the redraw is posted
     * through notifyItemChangedAt.
     */
    private void updateDeliveryStatuses(Object[] args) {
        String token, deliveryStatus;
        try {
            messages = chatAdapter.getMessages();
            String jString = args[0].toString();
            JSONArray list = new JSONArray(jString);
            for (int i = 0; i < list.length(); i++) {
                JSONObject data = list.getJSONObject(i);
                token = data.getString("token");
                deliveryStatus = data.getString("delivery_status");
                for (int j = messages.size() - 1; j >= 0; j--) {
                    if (messages.get(j).uniqeToken != null) {
                        if (messages.get(j).uniqeToken.equals(token)) {
                            messages.get(j).deliveryStatus = deliveryStatus;

                            Const.saveChatRoomInfo(this, "", "");

                            notifyItemChangedAt(j);
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * Called on every (re)connect: the current socket id is stored and the room is joined as
     * "customer"; the server's "join" reply then starts sendPendingMessages.
     */
    private void joinRoom(Object[] args) {
        socketId = socket.getSocket().id();
        socket.getSocket().emit("join", "customer", roomId);
    }

    /**
     * Only status changes for the other party update the icon; events typed "customer" are
     * ignored.
     */
    private void handleOnlineStatus(Object[] args) {
        JSONObject data = (JSONObject) args[0];
        int isOnline;
        String type;
        try {
            isOnline = data.getInt("isOnline");
            type = data.getString("type");
            if (!type.equals("customer")) {
                runOnUiThread(() -> updateOnlineIcon(isOnline));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    private void sendPendingOnJoin(Object[] args) {
        runOnUiThread(this::sendPendingMessages);
    }

    private void handleMessageEvent(Object[] args) {
        runOnUiThread(() -> handleNewMessage(args));
    }

    /**
     * Puts every paging field back to its state before the first request, so the next response is
     * bound as page 1.
     */
    private void resetPaging() {
        page = 1;
        allLoaded = false;
        pageCount = 1;
        loadingMore = false;
        firstLoad = true;
    }

    // stores the leading undelivered messages locally unless a delivered copy is among the newest ones
    private void saveUnsentMessages() {
        // The list is walked from index 0, the newest message, and stops at the first item whose
        // status is not "0". With 20 items it checks copies among indices 0 to 13; with 15 or
        // fewer it checks them all.
        messages = chatAdapter.getMessages();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).deliveryStatus.equals("0")) {
                boolean existInServer = false;
                int end = messages.size();
                if (messages.size() > 15) {
                    end = 14;
                }
                for (int j = 0; j < end; j++) {
                    if (messages.get(j).uniqeToken != null) {
                        if (!messages.get(j).deliveryStatus.equals("0")) {
                            if (messages.get(j).uniqeToken.equals(messages.get(i).uniqeToken)) {
                                existInServer = true;
                                break;
                            }
                        }
                    }
                }
                if (!existInServer) {
                    Const.saveChatMessage(this, roomId, messages.get(i).message,
                            messages.get(i).uniqeToken, messages.get(i).type,
                            messages.get(i).date, messages.get(i).time);
                }
            } else {
                break;
            }
        }
    }

    /**
     * Only called from bindChatData when no socket exists yet, so the socket is first opened after
     * the first page loads. Later calls reuse it through connect(). Reconnection is enabled with
     * at most 10 attempts, and forceNew makes a separate connection.
     */
    private void connectSocket() {
        try {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.webSocketFactory = SocketUtils.createClient();
            options.callFactory = SocketUtils.createClient();
            options.reconnection = true;
            options.reconnectionAttempts = 10;
            socket = new ChatSocket(this)
                    .setUrl("https://messenger.example:3001")
                    .setOptions(options)
                    .on("connect", args -> onSocketConnect(args))
                    .on("join", args -> onJoinEvent(args))
                    .on("disconnect", args -> onSocketDisconnect(args))
                    .on("message", args -> onMessageEvent(args))
                    .on("isOnline", args -> onOnlineEvent(args))
                    .on("checkDeliveryMessages", args -> onDeliveryEvent(args))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    /**
     * Runs after the server accepts the selection. It locks the checkbox in the chosen style,
     * returns RESULT_OK to the caller, and then replaces the whole task with HomeActivity, passing
     * the booking id and status "15".
     */
    public void onProviderChosen(GeneralPOJO response) {
        Toast.makeText(mContext, "این متخصص را برای انجام سفارشتان انتخاب کردید", Toast.LENGTH_LONG).show();
        checkSelect.setChecked(true);
        checkSelect.setEnabled(false);
        setResult(RESULT_OK);
        llCheckRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.colorChosenBackground));
        checkSelect.setTextColor(ContextCompat.getColor(this, R.color.colorSelected));
        checkSelect.setText("این متخصص را انتخاب کردید");
        CompoundButtonCompat.setButtonTintList(checkSelect, ColorStateList.valueOf(getResources().getColor(R.color.colorSelected)));

        Intent intent = new Intent(ChatBoxActivity.this, HomeActivity.class);
        intent.putExtra(Const.intentReqIdKey, bookingId);
        intent.putExtra(Const.intentReqIdStatusKey, "15");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Binds one page response. On the first page it fills the header views, stores the booking and
     * provider ids and removes local pending messages that the server already has. On later pages
     * it handles a date that carries over from the previous page. Then it groups the messages by
     * date and appends them to the adapter, updates the paging flags and opens or reconnects the
     * socket.
     */
    public void bindChatData(ChatMessagePOJO result) {
        ChatMessagePOJO response = result;
        chatData = response.data;

        ivProfileBack.setVisibility(View.VISIBLE);
        llSendMessage.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        ratingBar.setVisibility(View.VISIBLE);

        if (firstLoad) {
            chatAdapter.clearMessages();
            firstLoad = false;

            bookingId = chatData.bookingId;
            providerId = chatData.provider.id;
            customerLabel = chatData.customerGender + " " + Const.getLastName(this);
            providerName = chatData.provider.fullName;
            AppUtils.loadImageDiskCached(mContext,
                    Const.webrootUrl + chatData.provider.image,ivProfileBack, R.drawable.ic_avatar_placeholder);
            tvName.setText(chatData.provider.fullName);
            // rate arrives as a string and must parse as a float, or this throws.
            ratingBarPro.setRating(Float.parseFloat(chatData.provider.rate));
            tvRate.setText(chatData.provider.rate);
            cardRateNum.setCardBackgroundColor(getResources().getColor(Const.getRatingDrawable(Float.parseFloat(chatData.provider.rate))));

            ivCall.setOnClickListener(this::onCallClick);

            if (chatData.bookingSelected == 1) {
                checkSelect.setChecked(true);
                checkSelect.setEnabled(false);
                llCheckRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.colorChosenBackground));
                checkSelect.setTextColor(ContextCompat.getColor(this, R.color.colorSelected));
                checkSelect.setText("این متخصص را انتخاب کردید");
                CompoundButtonCompat.setButtonTintList(checkSelect, ColorStateList.valueOf(getResources().getColor(R.color.colorSelected)));
            } else {
                llCheckProvider.setBackgroundColor(ContextCompat.getColor(this, R.color.colorSelected));
                checkSelect.setTextColor(ContextCompat.getColor(this, R.color.colorUnselected));
                checkSelect.setText("انتخاب این متخصص");
                CompoundButtonCompat.setButtonTintList(checkSelect, ColorStateList.valueOf(getResources().getColor(R.color.colorUnselected)));
                checkSelect.setChecked(false);
                // Selecting goes through the confirmation dialog on the surrounding layout, not
                // through the checkbox's own state.
                llCheckProviderClick.setOnClickListener(this::showSelectProviderDialog);
                checkSelect.setOnCheckedChangeListener((compoundButton, b) -> onCheckedChanged(compoundButton, b));
            }

            if (chatData.isOnline == 1) {
                ivIsOnline.setImageResource(R.drawable.ic_online);
            } else {
                ivIsOnline.setImageResource(R.drawable.ic_offline);
            }

            // Closed chats hide the call button, the input bar and the provider selection, and
            // show the server's closing text instead.
            if (chatData.chatStatus == 0) { //chat is closed by admin status closed/0 open/1
                ivCall.setVisibility(View.GONE);
                llSendMessage.setVisibility(View.GONE);
                llCloseSendMessage.setVisibility(View.VISIBLE);
                llCheckProvider.setVisibility(View.GONE);
                tvCloseChatText.setText(chatData.chatMessage);
            } else {
                ivCall.setVisibility(View.VISIBLE);
                llCheckProvider.setVisibility(View.VISIBLE);
            }

            pageCount = chatData.page_count;

            todayDate = Const.getCurrentDate();
            yesterdayDate = Const.getYesterdayDate();

            // Pending local messages whose token already appears in this server page were
            // delivered, so they are removed from storage here before the store is read again
            // below.
            List<ChatMessagePOJO.Message> serverOfflineMessages = result.data.messages;
            ArrayList<InnerChatMessagesPOJO.Message> undeliveredMessagesLocal = Const.getPendingMessages(ChatBoxActivity.this, roomId);
            for (int i = undeliveredMessagesLocal.size() - 1; i >= 0; i--) {
                for (int j = 0; j < serverOfflineMessages.size(); j++) {
                    if (serverOfflineMessages.get(j).uniqeToken != null) {
                        if (serverOfflineMessages.get(j).uniqeToken.equals(undeliveredMessagesLocal.get(i).token)) {
                            Const.removeChatMessage(this, roomId, undeliveredMessagesLocal.get(i).token);
                            break;
                        }
                    }
                }
            }

        } else {
            // A page that starts on the date the previous page ended with continues that day's
            // group, so the adapter's last item is dropped before the new group is added.
            if (result.data.messages.get(0).date.equals(dates.get(dates.size() - 1))) {
                chatAdapter.removeLastItem();
            }
            dates.clear();
        }

        // This local list is the response's own list, not the field of the same name, so inserting
        // pending messages below changes the response data.
        List<ChatMessagePOJO.Message> messages = result.data.messages;
        dates.clear();
        for (int i = 0; i < messages.size(); i++) {
            if (!dates.contains(messages.get(i).date)) {
                dates.add(messages.get(i).date);
            }
        }

        List<ChatMessagePOJO.Message> result1 = new ArrayList<>();

        // Local pending messages are read again and placed at the front with status "0" and this
        // customer's id as sender, for every page. On the first page a pending message's date is
        // added to the front of dates when the server messages above did not include it.
        ArrayList<InnerChatMessagesPOJO.Message> undeliveredMessagesLocal = Const.getPendingMessages(ChatBoxActivity.this, roomId);
        if (undeliveredMessagesLocal.size() > 0) {
            ChatMessagePOJO.Message localMessagePOJO;
            // The stored list is walked backwards and each item is inserted at index 0, so the
            // items keep their stored order at the front.
            for (int i = undeliveredMessagesLocal.size() - 1; i >= 0; i--) {
                localMessagePOJO = new ChatMessagePOJO.Message(customerId, undeliveredMessagesLocal.get(i).type,
                        undeliveredMessagesLocal.get(i).message, "0",
                        undeliveredMessagesLocal.get(i).date, undeliveredMessagesLocal.get(i).time,
                        undeliveredMessagesLocal.get(i).token);
                messages.add(0, localMessagePOJO);
                if (page == 1 && !dates.contains(localMessagePOJO.date)) {
                    dates.add(0, localMessagePOJO.date);
                }
            }
        }

        // Builds each group as its messages followed by one date item and puts the group in front
        // of result1. Example: dates [d1, d2] with m1 and m2 on d1 and m3 on d2 give [m1, m2,
        // H(d1), m3, H(d2)]. In the reverse layout each header then shows above its day's
        // messages.
        for (int i = dates.size() - 1; i >= 0; i--) {
            List<ChatMessagePOJO.Message> perDate = new ArrayList<>();
            ChatMessagePOJO.Message perMonth;
            if (dates.get(i).equals(todayDate)) {
                perMonth = new ChatMessagePOJO.Message(customerId, "date", "", "", "امروز", "", "");
            } else if (dates.get(i).equals(yesterdayDate)) {
                perMonth = new ChatMessagePOJO.Message(customerId, "date", "", "", "دیروز", "", "");
            } else {
                perMonth = new ChatMessagePOJO.Message(customerId, "date", "", "", (AppUtils.toJalali(dates.get(i))), "", "");
            }
            for (int j = 0; j < messages.size(); j++) {
                if (messages.get(j).date.equals(dates.get(i))) {
                    perDate.add(messages.get(j));
                }
            }
            perDate.add(perMonth);
            result1.addAll(0, perDate);
        }

        if (page != 1) {
            chatAdapter.hideLoading();
        }

        chatAdapter.addMessages(result1);

        // If more pages remain, a loading item is shown at the old end so the scroll listener can
        // fetch the next page; otherwise further loads stop.
        if (page < pageCount) {
            chatAdapter.showLoading();
        } else {
            allLoaded = true;
        }

        loadingMore = false;

        // Reached after every page; connect() is called again on an existing socket, which needs
        // the socket's own handling of an already open connection.
        if (socket != null) {
            socket.connect();
        } else {
            connectSocket();
        }
    }

    /**
     * Receives the picked image through EventBus, which needs registerEventBus to have been
     * called.
     */
    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult result) {
        String finalDate = Const.getCurrentDate();
        String finalToken = AppUtils.randomString(10);
        String finalTime = Const.getCurrentTime();
        String imagePath = result.getPath();

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compressed to JPEG at quality 70 for the socket. The adapter item keeps the file path
        // instead, and saveUnsentMessages stores that path for later resends.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byteArray = stream.toByteArray();

        ChatMessagePOJO.Message messagePOJO = new ChatMessagePOJO.Message(Const.getUserId(getApplicationContext()), "image",
                imagePath, "0", finalDate, finalTime, finalToken);
        chatAdapter.prependMessage(messagePOJO);

        rcvMessages.scrollToPosition(0);
        edtMessage.setText("");

        socket.getSocket().emit("message", "customer", roomId, byteArray, "image", finalToken,
                finalDate, finalTime, customerLabel);
    }

    /**
     * Socket callbacks may run off the main thread, so adapter updates are posted to the UI
     * thread.
     */
    public void notifyItemChangedAt(int index) {
        runOnUiThread(() -> notifyItemChanged(index));
    }

    @OnClick
    public void ivAttachClick() {
        pickingImage = true;
        // Set first so that the lifecycle calls caused by the picker leave the socket connected.
        imagePickerHandler.showPickerDialog(ChatBoxActivity.this);
    }

    @OnClick
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick
    public void onBtSendClick() {
        // Input that is blank after trimming sends nothing.
        String newMessage = edtMessage.getText().toString().trim();
        if (!newMessage.isEmpty()) {
            // Line breaks are sent as "<br>", and the adapter item gets the same converted text.
            newMessage = newMessage.replace("\n", "<br>");

            // The 10-character random token links this optimistic item to the server's echo and to
            // delivery updates, and identifies it in local storage.
            String finalToken = AppUtils.randomString(10);
            String finalDate = Const.getCurrentDate();
            String finalTime = Const.getCurrentTime();
            String finalMessage = newMessage;

            ChatMessagePOJO.Message messagePOJO = new ChatMessagePOJO.Message(Const.getUserId(getApplicationContext()), "text",
                    newMessage, "0", finalDate, finalTime, finalToken);
            chatAdapter.prependMessage(messagePOJO);

            rcvMessages.scrollToPosition(0);
            edtMessage.setText("");

            socket.getSocket().emit("message", "customer", roomId, finalMessage, "text", finalToken,
                    finalDate, finalTime, customerLabel);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.inflateLayout(R.layout.activity_chat_box);
        imagePickerHandler = new ImagePicker(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorStatusBar));

        dates = new ArrayList<>();
        messages = new ArrayList<>();

        chatAdapter = new ChatAdapter(this, Const.getUserId(getApplicationContext()), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout puts adapter index 0 at the bottom, so index 0 holds the newest message.
        layoutManager.setReverseLayout(true);
        rcvMessages.setLayoutManager(layoutManager);
        rcvMessages.setItemAnimator(new DefaultItemAnimator());
        rcvMessages.setHasFixedSize(true);
        rcvMessages.setAdapter(chatAdapter);

        customerId = Const.getUserId(ChatBoxActivity.this);
        // The room id must come in the "ROOM_ID" extra; every request and socket emit uses it.
        roomId = getIntent().getStringExtra("ROOM_ID");

        CompoundButtonCompat.setButtonTintList(checkSelect, ColorStateList.valueOf(getResources().getColor(R.color.colorUnselected)));

        loadMessages(true);

        // Asks for the next page when scrolling nears the oldest end, unless all pages are loaded
        // or a request is running.
        rcvMessages.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                return allLoaded;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            protected void loadMoreItems() {
                loadingMore = true;
                page++;
                loadMessages(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Tells the server the customer left before disconnecting, then stores any leading
        // undelivered messages so they survive the activity.
        if (socket != null) {
            socket.getSocket().emit("userdisconnect", "customer", roomId);
            socket.disconnect();
            saveUnsentMessages();
        }
    }

    @OnClick
    public void onProfileClick() {
        if (chatData == null) {
            return;
        }
        // The profile opens only while the chat is open; the selected request is recorded as
        // having read this provider's quote first.
        if (chatData.chatStatus != 0) {
            Const.addReadQuote(this, tinyDB.getString(Const.selectedRequestKey), providerId);
            tinyDB.putString(Const.webTitleKey, getString(R.string.provider_profile_title));
            Intent intent1 = new Intent(this, VisitCardActivity.class);
            intent1.putExtra("PRO_ID", providerId);
            intent1.putExtra("PRO_FULL_NAME", chatData.provider.fullName);
            intent1.putExtra("PRO_PHONE", chatData.provider.phone);
            intent1.putExtra("BOOKING_STATUS", chatData.bookingStatus);
            intent1.putExtra("ROOM_ID", roomId);
            intent1.putExtra("BOOKING_ID", bookingId);

            startActivityForResult(intent1, requestCode);
        }
    }

    private final int requestCode = 23;

    @Override
    public void onResume() {
        super.onResume();
        registerEventBus();
        AppUtils.noop(mContext, "ChatBoxActivity");
        if (socket != null) {
            socket.connect();
        }

        // Only a real stop, not the image picker, triggers a save and a delayed full reload. The
        // 1000 ms delay runs through the shared G.handler.
        if (wasStopped && !pickingImage) {
            wasStopped = false;
            saveUnsentMessages();
            pendingRestore = true;
            try {
                G.handler.postDelayed(this::reloadOnResume, 1000L);
            } catch (Exception e) {
                e.printStackTrace();
                ErrorLogger.log(e);
            }
        }
        // Cleared on every resume, so the picker flag covers only one stop and resume cycle.
        pickingImage = false;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Disconnects only when a socket exists and the stop is not caused by the picker;
        // wasStopped then blocks sending pending messages until onResume clears it.
        if (socket != null && !pickingImage) {
            wasStopped = true;
            socket.getSocket().emit("userdisconnect", "customer", roomId);
            socket.disconnect();
            saveUnsentMessages();
            pendingRestore = true;
        }

        registerEventBus();
    }

    @Override
    public void onImageClick(String imagePath) {
        // The image path goes to ImageFullActivity through the tinyDB store, not as an intent
        // extra.
        tinyDB.putString(Const.selectedImageKey, imagePath);
        startActivity(new Intent(ChatBoxActivity.this, ImageFullActivity.class));
    }
}
