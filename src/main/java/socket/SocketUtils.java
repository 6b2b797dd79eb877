package socket;

import okhttp3.OkHttpClient;

/**
 * The HTTP client that the chat socket's polling and websocket transports share.
 */
public class SocketUtils {
    private static OkHttpClient client;

    public static synchronized OkHttpClient createClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }
}
