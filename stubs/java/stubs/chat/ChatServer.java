// Stand-in for the chat socket server: a socket.io server on this machine (netty-socketio, which
// speaks the protocol of the app's socket.io client 1.x). Customer and provider join their room;
// each message is kept with the room's history in the backend stand-in's data (so getMessagesOfChat
// shows it; an image is kept as a file the backend serves) and relayed to the room, the sender
// getting it back as its delivery receipt; presence (isOnline) follows join, userdisconnect and
// disconnect. The app reaches it through the chat_server_url setting.
package stubs.chat;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.protocol.JacksonJsonSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.Unpooled;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.backend.Backend;

public class ChatServer {
    private final SocketIOServer server;
    private final Backend backend;
    /** Who is in each room now: "customer", "provider". */
    private final Map<String, Set<String>> present = new HashMap<>();

    public ChatServer(Backend backend, int port) {
        this.backend = backend;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        config.setJsonSupport(new JacksonJsonSupport() {
            // netty-socketio puts a binary attachment (an image) into the event as base64 broken into
            // lines, which is not JSON; a raw line break has no other place in an event, so drop them.
            @Override
            public <T> T readValue(String namespaceName, ByteBufInputStream src, Class<T> valueType) throws IOException {
                byte[] json = src.readAllBytes();
                ByteArrayOutputStream out = new ByteArrayOutputStream(json.length);
                for (byte b : json) {
                    if (b != '\n' && b != '\r') out.write(b);
                }
                return super.readValue(namespaceName, new ByteBufInputStream(Unpooled.wrappedBuffer(out.toByteArray())), valueType);
            }
        });
        server = new SocketIOServer(config);
        server.addMultiTypeEventListener("join", (client, args, ack) -> join(client, args), String.class, String.class);
        server.addMultiTypeEventListener("message", (client, args, ack) -> message(client, args),
                String.class, String.class, Object.class, String.class, String.class, String.class, String.class, String.class);
        server.addMultiTypeEventListener("userdisconnect", (client, args, ack) -> leave(client), String.class, String.class);
        server.addDisconnectListener(this::leave);
        server.start();
    }

    public static ChatServer start(Backend backend) throws IOException {
        int port;
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        return start(backend, port);
    }

    public static ChatServer start(Backend backend, int port) {
        return new ChatServer(backend, port);
    }

    public int port() {
        return server.getConfiguration().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop();
    }

    /** join(type, roomId): the member is in the room; what it had not seen of the other side is now read. */
    private void join(SocketIOClient client, MultiTypeArgs args) {
        String type = args.get(0);
        String roomId = args.get(1);
        client.set("type", type);
        client.set("room", roomId);
        client.joinRoom(roomId);
        List<Map<String, String>> read = new ArrayList<>();
        synchronized (backend.data()) {
            present.computeIfAbsent(roomId, k -> new HashSet<>()).add(type);
            backend.chatRoom(roomId).addProperty(type + "_online", 1);
            for (JsonElement element : backend.chatMessages(roomId)) {
                JsonObject message = element.getAsJsonObject();
                if (!message.get("from_type").getAsString().equals(type) && !message.get("delivery_status").getAsString().equals("2")) {
                    message.addProperty("delivery_status", "2");
                    read.add(Map.of("token", message.get("token").getAsString(), "delivery_status", "2"));
                }
            }
        }
        client.sendEvent("join", roomId);
        server.getRoomOperations(roomId).sendEvent("isOnline", Map.of("isOnline", 1, "type", type));
        if (!read.isEmpty()) server.getRoomOperations(roomId).sendEvent("checkDeliveryMessages", read);
    }

    /** message(type, roomId, text or image bytes, "text"|"image", token, date, time, label); a token already kept is not kept twice. */
    private void message(SocketIOClient client, MultiTypeArgs args) {
        String type = args.get(0);
        String roomId = args.get(1);
        String kind = args.get(3);
        String token = args.get(4);
        JsonObject kept = null;
        synchronized (backend.data()) {
            JsonArray messages = backend.chatMessages(roomId);
            for (JsonElement element : messages) {
                if (element.getAsJsonObject().get("token").getAsString().equals(token)) kept = element.getAsJsonObject();
            }
            if (kept == null) {
                String content = args.get(2).toString();
                if (kind.equals("image")) {
                    content = backend.keepFile("chat/" + roomId + "/" + token + ".jpg", Base64.getDecoder().decode(content));
                }
                boolean otherHere = present.getOrDefault(roomId, Set.of()).contains(type.equals("customer") ? "provider" : "customer");
                kept = new JsonObject();
                kept.addProperty("id", String.valueOf(messages.size() + 1));
                kept.addProperty("from_type", type);
                kept.addProperty("type", kind);
                kept.addProperty("message", content);
                kept.addProperty("delivery_status", otherHere ? "2" : "1");
                kept.addProperty("date", args.get(5).toString());
                kept.addProperty("time", args.get(6).toString());
                kept.addProperty("token", token);
                messages.add(kept);
            }
            JsonObject room = backend.chatRoom(roomId);
            Map<String, String> out = new HashMap<>();
            for (String key : new String[]{"token", "type", "message", "delivery_status", "date", "time", "from_type"}) {
                out.put(key, kept.get(key).getAsString());
            }
            out.put("from_id", room.get(kept.get("from_type").getAsString() + "_id").getAsString());
            server.getRoomOperations(roomId).sendEvent("message", out);
        }
    }

    private void leave(SocketIOClient client) {
        if (!client.has("room")) return;
        String type = client.get("type");
        String roomId = client.get("room");
        client.del("room");
        synchronized (backend.data()) {
            present.getOrDefault(roomId, new HashSet<>()).remove(type);
            backend.chatRoom(roomId).addProperty(type + "_online", 0);
        }
        server.getRoomOperations(roomId).sendEvent("isOnline", Map.of("isOnline", 0, "type", type));
    }
}
