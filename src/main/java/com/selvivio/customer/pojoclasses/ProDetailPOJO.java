/*
 * Maps a provider profile response whose data holds the provider's name, image and phone, with
 * counts and averages as strings. It also holds a business summary, a gallery of images each tied
 * to a booking id, and reviews. Each review joins a Customer, its ReviewData and the SubService
 * reviewed. It does not extend BasePOJO and declares its own response and mesg. All nested classes
 * are inner classes, so creating one with new needs an enclosing ProDetailPOJO.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProDetailPOJO {

    @SerializedName("response")
    @Expose
    public String response;
    @SerializedName("mesg")
    @Expose
    public String mesg;
    /**
     * Filled from the nekot key, so searching responses for the field name token will not find it.
     */
    @SerializedName("nekot")
    @Expose
    public String token;
    @SerializedName("data")
    @Expose
    public Data data;

    public class Gallery {

        @SerializedName("booking_id")
        @Expose
        public String bookingId;
        @SerializedName("image")
        @Expose
        public String image;

    }
    public class Customer {

        @SerializedName("f_name")
        @Expose
        public String fName;
        @SerializedName("full_name")
        @Expose
        public String fullName;

    }
    public class Review {

        @SerializedName("Customer")
        @Expose
        public Customer customer;
        @SerializedName("Review")
        @Expose
        public ReviewData review;
        @SerializedName("Subservice")
        @Expose
        public SubService subService;

    }
    public class ReviewData {

        @SerializedName("comment")
        @Expose
        public String comment;
        @SerializedName("answer")
        @Expose
        public String answer;
        /**
         * Kept as the raw string under satisy_yes_no; nothing here parses it to a boolean.
         */
        @SerializedName("satisy_yes_no")
        @Expose
        public String satisyYesNo;
        @SerializedName("created")
        @Expose
        public String created;

    }
    public class Data {

        @SerializedName("provider_name")
        @Expose
        public String providerName;
        @SerializedName("provider_image")
        @Expose
        public String provider_image;
        @SerializedName("provider_phone")
        @Expose
        public String provider_phone;
        @SerializedName("bookingCount")
        @Expose
        public String bookingCount;
        @SerializedName("star")
        @Expose
        public String star;
        @SerializedName("avg_statisfy")
        @Expose
        public String avgStatisfy;
        @SerializedName("avg_distatisfy")
        @Expose
        public String avgDistatisfy;
        /**
         * Filled from book_status, not from a key named like the field.
         */
        @SerializedName("book_status")
        @Expose
        public String bookingStatus;
        @SerializedName("quotes")
        @Expose
        public String quotes;
        @SerializedName("message")
        @Expose
        public String message;
        @SerializedName("business_summary")
        @Expose
        public String businessSummary;
        @SerializedName("gallery")
        @Expose
        public List<Gallery> gallery;
        /**
         * Explicitly null until set; a response without reviews leaves it null, so callers check
         * before iterating.
         */
        @SerializedName("reviews")
        @Expose
        public List<Review> reviews = null;
    }
    public class SubService {

        @SerializedName("name")
        @Expose
        public String name;

    }

}
