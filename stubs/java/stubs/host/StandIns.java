// The servers the app talks to, all as stand-ins on this machine, and the settings that point the
// app and its two SDKs at them: the backend's base URL, the chat server's URL, the analytics SDK's
// server URL and the push SDK's upstream and credential URLs.
package stubs.host;

import android.content.Context;
import android.preference.PreferenceManager;

import socket.ChatSocket;
import stubs.analytics.AnalyticsServer;
import stubs.backend.Backend;
import stubs.chat.ChatServer;
import stubs.push.PushServer;

public class StandIns {
    public final Backend backend;
    public ChatServer chat;
    public final AnalyticsServer analytics;
    public final PushServer push;

    private StandIns() throws Exception {
        backend = Backend.start();
        chat = ChatServer.start(backend);
        analytics = AnalyticsServer.start();
        push = new PushServer();
        push.addApp("selvivio_customer", new PushServer.App("selvivio-local", "1:100000000001:android:0000000000000001",
                "local-api-key", "100000000001"));
    }

    /** Starts the stand-ins and points the app at them. */
    static StandIns start(Context app) throws Exception {
        StandIns standIns = new StandIns();
        Host.setBackend(app, standIns.backend.apiUrl());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(ChatSocket.SERVER_URL_KEY, standIns.chat.url()).commit();
        app.getSharedPreferences("metrix_store", Context.MODE_PRIVATE).edit()
                .putString("metrix_server_url", standIns.analytics.url())
                .putString("metrix_cdn_url", standIns.analytics.url())
                .putString("metrix_sentry_url", standIns.analytics.url("api/6/store/?stacktrace.app.packages=ir.dorravo")).commit();
        app.getSharedPreferences("brimevio_config", Context.MODE_PRIVATE).edit()
                .putString("http_endpoint", standIns.push.url("/upstream/"))
                .putString("fcm_cred_sync_url", standIns.push.url("/credentials/{app_id}/")).commit();
        return standIns;
    }

    public void stop() {
        backend.stop();
        chat.stop();
        analytics.stop();
        push.stop();
    }
}
