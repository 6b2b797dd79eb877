/*
 * Gson model of a closed booking's details: provider identity and badges, service names, schedule
 * and completion time, amount, review and complaint state, ratings and counts, media references
 * and status text. Both classes implement Serializable, which lets the reply be stored in an
 * Intent or Bundle extra.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CloseRequestDetailPOJO extends BasePOJO implements Serializable {
    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * As a non-static inner class, Data holds a hidden reference to its CloseRequestDetailPOJO, so
     * serializing Data writes the outer object too; this works only because the outer class is
     * Serializable as well.
     */
    public class Data implements Serializable {


        @Expose
        @SerializedName("provider_name")
        public String providerName;
        @Expose
        @SerializedName("provider_image")
        public String providerImage;
        @Expose
        @SerializedName("subservice_name")
        public String subserviceName;
        @Expose
        @SerializedName("service_name")
        public String serviceName;
        @Expose
        @SerializedName("timing")
        public String timing;
        @Expose
        @SerializedName("schDate")
        public String schDate;
        @Expose
        @SerializedName("amount")
        public String amount;
        @Expose
        @SerializedName("question")
        public String question;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("complete_time")
        public String completeTime;
        /**
         * Primitive booleans here are false when their keys are missing.
         */
        @Expose
        @SerializedName("review")
        public boolean review;
        /**
         * Read from the key provider_presentation.
         */
        @Expose
        @SerializedName("provider_presentation")
        public boolean showRating;
        @Expose
        @SerializedName("has_complaint")
        public boolean hasComplaint;
        @Expose
        @SerializedName("bookingCount")
        public String bookingCount;
        @Expose
        @SerializedName("reviewCount")
        public String reviewCount;
        @Expose
        @SerializedName("star")
        public String star;
        @Expose
        @SerializedName("review_rate")
        public String review_rate;
        @Expose
        @SerializedName("quote_pay")
        public String quotePay;
        /**
         * Read from the key message_booking.
         */
        @Expose
        @SerializedName("message_booking")
        public String desc;
        @Expose
        @SerializedName("additional_desc")
        public String additional_desc;
        @Expose
        @SerializedName("mImage1")
        public String mImage1;
        @Expose
        @SerializedName("mImage2")
        public String mImage2;
        @Expose
        @SerializedName("mImage3")
        public String mImage3;
        @Expose
        @SerializedName("mRecording")
        public String mRecording;
        /**
         * Raw status as a string; book_status_text is sent separately.
         */
        @Expose
        @SerializedName("book_status")
        public String book_status;
        @Expose
        @SerializedName("book_status_text")
        public String book_status_text;
        @Expose
        @SerializedName("provider_id")
        public String providerId;
        @Expose
        @SerializedName("blue_check")
        public boolean blue_check;

        @Expose
        @SerializedName("top_pro")
        public boolean topPro;

        @Expose
        @SerializedName("top_pro_text")
        public String topProText;
    }
}
