package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

public class ChatMessagePOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data;

    public class Data {
        @a_2
        @b_2("booking_id")
        public String bookingId;
        @a_2
        @b_2("provider")
        public Provider provider;
        @a_2
        @b_2("booking_status")
        public String bookingStatus;
        /**
         * Integer, not boolean, and may be null; unboxing needs a check.
         */
        @a_2
        @b_2("provider_online")
        public Integer isOnline;
        @a_2
        @b_2("booking_selected")
        public Integer bookingSelected;
        @a_2
        @b_2("chat_status")
        public Integer chatStatus;
        @a_2
        @b_2("chat_message")
        public String chatMessage;
        @a_2
        @b_2("messages")
        public List<Message> messages = null;
        /**
         * Primitive int, so it is 0 when never assigned.
         */
        @a_2
        @b_2("page_count")
        public int page_count;

        @a_2
        @b_2("customer_gender")
        public String customerGender;
    }

    public class Provider {
        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("full_name")
        public String fullName;
        @a_2
        @b_2("image")
        public String image;
        @a_2
        @b_2("rate")
        public String rate;

        @a_2
        @b_2("phone")
        public String phone;
    }

    /**
     * Static, so messages can be built locally without an enclosing ChatMessagePOJO.
     */
    public static class Message {

        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("to_id")
        public String toId;
        @a_2
        @b_2("from_id")
        public String fromId;
        @a_2
        @b_2("type")
        public String type;
        @a_2
        @b_2("message")
        public String message;
        @a_2
        @b_2("delivery_status")
        public String deliveryStatus;
        @a_2
        @b_2("date")
        public String date;
        @a_2
        @b_2("time")
        public String time;
        /**
         * The field is named uniqeToken but is annotated "token".
         */
        @a_2
        @b_2("token")
        public String uniqeToken;

        /**
         * Leaves id and toId null. Argument order is from_id, type, message, deliveryStatus, date,
         * time, then uniqeToken.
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
         * Creates an empty message whose fields are filled in afterwards.
         */
        public Message() {

        }
    }
}
