/*
 * Checks that an object preference from BrimevioStorage returns its set value and, after delete,
 * its default "none", read at once with no looper idling in between.
 */
package co.brimevio.plus.utils;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import app.util.ValueDelegate;
import brimevio.core.BrimevioMoshi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrimevioStorageTest {

    /** A deleted object preference reads as its default before the debounced write runs. */
    @Test
    public void deletedObjectPreferenceGivesDefault() {
        Context context = RuntimeEnvironment.getApplication();
        BrimevioStorage storage = new BrimevioStorage(new BrimevioMoshi(), context);
        // Key "k" with default "none"; the type is given as String.class.
        ValueDelegate<String> pref = storage.classPreference("k", "none", String.class);
        pref.set("stored");
        assertEquals("stored", pref.get());
        pref.delete();
        // Nothing runs between delete and get, so the default must come back before any deferred
        // write takes place.
        assertEquals("none", pref.get());
    }
}
