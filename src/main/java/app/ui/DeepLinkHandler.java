/*
 * Turns a deep-link URI or a TargetPOJO into navigation. handleUri copies the query parameters
 * type, data, intent_params, memory_params and finish_current_page into a TargetPOJO and passes it
 * to handleTarget. handleTarget first saves the memory parameters into BookingPrefs. It then
 * dispatches on type to open a URL, start an activity by class name, post a tab event or dial a
 * number, and may finish the current activity. Both parameter lists are JSON arrays of objects
 * with "key" and "value".
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selvivio.customer.pojoclasses.TabPOJO;
import com.selvivio.customer.pojoclasses.TargetPOJO;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorLogger;

public class DeepLinkHandler {
    private Activity activity;

    public DeepLinkHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Example: [{"key":"id","value":"5"}] adds the extra id="5". A missing key or value throws
     * JSONException, which openActivity catches before startActivity, so no activity starts.
     */
    private void putIntentParams(Intent intent, String json) throws JSONException {
        if (AppUtils.isNullOrEmpty(json)) return;

        JSONArray array = new JSONArray(json);
        int len = array.length();
        if (len <= 0) return;

        for (var i = 0; i < len; i++) {
            var jsonObject = new JSONObject(array.getString(i));
            String key = jsonObject.getString("key");
            String value = jsonObject.getString("value");
            intent.putExtra(key, value);
        }

    }

    private void openActivity(TargetPOJO info) {
        String data = info.data;
        try {
            // data must be a fully qualified class name; an unknown name is logged and nothing
            // opens.
            Class<?> c = Class.forName(data);
            var intent = new Intent(activity, c);
            putIntentParams(intent, info.intent_params);
            activity.startActivity(intent);
        } catch (ClassNotFoundException | JSONException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }
    }

    private void openTab(TargetPOJO info) {
        String data = info.data;
        TabPOJO tabPOJO = new TabPOJO();
        tabPOJO.tab = data;
        // Only posts a TabPOJO on the default EventBus; whichever subscriber receives it performs
        // the switch.
        EventBus.getDefault().post(tabPOJO);
    }

    private void saveMemoryParams(String json) throws JSONException {
        if (AppUtils.isNullOrEmpty(json)) return;

        JSONArray array = new JSONArray(json);
        int len = array.length();
        if (len <= 0) return;

        for (var i = 0; i < len; i++) {
            var jsonObject = new JSONObject(array.getString(i));
            String key = jsonObject.getString("key");
            String value = jsonObject.getString("value");
            // Each value is stored as a string under its key. A bad entry throws midway, so
            // earlier entries stay saved and handleTarget skips navigation.
            BookingPrefs s = new BookingPrefs(activity);
            s.setString(key, value);
        }

    }

    public void handleUri(Uri deepLink) {
        if (deepLink == null)
            return;

        TargetPOJO target = new TargetPOJO();
        target.type = deepLink.getQueryParameter("type");
        target.data = deepLink.getQueryParameter("data");
        target.intent_params = deepLink.getQueryParameter("intent_params");
        target.memory_params = deepLink.getQueryParameter("memory_params");
        // Defaults to false when the parameter is absent; Android also reads "false" or "0" as
        // false.
        target.finish_current_page = deepLink.getBooleanQueryParameter("finish_current_page", false);
        handleTarget(target);
    }

    public void handleTarget(TargetPOJO target) {
        if (target == null || target.type == null)
            return;
        try {
            // Memory params are saved before dispatch, so the opened screen can read them. A
            // JSONException here skips both the switch and finish.
            saveMemoryParams(target.memory_params);
            // type is known non-null here; a value matching no case opens nothing, but
            // finish_current_page is still honoured.
            switch (target.type) {
                case "url" -> AppUtils.openUrl(activity, target.data);
                case "intent" -> openActivity(target);
                case "tab" -> openTab(target);
                case "call" -> AppUtils.dialPhone(activity, target.data);
            }

            if (target.finish_current_page) {
                activity.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            ErrorLogger.log(e);
        }


    }


}
