/*
 * Gson model of a page of chat rooms plus the page count. Each Room links a booking and its
 * provider with the last message and its date, the unread count, online flags and delivery status.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatRoomsPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {
        @Expose
        @SerializedName("rooms")
        public List<Room> rooms = null;
        /**
         * A primitive int, so it is 0 when the key is absent.
         */
        @Expose
        @SerializedName("page_count")
        public int page_count;
    }


    public static class Room {

        @Expose
        @SerializedName("id")
        public String id;
        /**
         * A Boolean wrapper, so it is null when missing.
         */
        @Expose
        @SerializedName("status")
        public Boolean status;
        @Expose
        @SerializedName("booking_id")
        public String bookingId;
        @Expose
        @SerializedName("provider_id")
        public String providerId;
        @Expose
        @SerializedName("last_message")
        public String last_message;
        /**
         * An Integer, so it is null rather than 0 when the key is missing.
         */
        @Expose
        @SerializedName("new_message")
        public Integer newMessage;

        @Expose
        @SerializedName("provider_name")
        public String providerName;
        @Expose
        @SerializedName("provider_image")
        public String providerImage;
        @Expose
        @SerializedName("provider_online")
        public Boolean providerOnline;
        @Expose
        @SerializedName("customer_online")
        public Boolean customerOnline;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("last_message_date")
        public String last_message_date;
        @Expose
        @SerializedName("subservice_name")
        public String subserviceName;
        @Expose
        @SerializedName("delivery_status")
        public String delivery_status;

        /**
         * Kept as an Integer, unlike the Boolean online flags, so it follows the numeric form
         * sent.
         */
        @Expose
        @SerializedName("provider_blue_check")
        public Integer providerBlueCheck;
    }
}
