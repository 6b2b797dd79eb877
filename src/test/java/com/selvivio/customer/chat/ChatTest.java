package com.selvivio.customer.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.activities.ImageFullActivity;
import com.selvivio.customer.activities.SplashActivity;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import stubs.backend.Backend;
import stubs.chat.ChatServer;
import stubs.host.Host;
import stubs.host.HostApplication;
import stubs.host.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ChatTest {
    /**
     * Room id of the seeded chat room; openRoom asserts that the room row opens this id.
     */
    private static final String ROOM = "11";
    private StandIns standIns;
    private Backend backend;
    /**
     * Provider's socket; it stays null unless providerJoins ran, which is why tearDown checks it.
     */
    private Socket provider;
    private Intent home;
    /**
     * Socket callbacks run on the client's own threads, so the queue passes messages safely to the
     * test thread.
     */
    private final BlockingQueue<JSONObject> providerInbox = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        standIns = HostApplication.standIns;
        backend = standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "501";
        user.l_name = "کریمی";
        user.token = "abcdefghijklmnopqrstuvwxyz0123456789";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        home = Host.nextStartedActivity();
        // With a saved user, the splash screen goes to HomeActivity.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @After
    public void tearDown() {
        if (provider != null) provider.close();
        standIns.stop();
    }

    /** The provider's side of the room, as its own app would join it. */
    private void providerJoins() throws Exception {
        IO.Options options = new IO.Options();
        // forceNew gives this client its own connection instead of sharing a cached manager for
        // the same URL.
        options.forceNew = true;
        provider = IO.socket(standIns.chat.url(), options);
        BlockingQueue<Object> joined = new LinkedBlockingQueue<>();
        // The server's join event signals that the provider is in the room.
        provider.on("join", args -> joined.add(ROOM));
        provider.on("message", args -> providerInbox.add((JSONObject) args[0]));
        // Joins the room only once connected, as the provider's app would.
        provider.on(Socket.EVENT_CONNECT, args -> provider.emit("join", "provider", ROOM));
        provider.connect();
        // Fails the test if the join is not confirmed within 15 seconds.
        assertTrue(joined.poll(15, TimeUnit.SECONDS) != null);
    }

    private JSONObject providerReceives() {
        // Blocks until a message has arrived, then takes the oldest one.
        Host.runUntil(() -> !providerInbox.isEmpty());
        return providerInbox.poll();
    }

    /** From home, the chat tab lists the rooms; a tap on the room opens it. */
    private ChatBoxActivity openRoom(ActivityController<ChatBoxActivity>[] holder) {
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        homeActivity.findViewById(R.id.tabChat).performClick();
        // The room list loads from the backend, so the test waits for the provider's name before
        // tapping the row.
        Host.runUntil(() -> Host.texts(homeActivity).contains("رضا احمدی"));
        homeActivity.findViewById(R.id.ll_item).performClick();
        Intent intent = Host.nextStartedActivity();
        assertEquals(ROOM, intent.getStringExtra("ROOM_ID"));
        holder[0] = Robolectric.buildActivity(ChatBoxActivity.class, intent).setup();
        ChatBoxActivity chat = holder[0].get();
        // Waits until the room's earlier messages have loaded, so the chat is ready to use.
        Host.runUntil(() -> Host.texts(chat).contains("سلام، فردا ساعت ده خدمت می رسم"));
        return chat;
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.edt_message)).setText(text);
        chat.findViewById(R.id.btSend).performClick();
    }

    private boolean kept(String text) {
        // Holds the lock on the backend's data object while scanning the room's messages, so the
        // scan does not interleave with code that locks the same object.
        synchronized (backend.data()) {
            for (JsonElement element : backend.chatMessages(ROOM)) {
                if (element.getAsJsonObject().get("message").getAsString().equals(text)) return true;
            }
        }
        return false;
    }

    @Test
    public void textAndImageReachTheProviderWhoseReplyArrivesLive() throws Exception {
        providerJoins();
        @SuppressWarnings("unchecked") ActivityController<ChatBoxActivity>[] controller = new ActivityController[1];
        ChatBoxActivity chat = openRoom(controller);
        // The backend marks the customer online in the room once the chat screen has joined.
        Host.runUntil(() -> backend.chatRoom(ROOM).has("customer_online") && backend.chatRoom(ROOM).get("customer_online").getAsInt() == 1);

        send(chat, "ساعت ده خوبه");
        JSONObject text = providerReceives();
        assertEquals("customer", text.getString("from_type"));
        assertEquals("501", text.getString("from_id"));
        assertEquals("ساعت ده خوبه", text.getString("message"));
        assertTrue(kept("ساعت ده خوبه"));
        // the echo marks the message read, the provider being in the room
        Host.runUntil(() -> "2".equals(chat.chatAdapter.getMessages().get(0).deliveryStatus));

        provider.emit("message", "provider", ROOM, "الان راه افتادم", "text", "pro0000001", Const.getCurrentDate(), "10:30", "");
        // The server also echoes the provider's own message back to it, so it is drained here to
        // leave the image for the next read.
        providerReceives();
        Host.runUntil(() -> Host.texts(chat).contains("الان راه افتادم"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // Writes a small 8 by 8 JPEG to the cache to stand as the picked gallery photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        chat.findViewById(R.id.iv_attach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery_layout).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivityForResult().intent;
        // Hands the photo's file URI back as the gallery result, which the chat uploads and sends
        // as an image message.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.runUntil(() -> "image".equals(chat.chatAdapter.getMessages().get(0).type));
        JSONObject image = providerReceives();
        assertEquals("image", image.getString("type"));
        // The image message carries a download URL, fetched with basic auth that uses APP_UUID as
        // both user and password.
        URLConnection download = new URL(image.getString("message")).openConnection();
        download.setRequestProperty("Authorization", okhttp3.Credentials.basic(Const.APP_UUID, Const.APP_UUID));
        try (InputStream in = download.getInputStream()) {
            byte[] jpeg = in.readAllBytes();
            // FF D8 is the JPEG start-of-image marker, so the file arrives intact.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
        }

        // the picture opens full screen
        Host.runUntil(() -> chat.rcvMessages.findViewHolderForAdapterPosition(0) != null);
        chat.rcvMessages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivSendImage).performClick();
        assertEquals(ImageFullActivity.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        // The tapped image's local path is stored under selectedImageKey for the full-screen
        // viewer.
        assertEquals(photo.getPath(), chat.tinyDB.getString(Const.selectedImageKey));
    }

    @Test
    public void roomListLoadsTheNextPageAtItsEnd() {
        // Adds ten copies of the seeded room with ids 90 to 99, making 11 rooms in all.
        for (int i = 0; i < 10; i++) {
            JsonObject room = backend.chatRoom(ROOM).deepCopy();
            room.addProperty("id", "9" + i);
            room.addProperty("subservice_name", "اتاق " + i);
            backend.data().getAsJsonArray("chat_rooms").add(room);
        }
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        homeActivity.findViewById(R.id.tabChat).performClick();
        RecyclerView rooms = homeActivity.findViewById(R.id.recyclerView);
        Host.runUntil(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 11);
        // Scrolling to the last row makes the list ask for the next page.
        rooms.scrollToPosition(10);
        Host.runUntil(() -> Host.texts(homeActivity).contains("اتاق 9"));
        // The second getRoomsV2 request asks for page 2, and the list still holds the same 11 rows
        // afterwards.
        assertEquals("2", backend.received("getRoomsV2").get(1).params.get("page"));
        assertEquals(11, rooms.getAdapter().getItemCount());
    }

    @Test
    public void messageWrittenOfflineIsSentAfterReconnecting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port is saved so the server can come back on the same address the app connects to.
        int port = standIns.chat.port();
        standIns.chat.stop();
        @SuppressWarnings("unchecked") ActivityController<ChatBoxActivity>[] controller = new ActivityController[1];
        ChatBoxActivity chat = openRoom(controller);
        send(chat, "پیام بدون اینترنت");
        // Destroying the screen while offline leaves the unsent message in the pending store.
        controller[0].pause().stop().destroy();
        assertEquals("پیام بدون اینترنت", Const.getPendingMessages(app, ROOM).get(0).message);

        // back in the chat, still offline, then away and back once the server is reachable
        openRoom(controller);
        // Stops the screen while the server is down and starts the server again. The restart and
        // resume that follow reconnect and flush the pending message.
        controller[0].pause().stop();
        standIns.chat = ChatServer.start(backend, port);
        controller[0].restart().resume();

        Host.runUntil(() -> kept("پیام بدون اینترنت"));
        // The pending store is emptied once the backend has kept the message.
        Host.runUntil(() -> Const.getPendingMessages(app, ROOM).isEmpty());
    }

    @Test
    public void providerChosenFromTheChatIsSelectedForTheBooking() {
        @SuppressWarnings("unchecked") ActivityController<ChatBoxActivity>[] controller = new ActivityController[1];
        ChatBoxActivity chat = openRoom(controller);
        chat.findViewById(R.id.ll_check_provider_click).performClick();
        // Confirming the provider selection returns to home with request id 301.
        ShadowDialog.getLatestDialog().findViewById(R.id.btOK).performClick();

        Intent home = Host.nextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("301", home.getStringExtra(Const.intentReqIdKey));
        JsonObject booking = backend.data().getAsJsonArray("bookings").get(0).getAsJsonObject();
        assertEquals("77", booking.get("provider_id").getAsString());
        // The booking now has provider 77 and book_status levelFive.
        assertEquals(Const.levelFive, booking.get("book_status").getAsString());
        // After the choice, the check box stays checked and is disabled.
        assertTrue(!chat.checkSelect.isEnabled() && chat.checkSelect.isChecked());
    }
}
