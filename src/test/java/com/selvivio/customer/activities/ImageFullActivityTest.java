/*
 * Checks that ImageFullActivity, given an image address the stub backend cannot serve, shows an
 * error toast and finishes. The address reaches the screen through BookingPrefs, not through the
 * intent.
 */
package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvivio.customer.utils.Const;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.helpers.BookingPrefs;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class ImageFullActivityTest {

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        HostApplication.standIns.backend.stop();
    }

    @Test
    public void anImageThatDoesNotLoadIsReportedAndTheScreenCloses() {
        // A file name under the stub backend's API address that the backend does not serve.
        String missing = HostApplication.standIns.backend.apiUrl() + "missing.png";
        // The screen reads the image address from BookingPrefs under Const.selectedImageKey; the
        // intent carries no extras.
        new BookingPrefs(RuntimeEnvironment.getApplication()).putString(Const.selectedImageKey, missing);
        ImageFullActivity screen = Robolectric.buildActivity(ImageFullActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageFullActivity.class)).setup().get();

        // The failed load ends the screen, so the test waits for it to finish before reading the
        // latest toast.
        Host.runUntil(screen::isFinishing);
        assertEquals("خطایی رخ داد", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
