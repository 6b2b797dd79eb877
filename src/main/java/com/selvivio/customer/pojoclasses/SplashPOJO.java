/*
 * Parses the start-up response: a contact string, a force-update flag, a pop_up object describing
 * a dialog, and a data object with version, rate, what's-new, call and ip values plus tracker and
 * push settings. The caller reads nested values through chains such as
 * data.push_notification_drivers.firebase.api_key, so any link in such a chain can be null when
 * the server leaves that key out.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SplashPOJO extends BasePOJO {

    @Expose
    @SerializedName("contact")
    public String contact;

    /**
     * This is a primitive boolean, so a missing key leaves it false rather than null.
     */
    @Expose
    @SerializedName("customer_force_update")
    public boolean isForceUpdate;

    @Expose
    @SerializedName("pop_up")
    public DyDialog dyDialog;

    @Expose
    @SerializedName("data")
    public Data data;


    public class Data {
        @Expose
        @SerializedName("app_version")
        public String app_version;
        @Expose
        @SerializedName("rate")
        public String rate;
        @Expose
        @SerializedName("whats_new")
        public String whats_new;
        @Expose
        @SerializedName("call")
        public String call;
        /**
         * The initializer only restates the boolean default; a JSON true overwrites it.
         */
        @Expose
        @SerializedName("ip")
        public boolean ip=false;
        /**
         * These two fields carry no annotations, so their JSON keys are the field names
         * tracking_drivers and push_notification_drivers. They are skipped if the Gson instance is
         * set to exclude fields without Expose.
         */
        public TrackerDrivers tracking_drivers;
        public PushNotificationDrivers push_notification_drivers;

    }

    public class TrackerDrivers {
        public Sentry sentry;

        public class Sentry {
            public String dns;
        }
    }

    public static class PushNotificationDrivers {
        public Fcm firebase;

        public class Fcm {
            public String api_key;
            public String application_id;
            public String gcm_sender_id;
            public String app_name;
            public String project_id;
        }
    }

    public class DyDialog {
        /**
         * Every dialog value, flags and colors included, is kept as a raw string, so the caller
         * has to turn is_show, is_cancelable and the colors into typed values itself.
         */
        @Expose
        @SerializedName("is_show")
        public String is_show;
        @Expose
        @SerializedName("dialog_background")
        public String dialog_background;
        @Expose
        @SerializedName("image_src")
        public String image_src;
        @Expose
        @SerializedName("title_text")
        public String title_text;
        @Expose
        @SerializedName("title_text_color")
        public String title_text_color;
        @Expose
        @SerializedName("message_text")
        public String message_text;
        @Expose
        @SerializedName("message_text_color")
        public String message_text_color;
        @Expose
        @SerializedName("is_cancelable")
        public String is_cancelable;
        @Expose
        @SerializedName("button_yes_text")
        public String button_yes_text;
        @Expose
        @SerializedName("button_yes_text_color")
        public String button_yes_text_color;
        @Expose
        @SerializedName("button_yes_background_color")
        public String button_yes_background_color;
        /**
         * Each button has its own action, route and link strings, which are read separately for
         * the yes button and the no button.
         */
        @Expose
        @SerializedName("button_yes_action")
        public String button_yes_action;
        @Expose
        @SerializedName("button_yes_route")
        public String button_yes_route;
        @Expose
        @SerializedName("button_yes_link")
        public String button_yes_link;
        @Expose
        @SerializedName("button_no_text")
        public String button_no_text;
        @Expose
        @SerializedName("button_no_text_color")
        public String button_no_text_color;
        @Expose
        @SerializedName("button_no_background_color")
        public String button_no_background_color;
        @Expose
        @SerializedName("button_no_action")
        public String button_no_action;
        @Expose
        @SerializedName("button_no_route")
        public String button_no_route;
        @Expose
        @SerializedName("button_no_link")
        public String button_no_link;

    }
}
