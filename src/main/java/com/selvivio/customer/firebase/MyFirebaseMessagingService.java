/*
 * Receives push messages, routes each one by its data "type" field to stored state or to a
 * notification, and forwards token, send, sent and deletion callbacks to b.i(). onMessageReceived
 * reads the data map, resets notifType, and for the sub-service type stores the chosen service in
 * BookingPrefs before calling showBookingNotification. The instance fields serviceId, subId*,
 * subName* and notifType carry that message's values into the builders and intent helpers, so they
 * must be set before the show call. Each notification takes an id from
 * AppUtils.generateNotificationId, gets its tap PendingIntent from one of the create*Intent
 * helpers, and on Android O and later is posted on a new channel. onNewToken saves the token and,
 * when a user id is stored, sends an update request to the server.
 */
package com.selvivio.customer.firebase;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.selvivio.customer.R;

import co.brimevio.plus.b;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selvivio.customer.activities.SplashActivity;
import app.helpers.AppUtils;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import app.helpers.BookingPrefs;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Values from the latest sub-service message, kept on the instance because
     * showBookingNotification, createSubOneIntent and createSubTwoIntent read them rather than
     * taking them as arguments; each such message overwrites them.
     */
    String serviceId, subIdFirst, subIdSecond, subNameFirst, subNameSecond;
    /**
     * Custom layout, built only for sub-service notifications, that serves as both the collapsed
     * content and the expanded bigContentView.
     */
    RemoteViews contentView;
    /**
     * Link from the latest landing-page message; it becomes the data URI of the view intent in
     * createUrlIntent.
     */
    String landing;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages consumed by Brimevio are not handled here
        if (b.i().b(remoteMessage)) {
            return;
        }
        Log.e("MyFirebaseMsgService", "From: " + remoteMessage.getFrom() + " Message : " + remoteMessage + " Data : " + remoteMessage.getData());

        // Each message picks its own layout; the sub-service branch sets it again below.
        notifType = "NONE";
        // Any message with data takes this branch even if it also has a notification payload, so
        // the else-if below is reached only for notification-only messages.
        if (!remoteMessage.getData().isEmpty()) {
            // These start empty and are replaced only by non-null map values, so the notification
            // and intent helpers never get null for type, request id or status.
            String mMessageType = "";
            String messageData = "";
            String messageRequestID = "";
            String mMessageBookingStatus = "";

            if (remoteMessage.getData().get("type") != null) {
                mMessageType = remoteMessage.getData().get("type");
            }
            if (remoteMessage.getData().get("mData") != null) {
                messageData = remoteMessage.getData().get("mData");
            }
            if (remoteMessage.getData().get("request_id") != null) {
                messageRequestID = remoteMessage.getData().get("request_id");
            }
            if (remoteMessage.getData().get("book_status") != null) {
                mMessageBookingStatus = remoteMessage.getData().get("book_status");
            }

            if (messageRequestID != null) {
                // Counts as unread only when the push is about the request tracked in Const.
                if (messageRequestID.equals(Const.unreadRequestId)) {
                    Const.incrementUnreadNotificationCount(MyFirebaseMessagingService.this);
                }
            }

            // notifType has to be set before showBookingNotification runs, because that method
            // reads the field to choose the two-button layout.
            if (Objects.equals(remoteMessage.getData().get("type"), Const.subServiceKey)) {
                notifType = Const.subServiceKey;

                // Each missing key becomes an empty string, so the layout texts and intent extras
                // built from these fields are never null.
                serviceId = remoteMessage.getData().get("service_id") != null ? remoteMessage.getData().get("service_id") : "";
                subIdFirst = remoteMessage.getData().get("sub_id_first") != null ? remoteMessage.getData().get("sub_id_first") : "";
                subIdSecond = remoteMessage.getData().get("sub_id_sec") != null ? remoteMessage.getData().get("sub_id_sec") : "";
                subNameFirst = remoteMessage.getData().get("sub_name_first") != null ? remoteMessage.getData().get("sub_name_first") : "";
                subNameSecond = remoteMessage.getData().get("sub_name_sec") != null ? remoteMessage.getData().get("sub_name_sec") : "";

                // Only the first sub-service is saved as the current selection; the second one
                // lives only in the fields, for its own button's intent.
                BookingPrefs dialogHelper = new BookingPrefs(MyFirebaseMessagingService.this);
                dialogHelper.putString(Const.selectedMainServiceKey, serviceId);
                // The service id goes both into preferences and into the in-memory Const field, so
                // readers of either see the new value.
                Const.selectedServiceId = serviceId;

                dialogHelper.putString(Const.selectedSubServiceKey, subIdFirst);
                dialogHelper.putString(Const.selectedSubServiceTextKey, subNameFirst);

                showBookingNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"),
                        mMessageType, messageRequestID, mMessageBookingStatus);
            } else if (Objects.equals(mMessageType, Const.landingPage)) {
                landing = remoteMessage.getData().get("landing") != null ? remoteMessage.getData().get("landing") : "";

                // A landing message opens its link through a view intent instead of going through
                // SplashActivity.
                showSimpleNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"), landing);
            } else if (Objects.equals(mMessageType, Const.rateBookingKey)) {
                // The rate, call-provider and chat types save mData through Const with the flag
                // "1"; the rate and call types show no notification.
                Const.saveRateBookingData(MyFirebaseMessagingService.this,
                        "1", messageData);
            } else if (Objects.equals(mMessageType, Const.callProviderKey)) {
                Const.saveCallProvider(MyFirebaseMessagingService.this,
                        "1", messageData);
            } else if (Objects.equals(mMessageType, Const.chatKey)) {
                Const.saveChatRoomInfo(MyFirebaseMessagingService.this,
                        "1", messageData);

                String mChatMessageTitle = remoteMessage.getData().get("title");
                String mChatMessageBody = remoteMessage.getData().get("message");

                // A chat notification is posted only when the title and the message are both
                // non-empty; otherwise only the room info is saved.
                if (mChatMessageTitle != null && !mChatMessageTitle.isEmpty() &&
                        mChatMessageBody != null && !mChatMessageBody.isEmpty()) {
                    showBookingNotification(mChatMessageTitle, mChatMessageBody,
                            mMessageType, messageRequestID, mMessageBookingStatus);
                }
            } else {
                // Any other type, including a missing one, posts a recommendation event and falls
                // through to a plain booking notification.
                EventBus.getDefault().post(new Events.NewRecommendReceived());
                showBookingNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("message"),
                        mMessageType, messageRequestID, mMessageBookingStatus);
            }
            String logData = "Message Data Body: " + remoteMessage.getData();
            Log.d("MyFirebaseMsgService", logData);
        } else if (remoteMessage.getNotification() != null) { // Do with the notification payload here
            if (Objects.equals(remoteMessage.getData().get("type"), Const.subServiceKey)) {
                notifType = Const.subServiceKey;
            }
            // Empty type, request id and status are passed, so a tap still opens SplashActivity,
            // with those extras empty.
            showBookingNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(),
                    "", "", "");
            String logData = "Message Notification Body: " + remoteMessage.getNotification().getBody();
            Log.d("MyFirebaseMsgService", logData);
        }
    }

    /**
     * Compared with Const.subServiceKey to pick the custom two-button layout. Set only in
     * onMessageReceived.
     */
    String notifType = "NONE";

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showSimpleNotification(String title, String message, String mUrl) {
        // One id serves as both the notification id and the request code of the tap PendingIntent.
        int notificationId = AppUtils.generateNotificationId();

        PendingIntent pending = createUrlIntent(mUrl, notificationId);

        //Setting up Notification channels for android O and above
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name)
                + System.currentTimeMillis();
        NotificationChannel mNotificationChannel = null;
        // NotificationChannel exists only from Android O, so below that it stays null and is
        // registered only under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance =
                    NotificationManager.IMPORTANCE_HIGH;
            mNotificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                            getString(R.string.app_name), importance);
        }

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                getString(R.string.app_name))
                .setSmallIcon(R.drawable.push_icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.logo_notification))
                .setContentTitle(title)
                .setContentText(message);
        NotificationCompat.BigTextStyle localStyle = new NotificationCompat.BigTextStyle();
        localStyle.bigText(message);
        notificationBuilder.setStyle(localStyle);
        // The vibration pattern alternates wait and vibrate times: 1000 ms delay, then three 1000
        // ms buzzes separated by 1000 ms pauses.
        notificationBuilder.setAutoCancel(true)
                .setSound(uri)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000})
                .setLights(Color.GREEN, 3000, 3000)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pending);
        // Replaces the plain app-name channel given to the builder constructor with the
        // timestamped channel, which matches the one registered below.
        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(mNotificationChannel);
        }
        // A failure while building or posting is logged and caught here, so it does not propagate
        // out of onMessageReceived.
        try {
            notificationManager.notify(notificationId,
                    notificationBuilder.build());
        } catch (Exception exp) {
            AppUtils.logError("Not able to show notification");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showBookingNotification(String title, String message, String mMessageType,
                                         String mMessageRequestID, String mMessageBookingStatus) {
        int notificationId = AppUtils.generateNotificationId();

        // Each sub-service button needs its own request code; PendingIntents that differ only in
        // their extras would otherwise match and share one intent.
        int broadCastOne = AppUtils.generateNotificationId();
        int broadCastSecond = AppUtils.generateNotificationId();

        PendingIntent pending = createBookingIntent(title, mMessageType,
                mMessageRequestID, mMessageBookingStatus, notificationId);

        //Setting up Notification channels for android O and above
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name)
                + System.currentTimeMillis();
        NotificationChannel mNotificationChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance =
                    NotificationManager.IMPORTANCE_HIGH;
            mNotificationChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                            getString(R.string.app_name), importance);
        }

        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Sub-service layout: title, message and both sub-service names go into fcm_layout, and
        // tapping either name opens SplashActivity with that sub-service's id.
        if (notifType.equals(Const.subServiceKey)) {

            PendingIntent pendingSubOne = createSubOneIntent(title, mMessageType,
                    mMessageRequestID, broadCastOne);
            PendingIntent pendingSubTwo = createSubTwoIntent(title, mMessageType,
                    mMessageRequestID, broadCastSecond);

            contentView = new RemoteViews(getPackageName(), R.layout.fcm_layout);
            contentView.setImageViewResource(R.id.image, R.drawable.logo_notification);
            contentView.setTextViewText(R.id.title, title);
            contentView.setTextViewText(R.id.text, message);
            contentView.setTextViewText(R.id.sub_one, subNameFirst);
            contentView.setTextViewText(R.id.sub_two, subNameSecond);

            contentView.setOnClickPendingIntent(R.id.sub_one, pendingSubOne);
            contentView.setOnClickPendingIntent(R.id.sub_two, pendingSubTwo);

        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name));
        notificationBuilder.setSmallIcon(R.drawable.push_icon);
        // Standard notifications get the large icon, plus title and text wrapped in U+200F
        // right-to-left marks; the custom layout provides its own icon and texts instead.
        if (!notifType.equals(Const.subServiceKey)) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.logo_notification));
            notificationBuilder.setContentTitle("\u200F" + title + "\u200F");
            notificationBuilder.setContentText("\u200F" + message + "\u200F");
        }

        // The big-text style is applied in both cases; for sub-service messages the custom views
        // set below decide what is shown.
        NotificationCompat.BigTextStyle localStyle = new NotificationCompat.BigTextStyle();
        localStyle.bigText(message);
        notificationBuilder.setStyle(localStyle);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(uri);
        notificationBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000, 1000, 1000});
        notificationBuilder.setLights(Color.GREEN, 3000, 3000);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setContentIntent(pending);

        notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        if (notifType.equals(Const.subServiceKey)) {
            notificationBuilder.setContent(contentView);
        }
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(mNotificationChannel);
        }

        try {
            // bigContentView is set on the built Notification so that the custom layout also fills
            // the expanded view.
            if (notifType.equals(Const.subServiceKey)) {
                Notification notification = notificationBuilder.build();
                notification.bigContentView = contentView;
                notificationManager.notify(notificationId, notification);
            } else {
                notificationManager.notify(notificationId,
                        notificationBuilder.build());
            }
        } catch (Exception exp) {
            AppUtils.logError("Not able to show notification");
        }
    }

    /**
     * Uses subIdFirst and subNameFirst from the fields, so they must already hold the current
     * message's values.
     */
    private PendingIntent createSubOneIntent(String title, String type, String id, int requestCode) {
        Intent subOneIntent = new Intent(this, SplashActivity.class);
        subOneIntent.putExtra(Const.intentTitleKey, title);
        subOneIntent.putExtra(Const.intentTypeKey, type);
        subOneIntent.putExtra(Const.intentReqIdKey, id);
        subOneIntent.putExtra(Const.intentSubServiceIdKey, subIdFirst);
        subOneIntent.putExtra(Const.intentSubServiceNameKey, subNameFirst);
        // NEW_TASK with CLEAR_TASK drops any open activities and restarts the app at
        // SplashActivity.
        subOneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ONE_SHOT lets the intent be sent only once; FLAG_IMMUTABLE stops the sender from
        // changing the extras.
        return PendingIntent.getActivity(this, requestCode,
                subOneIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same as the first button, but it carries the second sub-service's id and name.
     */
    private PendingIntent createSubTwoIntent(String title, String type, String id, int requestCode) {
        Intent subTwoIntent = new Intent(this, SplashActivity.class);
        subTwoIntent.putExtra(Const.intentTitleKey, title);
        subTwoIntent.putExtra(Const.intentTypeKey, type);
        subTwoIntent.putExtra(Const.intentReqIdKey, id);
        subTwoIntent.putExtra(Const.intentSubServiceIdKey, subIdSecond);
        subTwoIntent.putExtra(Const.intentSubServiceNameKey, subNameSecond);
        subTwoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(this, requestCode,
                subTwoIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The system picks an app that can handle the landing URI; the flags and request code work as
     * in the other helpers.
     */
    private PendingIntent createUrlIntent(String mUrl, int requestCode) {
        Intent mapIntent = new Intent(Intent.ACTION_VIEW);
        mapIntent.setData(Uri.parse(mUrl));
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return PendingIntent.getActivity(this, requestCode,
                mapIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Carries title, type, request id and booking status for SplashActivity; unlike the button
     * intents, it sets no sub-service extras.
     */
    private PendingIntent createBookingIntent(String title, String type, String id,
                                              String status, int requestCode) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Const.intentTitleKey, title);
        intent.putExtra(Const.intentTypeKey, type);
        intent.putExtra(Const.intentReqIdKey, id);
        intent.putExtra(Const.intentReqIdStatusKey, status);
        return PendingIntent.getActivity(this, requestCode,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // b.i().a gets every new token before it is saved locally.
        b.i().a(token);

        BookingPrefs dialogHelper = new BookingPrefs(MyFirebaseMessagingService.this);
        // The token is saved before the server call, whether or not a user is signed in.
        dialogHelper.putString(Const.firebaseTokenKey, token);
        // A signed-in customer's backend record follows the token.
        if (!Const.getUserId(this).isEmpty()) {
            new ServerRequest<GeneralPOJO>(this, Const.requestUpdateToken(this)).deActivateOnBackClickOnApiError().call();
        }
    }

    /**
     * This callback and the two after it only pass their arguments on to b.i().
     */
    @Override
    public void onSendError(String s, Exception e) {
        b.i().c(s, e);
    }

    @Override
    public void onMessageSent(String s) {
        b.i().e(s);
    }

    @Override
    public void onDeletedMessages() {
        b.i().d();
    }
}
