/*
 * Turns incoming push data messages into system notifications or saved app state.
 * onMessageReceived copies the message's data-map strings into a RemoteMessagePOJO, and
 * handleMessage dispatches on its type. A sub-choice message stores two sub-options and shows a
 * layout with two buttons. A landing message shows a notification that opens a URL. Rate and
 * call-provider messages are only saved, chat messages are saved and shown when they have text,
 * and any other type posts an event and shows a standard notification. handleMessage must set
 * pendingType and the sub-option fields before showOrderNotification and the intent builders read
 * them, so both steps run in order on the same instance.
 */
package app.notification;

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
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.pojoclasses.RemoteMessagePOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import logging.ErrorLogger;

import eventbus.EventBus;

import java.util.Objects;

public class PushNotifier {
    private Context context;
    /**
     * Vibration pattern used by both notification kinds, in Android's alternating off/on format
     * starting with a delay: wait 1000 ms, vibrate 1000 ms, wait 1000 ms, and so on.
     */
    long[] pattern = new long[]{1000, 1000, 1000, 1000, 1000};
    /**
     * pendingType is set back to "NONE" for each message and to Const.subChoiceKey only for a
     * sub-choice message, so only that message's notification uses the two-choice layout.
     */
    String serviceId, subIdFirst, subIdSec, subNameFirst, subNameSec, landing, pendingType = "NONE";
    /**
     * Holds the two-choice layout; it is rebuilt only for sub-choice messages and read again later
     * in the same showOrderNotification call.
     */
    RemoteViews remoteViews;

    public PushNotifier(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the message or its data map is null; otherwise each key that is absent
     * leaves its field null, and handleMessage later replaces those nulls with "".
     */
    private RemoteMessagePOJO parseRemoteMessage(RemoteMessage remoteMessage) {
        RemoteMessagePOJO message = null;
        if (remoteMessage != null && remoteMessage.getData() != null) {
            message = new RemoteMessagePOJO();
            message.type = remoteMessage.getData().get("type");
            message.mData = remoteMessage.getData().get("mData");
            message.request_id = remoteMessage.getData().get("request_id");
            message.book_status = remoteMessage.getData().get("book_status");
            message.service_id = remoteMessage.getData().get("service_id");
            message.sub_id_first = remoteMessage.getData().get("sub_id_first");
            message.sub_id_sec = remoteMessage.getData().get("sub_id_sec");
            message.sub_name_first = remoteMessage.getData().get("sub_name_first");
            message.sub_name_sec = remoteMessage.getData().get("sub_name_sec");
            message.title = remoteMessage.getData().get("title");
            message.landing = remoteMessage.getData().get("landing");
            message.message = remoteMessage.getData().get("message");
        }
        return message;
    }

    /**
     * Reads subIdFirst and subNameFirst, so it gives correct extras only after handleMessage has
     * stored a sub-choice message; FLAG_ONE_SHOT lets this PendingIntent be sent once.
     */
    private PendingIntent buildFirstPendingIntent(String title, String message, String request_id, int firstRequestCode) {
        Intent firstIntent = new Intent(context, SplashActivity.class);
        firstIntent.putExtra(Const.extraTitle, title);
        firstIntent.putExtra(Const.extraType, message);
        firstIntent.putExtra(Const.extraRequestId, request_id);
        firstIntent.putExtra(Const.extraSubId, subIdFirst);
        firstIntent.putExtra(Const.extraSubName, subNameFirst);
        // NEW_TASK is needed to start an activity from a notification's context; together with
        // CLEAR_TASK, any existing task is cleared so SplashActivity starts at its root.
        firstIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        firstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The request code keeps this PendingIntent apart from the second button's, because
        // Android matches PendingIntents on the intent without its extras, and both intents target
        // the same activity.
        return PendingIntent.getActivity(context, firstRequestCode, firstIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent buildSecondPendingIntent(String title, String message, String request_id, int secondRequestCode) {
        Intent secondIntent = new Intent(context, SplashActivity.class);
        secondIntent.putExtra(Const.extraTitle, title);
        secondIntent.putExtra(Const.extraType, message);
        secondIntent.putExtra(Const.extraRequestId, request_id);
        secondIntent.putExtra(Const.extraSubId, subIdSec);
        secondIntent.putExtra(Const.extraSubName, subNameSec);
        secondIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        secondIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent that matches this
        // intent and request code, instead of keeping the old ones.
        return PendingIntent.getActivity(context, secondRequestCode, secondIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The landing string is parsed as the URI of an ACTION_VIEW intent, so tapping opens whatever
     * app handles that URI; the notification id is reused as the request code.
     */
    private PendingIntent buildViewUrlIntent(String landing, int notificationId) {
        Intent viewUrlIntent = new Intent(Intent.ACTION_VIEW);
        viewUrlIntent.setData(Uri.parse(landing));
        viewUrlIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        viewUrlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, notificationId, viewUrlIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Callers pass the message type as the message argument, so Const.extraType carries the type.
     */
    private PendingIntent buildOrderPendingIntent(String title, String message, String request_id, String bookingStatus, int notificationId) {
        Intent orderIntent = new Intent(context, SplashActivity.class);
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        orderIntent.putExtra(Const.extraTitle, title);
        orderIntent.putExtra(Const.extraType, message);
        orderIntent.putExtra(Const.extraRequestId, request_id);
        orderIntent.putExtra(Const.extraBookStatus, bookingStatus);
        return PendingIntent.getActivity(
                context,
                notificationId,
                orderIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shows a notification whose tap opens the landing URI; used only for landing messages.
     */
    private void showSimpleNotification(String title, String message, String landing) {
        int notificationId = AppUtils.randomCode();
        PendingIntent intent = buildViewUrlIntent(landing, notificationId);
        String CHANNEL_ID = Const.notificationChannelId;
        NotificationChannel mChannel;
        // Channels exist only from API 26, so below it mChannel stays null and the later
        // createNotificationChannel call is skipped by the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        } else
            mChannel = null;

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The builder is constructed with the app-name string as its channel id, but setChannelId
        // below replaces it with Const.notificationChannelId.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getString(R.string.app_name));
        mBuilder.setSmallIcon(2131165480);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        mBuilder.setVibrate(pattern);
        mBuilder.setLights(Color.GREEN, 3000, 3000);
        mBuilder.setColor(Color.WHITE);
        // Priority, sound, vibration and lights take effect directly only before API 26; from then
        // on the channel's IMPORTANCE_HIGH governs.
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setContentIntent(intent);
        mBuilder.setChannelId(CHANNEL_ID);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(mChannel);
        }
        // A failure to post is logged and swallowed, so one bad notification does not crash
        // message handling.
        try {
            notificationManager.notify(notificationId, mBuilder.build());
        } catch (Exception e) {
            ErrorLogger.log(e);
            AppUtils.logDebug("Not able to show notification");
        }
    }

    /**
     * Shows either a standard notification or, when pendingType is the sub-choice key, a custom
     * layout with one button per sub-option; tapping the body opens SplashActivity with the order
     * extras.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showOrderNotification(String title, String message, String type, String request_id, String bookingStatus) {
        int notificationId = AppUtils.randomCode();
        // Each button gets its own random request code, so its PendingIntent does not overwrite
        // the other one or the body's.
        int firstId = AppUtils.randomCode(),
                secondId = AppUtils.randomCode();
        PendingIntent intent = buildOrderPendingIntent(title, type, request_id, bookingStatus, notificationId);
        String CHANNEL_ID = Const.notificationChannelId;
        NotificationChannel mChannel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        } else
            mChannel = null;

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (pendingType.equals(Const.subChoiceKey)) {
            PendingIntent firstIntent = buildFirstPendingIntent(title, type, request_id, firstId);
            PendingIntent secondIntent = buildSecondPendingIntent(title, type, request_id, secondId);

            remoteViews = new RemoteViews(context.getPackageName(), 2131427398);
            remoteViews.setImageViewResource(R.id.logo, R.mipmap.ic_launcher);
            remoteViews.setTextViewText(R.id.title, title);
            remoteViews.setTextViewText(R.id.text, message);
            remoteViews.setTextViewText(R.id.first_agent, subNameFirst);
            remoteViews.setTextViewText(R.id.sec_agent, subNameSec);
            remoteViews.setOnClickPendingIntent(R.id.first_agent, firstIntent);
            remoteViews.setOnClickPendingIntent(R.id.sec_agent, secondIntent);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getString(R.string.app_name));
        mBuilder.setSmallIcon(2131165480);

        // For sub-choice messages the title and text come from the custom layout instead of the
        // builder.
        if (!pendingType.equals(Const.subChoiceKey)) {
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            mBuilder.setContentTitle("\u200f" + title + "\u200f");//wrapped in right-to-left marks
            mBuilder.setContentText("\u200f" + message + "\u200f");
        }

        // The big-text style and the other settings below apply to both kinds; for sub-choice
        // messages the custom view is added afterwards.
        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(soundUri);
        mBuilder.setVibrate(pattern);
        mBuilder.setLights(Color.GREEN, 3000, 3000);
        mBuilder.setColor(Color.WHITE);
        mBuilder.setPriority(Notification.PRIORITY_MAX);
        mBuilder.setContentIntent(intent);
        mBuilder.setChannelId(CHANNEL_ID);

        if (pendingType.equals(Const.subChoiceKey)) {
            mBuilder.setCustomContentView(remoteViews);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(mChannel);
        }
        try {
            // bigContentView is a field of the built Notification, so it is set after build() to
            // make the expanded view show the same two-button layout.
            if (pendingType.equals(Const.subChoiceKey)) {
                Notification notification = mBuilder.build();
                notification.bigContentView = remoteViews;
                notificationManager.notify(notificationId, notification);
            } else {
                notificationManager.notify(notificationId, mBuilder.build());
            }
        } catch (Exception e) {
            // Unlike showSimpleNotification, this path writes only a debug log and does not call
            // ErrorLogger.
            AppUtils.logDebug("Not able to show notification");
        }
    }

    /**
     * Entry point for a received message: parses it, then hands it to handleMessage.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessagePOJO message = parseRemoteMessage(remoteMessage);
        handleMessage(message);
    }

    /**
     * A null message is ignored, and null fields become "" so the comparisons below cannot throw.
     */
    public void handleMessage(RemoteMessagePOJO message) {
        if (message != null) {
            String type = message.type != null ? message.type : "";
            String mData = message.mData != null ? message.mData : "";
            String request_id = message.request_id != null ? message.request_id : "";
            String book_status = message.book_status != null ? message.book_status : "";
            if (request_id != null) {
                // The unread counter goes up whenever request_id equals Const.unreadRequestId,
                // whatever the message type.
                if (request_id.equals(Const.unreadRequestId)) {
                    Const.incrementUnreadNotificationCount(context);
                }
            }
            // Reset for every message, so the two-choice layout is used only for the current
            // sub-choice message.
            pendingType = "NONE";
            // Compares the raw message.type; Objects.equals treats null safely, so the result
            // matches comparing type.
            if (Objects.equals(message.type, Const.subChoiceKey)) {
                pendingType = Const.subChoiceKey;
                serviceId = message.service_id != null ? message.service_id : "";
                subIdFirst = message.sub_id_first != null ? message.sub_id_first : "";
                subIdSec = message.sub_id_sec != null ? message.sub_id_sec : "";
                subNameFirst = message.sub_name_first != null ? message.sub_name_first : "";
                subNameSec = message.sub_name_sec != null ? message.sub_name_sec : "";
                // The service id, first sub id and first sub name are saved to BookingPrefs, and
                // the service id is also stored in the static Const.pushServiceId; the second
                // sub-option is kept only in fields.
                new BookingPrefs(context).save(Const.prefServiceId, serviceId);
                Const.pushServiceId = serviceId;
                new BookingPrefs(context).save(Const.prefSubIdFirst, subIdFirst);
                new BookingPrefs(context).save(Const.prefSubNameFirst, subNameFirst);
                showOrderNotification(message.title, message.message, type, request_id, book_status);
            } else if (Objects.equals(type, Const.landingKey)) {
                landing = message.landing != null ? message.landing : "";
                showSimpleNotification(message.title, message.message, landing);
            } else if (Objects.equals(type, Const.rateKey)) {
                // Rate and call-provider messages show nothing; they only store the flag "1" with
                // mData.
                Const.saveRateBookingData(context, "1", mData);
            } else if (Objects.equals(type, Const.callProviderKey)) {
                Const.saveCallProvider(context, "1", mData);
            } else if (Objects.equals(type, Const.chatKey)) {
                // Chat data is always saved, but a notification appears only when both title and
                // text are non-empty.
                Const.saveChatRoomInfo(context, "1", mData);
                String title = message.title;
                String text = message.message;
                if (title != null && !title.isEmpty() && text != null && !text.isEmpty()) {
                    showOrderNotification(title, text, type, request_id, book_status);
                }
            } else {
                // Every other type, including an empty one, posts NewRecommendReceived on the
                // default EventBus before showing a standard notification.
                EventBus.getDefault().post(new Events.NewRecommendReceived());
                showOrderNotification(message.title, message.message, type, request_id, book_status);
            }
        }
    }
}
