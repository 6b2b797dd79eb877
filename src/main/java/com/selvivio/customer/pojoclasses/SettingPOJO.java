/*
 * Parses the settings response: its "data" object carries the message, notification and email
 * settings as three strings, read through data next to the BasePOJO fields.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class which stores the information related to settings
 */
public class SettingPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;


    public class Data {
        @Expose
        @SerializedName("message_setting")
        public String message_setting;
        @Expose
        @SerializedName("notify_setting")
        public String notify_setting;
        @Expose
        @SerializedName("email_setting")
        public String email_setting;


    }


}
