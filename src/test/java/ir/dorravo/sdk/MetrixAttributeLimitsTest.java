/*
 * Sends three events through the SDK singleton to a local analytics stub and checks that only the
 * one whose attribute exceeds the size limit never arrives.
 */
package ir.dorravo.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.analytics.AnalyticsServer;
import stubs.host.Host;

@RunWith(RobolectricTestRunner.class)
public class MetrixAttributeLimitsTest {
    private AnalyticsServer analytics;

    @After
    public void tearDown() {
        analytics.stop();
    }

    /** Attribute limits count UTF-8 bytes: 300 Persian letters (600 bytes) exceed 512 and the event is dropped. */
    @Test
    public void eventWithAnAttributeOverTheByteLimitIsDropped() throws Exception {
        // The stub is started inside the test and stopped in tearDown. pointSdkAt stores its URL
        // in the SDK's preferences before any event is recorded.
        analytics = AnalyticsServer.start();
        MetrixEventsTest.pointSdkAt(analytics.url());
        // Both strings are 300 chars long. The Latin one is 300 bytes, which is under the limit,
        // so only the byte count separates the two.
        String persian = new String(new char[300]).replace('\0', 'س');
        String latin = new String(new char[300]).replace('\0', 's');

        Metrix.getInstance().newEvent("toolong", Collections.singletonMap("text", persian));
        Metrix.getInstance().newEvent("fits", Collections.singletonMap("text", latin));
        // A null attribute map is accepted, and the event is still sent.
        Metrix.getInstance().newEvent("plain", null);

        // The wait targets two arrivals because the dropped event never reaches the stub.
        Host.runUntil(() -> analytics.events().size() == 2);
        assertEquals(1, analytics.events("fits").size());
        assertEquals(1, analytics.events("plain").size());
        assertEquals(0, analytics.events("toolong").size());
    }
}
