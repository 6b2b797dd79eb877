/*
 * Maps a booking status reply: response and mesg strings plus a data array whose entries each wrap
 * one booking object under the key Booking. Gson builds a Data, then a Booking, for each element
 * and leaves any absent key null. Callers therefore reach a value as
 * data.get(i).Booking.book_status and must check each step for null.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class BookingStatusPOJO
{
    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    @SerializedName("data")
    public List<Data> data;

    /**
     * The extra level mirrors JSON shaped like [{"Booking":{...}}]; an element without the Booking
     * key yields a Data whose Booking is null.
     */
    public static class Data
    {
        @SerializedName("Booking")
        public Booking Booking;
    }

    /**
     * Carries the same keys as BookingReqPOJO.Data apart from is_quote, and adds quoteCount; all
     * values stay strings.
     */
    public static class Booking {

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
        /**
         * Declared as a String, so the server must send this key as a string or number; a nested
         * object or array here makes Gson throw a JsonSyntaxException.
         */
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

        @SerializedName("book_status")
        public String book_status;

        /**
         * The key is quoteCount here but quotes_count in MyBookingsPOJO.Booking, so the two
         * classes cannot be filled from each other's JSON for this value.
         */
        @SerializedName("quoteCount")
        public String quoteCount;


    }
}
