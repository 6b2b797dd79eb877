package brimevio;

import co.brimevio.plus.utils.BrimevioStorage;

import java.util.Map;

import app.util.ResettableList;
import app.util.ValueDelegate;

/**
 * The open analytics session kept across restarts: its id and the activities seen in it, one map
 * each with their fragments.
 */
public final class StorageHelper {
    public final ValueDelegate<String> sessionId;
    public final ResettableList<Map> flow;

    public StorageHelper(BrimevioStorage storage) {
        sessionId = storage.stringPreference("session_id", "");
        flow = storage.createStoredList("session_flow", Map.class, null);
    }
}
