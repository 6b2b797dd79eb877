/*
 * Maps a booking list reply that splits bookings into open and close arrays under data. Each array
 * element bundles a booking with its service, subservice, slot and timing objects, and open
 * elements also carry a list of quotes. The element classes and the classes they hold implement
 * Serializable, so one element can be passed on through Java serialization, while the outer reply
 * and Data cannot.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyBookingsPOJO {

    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    public Data data;

    /**
     * Either list is null when its key is absent, so callers check both before iterating.
     */
    public static class Data {

        @SerializedName("open")
        public List<Open> open;
        @SerializedName("close")
        public List<Close> close;

    }

    /**
     * Same shape as Open without the Quote list; a closed entry carries no quotes here.
     */
    public static class Close implements Serializable
    {
        /**
         * The field name matches its type name, so inside this class a bare Booking in an
         * expression means the field, not the type.
         */
        @SerializedName("Booking")
        public Booking Booking;
        @SerializedName("Service")
        public Service Service;
        @SerializedName("Subservice")
        public Subservice Subservice;
        @SerializedName("Slot")
        public Slot Slot;
        @SerializedName("Timing")
        public Timing Timing;

    }

    /**
     * Shared by open and close entries; unlike the booking classes in BookingReqPOJO and
     * BookingStatusPOJO it adds req_type and quotes_count.
     */
    public static class Booking implements Serializable {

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
        /**
         * Gson reads this value from the key spelled aomunt, not amount; code still uses the field
         * name amount, so only the annotation string must match the server.
         */
        @SerializedName("aomunt")
        public String amount;
        @SerializedName("hours")
        public String hours;
        @SerializedName("book_status")
        public String book_status;
        @SerializedName("req_type")
        public String req_type;
        @SerializedName("quotes_count")
        public String quotes_count;
    }

    /**
     * Holds the slot's type and status, while Timing carries the timing text and a slot_id key.
     */
    public static class Slot implements Serializable
    {
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("status")
        public String status;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
    }

    public static class Service implements Serializable
    {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * The key is ulr, matched exactly as written; this class has no url key.
         */
        @SerializedName("ulr")
        public String ulr;
        @SerializedName("logo")
        public String logo;
        @SerializedName("is_featured")
        public String is_featured;
        @SerializedName("service_type")
        public String service_type;
        @SerializedName("banner")
        public String banner;
        @SerializedName("title")
        public String title;
        @SerializedName("type_selection")
        public String type_selection;
        @SerializedName("modified")
        public String modified;
        @SerializedName("created")
        public String created;
    }

    public static class Subservice implements Serializable
    {
        @SerializedName("id")
        public String id;

        @SerializedName("service_id")
        public String service_id;

        @SerializedName("city_id")
        public String city_id;

        @SerializedName("name")
        public String name;

        @SerializedName("logo")
        public String logo;

        @SerializedName("detail")
        public String detail;

        @SerializedName("modified")
        public String modified;

        @SerializedName("created")
        public String created;
    }

    public static class Timing implements Serializable
    {
        @SerializedName("id")
        public String id;
        @SerializedName("slot_id")
        public String slot_id;
        @SerializedName("timing")
        public String timing;
        @SerializedName("modified")
        public String modified;

        @SerializedName("created")
        public String created;
    }

    /**
     * Mirrors Close plus a Quote list; every nested object is null if its key is missing,
     * including Quote.
     */
    public static class Open implements Serializable
    {
        @SerializedName("Booking")
        public Booking Booking;

        @SerializedName("Service")
        public Service Service;

        @SerializedName("Subservice")
        public Subservice Subservice;

        @SerializedName("Slot")
        public Slot Slot;

        @SerializedName("Timing")
        public Timing Timing;

        /**
         * Null when the key is absent and empty for []; each element is one quote object with its
         * own id, provider_id and status.
         */
        @SerializedName("Quote")
        public List<Quote> Quote;
    }

    /**
     * booking_id ties a quote to Booking.id by value only; nothing here checks that they match.
     */
    public static class Quote implements Serializable
    {
        @SerializedName("id")
        public String id;

        @SerializedName("provider_id")
        public String provider_id;

        @SerializedName("booking_id")
        public String booking_id;

        /**
         * The quoted figure arrives as text; a numeric JSON value such as 1500 is read as "1500",
         * so callers parse it before doing arithmetic.
         */
        @SerializedName("quotes")
        public String quotes;

        @SerializedName("status")
        public String status;

        @SerializedName("created")
        public String created;
    }
}
