/*
 * Maps a page of bookings: data holds a booking list plus an int pageCount. Each list entry wraps
 * Booking_ details, a Timing string and a Subservice name. All nested classes are static, so any
 * of them can be created without an enclosing instance.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestsPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public Data data = null;

    public static class Booking {

        @SerializedName("Booking")
        @Expose
        public Booking_ booking;
        @SerializedName("Timing")
        @Expose
        public Timing timing;
        @SerializedName("Subservice")
        @Expose
        public Subservice subservice;

    }

    public static class Booking_ {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("provider_id")
        @Expose
        public String providerId;
        /**
         * quote_count and quote_count_number are separate string keys, and both stay unparsed
         * here.
         */
        @SerializedName("quote_count")
        @Expose
        public String quoteCount;
        @SerializedName("book_status")
        @Expose
        public String bookStatus;
        @SerializedName("book_status_text")
        @Expose
        public String bookStatusText;
        @SerializedName("created")
        @Expose
        public String created;
        @SerializedName("schDate")
        @Expose
        public String schDate;
        @SerializedName("quote_count_number")
        @Expose
        public String quoteCountNumber;
        @SerializedName("review_star")
        @Expose
        public String review_star;
        @SerializedName("provider_presentation")
        @Expose
        public boolean showRating;
        /**
         * Boxed Boolean, so a missing show_loading key leaves null, while the primitive showRating
         * above defaults to false; callers must check for null before unboxing.
         */
        @SerializedName("show_loading")
        @Expose
        public Boolean showLoading;

    }

    public static class Data {

        @SerializedName("booking")
        @Expose
        public List<Booking> booking = null;

        /**
         * Primitive int, so a missing pageCount reads as 0.
         */
        @SerializedName("pageCount")
        @Expose
        public int pageCount;

    }

    public static class Subservice {

        @SerializedName("name")
        @Expose
        public String name;

    }

    public static class Timing {

        @SerializedName("timing")
        @Expose
        public String timing;

    }

}
