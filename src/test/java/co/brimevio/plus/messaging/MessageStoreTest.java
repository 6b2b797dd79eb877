/*
 * Checks that MessageStore keeps upstream messages across instances. One store saves two messages,
 * counts one send attempt for the first and deletes the second. A new MessageStore on the same
 * context and Moshi instance must then hold only the first message. Its JSON, type and attempts
 * must match what was written.
 */
package co.brimevio.plus.messaging;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import brimevio.core.BrimevioMoshi;
import co.brimevio.plus.messages.upstream.UserAttributeMessage;
import co.brimevio.plus.messages.upstream.UserLoginMessage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import messaging2.StoredUpstreamMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final BrimevioMoshi moshi = new BrimevioMoshi();

    /**
     * save(true) writes the message before it is returned, so the caller's changes act on a kept
     * entry.
     */
    private StoredUpstreamMessage store(MessageStore store, UpstreamMessage message) {
        StoredUpstreamMessage stored = new StoredUpstreamMessage(store, message.getMessageId(), message, SendPriority.SOON,
                false, 0, null, null, UpstreamMessageState.PENDING, null, null, UpstreamMessageState.PENDING);
        stored.save(true);
        return stored;
    }

    /**
     * After a restart the messages come back written as they were (the time a whole number,
     * fractions and nested values kept), with their send attempts; deleted ones stay gone.
     */
    @Test
    public void restartKeepsMessagesAsWrittenWithTheirAttempts() {
        MessageStore before = new MessageStore(moshi, app);
        // The fractional coordinates and the nested "tier" map check that fractions and nested
        // values survive the round trip.
        UserAttributeMessage attributes = new UserAttributeMessage(true, "09120000000", null, null, null, "Ali", null,
                "Tehran", null, null, null, null, 35.7, 51.4, null, Map.of("tier", "gold"));
        // One "http" attempt is counted here and must read back as 1 after the restart.
        store(before, attributes).incrementSendAttempts("http");
        // This message is deleted right after it is saved, so the second store must not contain
        // it.
        store(before, new UserLoginMessage(true, "sent", null)).delete();

        MessageStore after = new MessageStore(moshi, app);
        // A single-element key list proves the deleted message is gone and no other entry was
        // added.
        assertEquals(Collections.singletonList(attributes.getMessageId()), new ArrayList<>(after.getStoredMessages().keySet()));
        StoredUpstreamMessage restored = after.getStoredMessages().get(attributes.getMessageId());
        // Comparing the JSON from both sides checks every field at once, the time included.
        assertEquals(attributes.toJson(moshi.getMoshi()), restored.getMessage().toJson(moshi.getMoshi()));
        assertEquals(65, restored.getMessage().getMessageType());
        assertEquals(Integer.valueOf(1), restored.getSendAttempts().get("http"));
    }
}
