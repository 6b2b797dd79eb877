/*
 * Maps a response whose data array holds entries that each wrap one Notification object under the
 * key "Notification". Each Notification supplies created, message and title strings.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagesPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public List<Data> data;

    public static class Notification {

        @SerializedName("created")
        public String created;
        @SerializedName("message")
        public String message;
        @SerializedName("title")
        public String title;

    }

    public static class Data {

        @SerializedName("Notification")
        public Notification Notification;

    }

}
