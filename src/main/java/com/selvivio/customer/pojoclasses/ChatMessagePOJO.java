/*
 * Gson model of one booking's chat: booking id and status, the provider's profile and online
 * state, chat flags, a page of messages with the page count, and the customer's gender. Message
 * can also be built in code through its seven-argument constructor, or created empty and filled
 * in.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessagePOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {
        @Expose
        @SerializedName("booking_id")
        public String bookingId;
        @Expose
        @SerializedName("provider")
        public Provider provider;
        @Expose
        @SerializedName("booking_status")
        public String bookingStatus;
        /**
         * Provider presence arrives as the integer provider_online, not as a boolean.
         */
        @Expose
        @SerializedName("provider_online")
        public Integer isOnline;
        @Expose
        @SerializedName("booking_selected")
        public Integer bookingSelected;
        @Expose
        @SerializedName("chat_status")
        public Integer chatStatus;
        @Expose
        @SerializedName("chat_message")
        public String chatMessage;
        @Expose
        @SerializedName("messages")
        public List<Message> messages = null;
        /**
         * A primitive int, so a missing key leaves it 0.
         */
        @Expose
        @SerializedName("page_count")
        public int page_count;

        @Expose
        @SerializedName("customer_gender")
        public String customerGender;
    }

    public class Provider {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("full_name")
        public String fullName;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("rate")
        public String rate;

        @Expose
        @SerializedName("phone")
        public String phone;
    }

    public static class Message {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("to_id")
        public String toId;
        @Expose
        @SerializedName("from_id")
        public String fromId;
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("message")
        public String message;
        @Expose
        @SerializedName("delivery_status")
        public String deliveryStatus;
        @Expose
        @SerializedName("date")
        public String date;
        @Expose
        @SerializedName("time")
        public String time;
        /**
         * Read from the key token.
         */
        @Expose
        @SerializedName("token")
        public String uniqeToken;

        /**
         * Sets every field except id and toId, which stay null; the arguments run from id, type,
         * text, delivery status, date, time, token.
         */
        public Message(String from_id, String type, String message, String deliveryStatus, String date, String time, String uniqeToken) {
            this.fromId = from_id;
            this.type = type;
            this.message = message;
            this.deliveryStatus = deliveryStatus;
            this.date = date;
            this.time = time;
            this.uniqeToken = uniqeToken;
        }

        /**
         * Lets Gson or other callers create an empty Message and fill its fields afterwards.
         */
        public Message() {

        }
    }
}
