/*
 * Describes the server reply to a booking request for Gson to fill: a status, a message, quote and
 * waiting-time strings, and a list of booking records. Every value is a String, so numbers in the
 * JSON arrive as their text (for example 250 becomes "250") and callers parse them themselves.
 * Keys missing from the reply leave their fields null.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The fields are written only by Gson through reflection, so without this the IDE would flag them
 * as never assigned.
 */
@SuppressWarnings("unused")
public class BookingReqPOJO {

    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    @SerializedName("quote")
    public String quote;
    @SerializedName("waiting_time")
    public String waiting_time;
    /**
     * Null when the reply has no data key; otherwise Gson fills it with one Data per JSON object
     * in the array.
     */
    @SerializedName("data")
    public List<Data> data;

    public static class Data {
        @SerializedName("id")
        public String id;
        @SerializedName("customer_id")
        public String customer_id;
        @SerializedName("provider_id")
        public String provider_id;
        @SerializedName("service_id")
        public String service_id;
        @SerializedName("subservice_id")
        public String subservice_id;
        @SerializedName("m_special")
        public String m_special;
        @SerializedName("mLattitude")
        public String mLattitude;
        @SerializedName("mLongitude")
        public String mLongitude;
        @SerializedName("book_status")
        public String book_status;
        @SerializedName("mImage1")
        public String mImage1;
        @SerializedName("mImage2")
        public String mImage2;
        @SerializedName("mImage3")
        public String mImage3;
        @SerializedName("mRecording")
        public String mRecording;
        @SerializedName("female")
        public String female;
        @SerializedName("male")
        public String male;
        @SerializedName("other")
        public String other;
        @SerializedName("schDate")
        public String schDate;
        @SerializedName("schTimeSlotID")
        public String schTimeSlotID;
        @SerializedName("question_json")
        public String question_json;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
        @SerializedName("custom_id")
        public String custom_id;

        @SerializedName("mPromocode")
        public String mPromocode;
        @SerializedName("schSessionID")
        public String schSessionID;
        @SerializedName("mAddressID")
        public String mAddressID;
        @SerializedName("disc_amount")
        public String disc_amount;

        @SerializedName("amount")
        public String amount;
        @SerializedName("hours")
        public  String hours;
        /**
         * Without public this field is visible only inside this package, though Gson still fills
         * it by reflection.
         */
        @SerializedName("is_quote")
        String is_quote;
    }
}
