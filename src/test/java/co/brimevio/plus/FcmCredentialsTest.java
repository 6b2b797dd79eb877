package co.brimevio.plus;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import app.fcm.FcmManifest;
import app.fcm.FcmServiceManager;
import brimevio.core.BrimevioMoshi;
import brimevio.upstream.AppManifest;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.utils.HttpUtils;
import com.google.firebase.FirebaseApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.push.PushServer;

@RunWith(RobolectricTestRunner.class)
public class FcmCredentialsTest {
    private PushServer server;

    @After
    public void tearDown() {
        // The server is still null when the test fails before creating it.
        if (server != null) server.stop();
    }

    /** With no sender id in the manifest or config, Firebase starts on credentials the server gives. */
    @Test
    public void firebaseStartsOnFetchedCredentials() throws Exception {
        server = new PushServer();
        server.addApp("selvivio_customer", new PushServer.App("proj", "1:1:android:1", "key", "1234"));
        Context context = RuntimeEnvironment.getApplication();
        BrimevioMoshi moshi = new BrimevioMoshi();
        BrimevioConfig config = new BrimevioConfig(context, moshi);
        // The {app_id} placeholder stays in the path for the manager to fill in.
        config.updateConfig("fcm_cred_sync_url", server.url("/credentials/{app_id}/"));
        FcmServiceManager manager = new FcmServiceManager(context,
                new FcmManifest(new AppManifest(context)), config, new HttpUtils(), moshi);

        // blockingGet waits until the credentials are fetched and Firebase is built from them.
        FirebaseApp app = manager.firebaseApp().blockingGet();

        assertEquals("1234", app.getOptions().getGcmSenderId());
        assertEquals("proj", app.getOptions().getProjectId());
        assertEquals("key", app.getOptions().getApiKey());
        assertEquals("1234", config.getString("fcm_sender_id", ""));
    }
}
