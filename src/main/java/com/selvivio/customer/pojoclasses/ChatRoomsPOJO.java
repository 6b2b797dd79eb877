package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

public class ChatRoomsPOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data;

    public class Data {
        @a_2
        @b_2("rooms")
        public List<Room> rooms = null;
        @a_2
        @b_2("page_count")
        public int page_count;
    }


    /**
     * Static, so a Room can exist without an enclosing ChatRoomsPOJO.
     */
    public static class Room {

        @a_2
        @b_2("id")
        public String id;
        /**
         * status, providerOnline and customerOnline are Boolean wrappers and may be null.
         * ChatMessagePOJO uses an Integer for provider_online instead.
         */
        @a_2
        @b_2("status")
        public Boolean status;
        @a_2
        @b_2("booking_id")
        public String bookingId;
        @a_2
        @b_2("provider_id")
        public String providerId;
        @a_2
        @b_2("last_message")
        public String last_message;
        /**
         * Nullable Integer; unboxing needs a check.
         */
        @a_2
        @b_2("new_message")
        public Integer newMessage;

        @a_2
        @b_2("provider_name")
        public String providerName;
        @a_2
        @b_2("provider_image")
        public String providerImage;
        @a_2
        @b_2("provider_online")
        public Boolean providerOnline;
        @a_2
        @b_2("customer_online")
        public Boolean customerOnline;
        @a_2
        @b_2("created")
        public String created;
        @a_2
        @b_2("last_message_date")
        public String last_message_date;
        @a_2
        @b_2("subservice_name")
        public String subserviceName;
        @a_2
        @b_2("delivery_status")
        public String delivery_status;

        /**
         * Integer, not boolean, and may be null.
         */
        @a_2
        @b_2("provider_blue_check")
        public Integer providerBlueCheck;
    }
}
