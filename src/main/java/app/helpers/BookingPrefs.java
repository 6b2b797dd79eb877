/*
 * Every write goes through edit() and then apply(), so the change shows in this object's reads at
 * once and reaches disk in the background, with no result to report a failed write. Values keep
 * their stored type: a flag written with putString(key, boolean) is the string "true" or "false"
 * and reads back through getString, while putBoolean flags read back through getBoolean.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Collection;

/**
 * The app's key-value store over the default SharedPreferences. getString never returns null: a
 * missing key reads as "".
 */
public class BookingPrefs {
    private final SharedPreferences preferences;

    public BookingPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // A null value passed here is handled by SharedPreferences itself, not by this class.
        preferences.edit().putString(key, value).apply();
    }

    public void putString(String key, boolean value) {
        // For example, putString("done", true) stores the text "true", so callers compare
        // getString("done") with "true".
        putString(key, String.valueOf(value));
    }

    public void saveString(String key, String value) {
        // saveString, save and setString all route to putString, so all three behave the same.
        putString(key, value);
    }

    public void save(String key, String value) {
        putString(key, value);
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        // This empties the whole default preferences file, including keys written by other code
        // through the same default file.
        preferences.edit().clear().apply();
    }

    public Collection<String> getAllKeys() {
        // The keys of every stored entry, of any value type, as the preferences report them when
        // called.
        return preferences.getAll().keySet();
    }
}
