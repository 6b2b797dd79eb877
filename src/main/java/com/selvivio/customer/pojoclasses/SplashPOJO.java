package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

public class SplashPOJO extends BasePOJO {

    @a_2
    @b_2("contact")
    public String contact;

    /**
     * This is a primitive boolean, so it reads false when never assigned.
     */
    @a_2
    @b_2("customer_force_update")
    public boolean isForceUpdate;

    @a_2
    @b_2("pop_up")
    public DyDialog dyDialog;

    @a_2
    @b_2("data")
    public Data data;


    /**
     * Data, TrackerDrivers and DyDialog are inner classes, so each instance needs an enclosing
     * SplashPOJO.
     */
    public class Data {
        @a_2
        @b_2("app_version")
        public String app_version;
        @a_2
        @b_2("rate")
        public String rate;
        @a_2
        @b_2("whats_new")
        public String whats_new;
        @a_2
        @b_2("call")
        public String call;
        /**
         * Defaults to false when never assigned.
         */
        @a_2
        @b_2("ip")
        public boolean ip=false;
        /**
         * These two fields carry no annotation, unlike the rest of Data.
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

        /**
         * Fcm is an inner class, so it needs an enclosing PushNotificationDrivers instance even
         * though that class is static.
         */
        public class Fcm {
            public String api_key;
            public String application_id;
            public String gcm_sender_id;
            public String app_name;
            public String project_id;
        }
    }

    /**
     * The flags is_show and is_cancelable are Strings, not booleans, so they must be compared as
     * text. Each button has its own text, colors, action, route and link.
     */
    public class DyDialog {
        @a_2
        @b_2("is_show")
        public String is_show;
        @a_2
        @b_2("dialog_background")
        public String dialog_background;
        @a_2
        @b_2("image_src")
        public String image_src;
        @a_2
        @b_2("title_text")
        public String title_text;
        @a_2
        @b_2("title_text_color")
        public String title_text_color;
        @a_2
        @b_2("message_text")
        public String message_text;
        @a_2
        @b_2("message_text_color")
        public String message_text_color;
        @a_2
        @b_2("is_cancelable")
        public String is_cancelable;
        @a_2
        @b_2("button_yes_text")
        public String button_yes_text;
        @a_2
        @b_2("button_yes_text_color")
        public String button_yes_text_color;
        @a_2
        @b_2("button_yes_background_color")
        public String button_yes_background_color;
        @a_2
        @b_2("button_yes_action")
        public String button_yes_action;
        @a_2
        @b_2("button_yes_route")
        public String button_yes_route;
        @a_2
        @b_2("button_yes_link")
        public String button_yes_link;
        @a_2
        @b_2("button_no_text")
        public String button_no_text;
        @a_2
        @b_2("button_no_text_color")
        public String button_no_text_color;
        @a_2
        @b_2("button_no_background_color")
        public String button_no_background_color;
        @a_2
        @b_2("button_no_action")
        public String button_no_action;
        @a_2
        @b_2("button_no_route")
        public String button_no_route;
        @a_2
        @b_2("button_no_link")
        public String button_no_link;

    }
}
