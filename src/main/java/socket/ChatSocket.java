package socket;

import android.content.Context;
import android.preference.PreferenceManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the socket.io connection of one chat screen: the server address, its options and the
 * event listeners, then connects. The address given by the screen yields to the chat server
 * setting ({@link #SERVER_URL_KEY} in the default preferences) where one is set.
 */
public class ChatSocket {
    public static final String SERVER_URL_KEY = "chat_server_url";

    private final Context context;
    private String url;
    private IO.Options options = new IO.Options();
    private final Map<String, Emitter.Listener> listeners = new LinkedHashMap<>();
    private Socket socket;

    public ChatSocket(Context context) {
        this.context = context;
    }

    public ChatSocket setUrl(String url) {
        this.url = url;
        return this;
    }

    public ChatSocket setOptions(IO.Options options) {
        this.options = options;
        return this;
    }

    public ChatSocket on(String event, Emitter.Listener listener) {
        listeners.put(event, listener);
        return this;
    }

    public ChatSocket build() throws URISyntaxException {
        String serverUrl = PreferenceManager.getDefaultSharedPreferences(context).getString(SERVER_URL_KEY, url);
        socket = IO.socket(serverUrl, options);
        for (Map.Entry<String, Emitter.Listener> entry : listeners.entrySet()) {
            socket.on(entry.getKey(), entry.getValue());
        }
        socket.connect();
        return this;
    }

    public Socket getSocket() {
        return socket;
    }

    public void connect() {
        if (!socket.connected()) {
            socket.connect();
        }
    }

    public void disconnect() {
        socket.disconnect();
    }
}
