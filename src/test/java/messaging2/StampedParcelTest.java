/*
 * Checks, under Robolectric with the app's Moshi provider, how the UpstreamParcel adapter writes a
 * StampedParcel whose stamp carries a null value: the assertions expect the message under its type
 * key first and the non-null stamp entry right after the types list.
 */
package messaging2;

import static org.junit.Assert.assertTrue;

import app.component.BrimevioMoshiProvider;
import app.component.ContextModule;
import co.brimevio.plus.messages.upstream.RegistrationMessage;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StampedParcelTest {

    /** A null stamp value (no advertising id) leaves no dangling name, which made the writer throw. */
    @Test
    public void nullStampValueIsWritten() {
        // A LinkedHashMap keeps gaid ahead of app_id, so the second assertion would fail if the
        // null entry were written.
        Map<String, Object> stamp = new LinkedHashMap<>();
        stamp.put("gaid", null);
        stamp.put("app_id", "app");
        UpstreamParcel parcel = new UpstreamParcel("p1",
                Collections.singletonList(new RegistrationMessage("tok", "fcm", "1.0")));
        String json = new BrimevioMoshiProvider(new ContextModule(RuntimeEnvironment.getApplication()))
                .get().adapter(UpstreamParcel.class).toJson(new StampedParcel(parcel, stamp));
        assertTrue(json, json.startsWith("{\"t10\":{\"token\":\"tok\""));
        assertTrue(json, json.endsWith("\"types\":[\"t10\"],\"app_id\":\"app\"}"));
    }
}
