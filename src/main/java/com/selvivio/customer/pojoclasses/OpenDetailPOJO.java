/*
 * Maps the detail response for one booking request. Its data is a single Data object that combines
 * the request's own fields, a provider summary, booking status text and media references. Data
 * also holds a Quotes list in which each Quote pairs a Provider with a Quote_ carrying quote text
 * and message. Several Java names differ from their JSON keys, so searching by key means reading
 * the @SerializedName values. Provider, Data and Quote_ are inner classes, so creating one with
 * new needs an enclosing OpenDetailPOJO; Quote is static.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OpenDetailPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Static, unlike its two member types, so it can be created without an OpenDetailPOJO
     * instance; each entry of Data.quotes is one of these.
     */
    public static class Quote {

        @SerializedName("Provider")
        @Expose
        public Provider provider;
        @SerializedName("Quote")
        @Expose
        public Quote_ quote;

    }
    public class Provider {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("room_id")
        @Expose
        public String roomId;
        @SerializedName("full_name")
        @Expose
        public String fullName;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("phone")
        @Expose
        public String phone;
        @SerializedName("rating")
        @Expose
        public String rating;
        @SerializedName("BookingCount")
        @Expose
        public String bookingCount;
        @SerializedName("reviewCount")
        @Expose
        public String reviewCount;
        /**
         * Gson reads this as a JSON boolean; a JSON string goes through Boolean.parseBoolean, so
         * only "true", in any letter case, yields true.
         */
        @SerializedName("top_pro")
        @Expose
        public boolean topPro;
        @SerializedName("top_pro_text")
        @Expose
        public String topProText;
        @SerializedName("blue_check")
        @Expose
        public boolean blueCheck;

    }
    public class Data {

        /**
         * The key "id" lands in customId, so code that looks for an id field on Data will find
         * none.
         */
        @SerializedName("id")
        @Expose
        public String customId;
        @SerializedName("provider_id")
        @Expose
        public String providerId;
        @SerializedName("provider_room_id")
        @Expose
        public String roomId;
        @SerializedName("provider_name")
        @Expose
        public String providerName;
        @SerializedName("provider_image")
        @Expose
        public String providerImage;
        @SerializedName("bookingCount")
        @Expose
        public String bookingCount;
        @SerializedName("reviewCount")
        @Expose
        public String reviewCount;
        /**
         * Starts as "0" for instances made with new; a JSON null under review_rate replaces it
         * with null.
         */
        @SerializedName("review_rate")
        @Expose
        public String review_rate="0";
        @SerializedName("top_pro")
        @Expose
        public boolean topPro;
        @SerializedName("top_pro_text")
        @Expose
        public String topProText;
        @SerializedName("blue_check")
        @Expose
        public boolean blue_check;
        @SerializedName("provider_phone")
        @Expose
        public String providerPhone;
        /**
         * Filled from quote_message; like subject, descTitle and desc below, its Java name does
         * not follow its key.
         */
        @SerializedName("quote_message")
        @Expose
        public String providerMessage;
        @SerializedName("created")
        @Expose
        public String created;
        @SerializedName("schDate")
        @Expose
        public String schDate;
        @SerializedName("timing")
        @Expose
        public String timing;
        @SerializedName("title")
        @Expose
        public String subject;
        @SerializedName("message_title")
        @Expose
        public String descTitle;
        @SerializedName("message_text")
        @Expose
        public String desc;
        @SerializedName("detail_gif")
        @Expose
        public String detail_gif;
        @SerializedName("quote_pay")
        @Expose
        public String quotePay;
        /**
         * Filled from the subservices key and stays null until a response sets it.
         */
        @SerializedName("subservices")
        @Expose
        public List<AllServiceSub.Popular> popular = null;
        @SerializedName("question")
        @Expose
        public String question;
        @SerializedName("provider_presentation")
        @Expose
        public boolean showRating;
        @SerializedName("star")
        @Expose
        public String star;
        /**
         * Held as a string, as is bookStatus, so checks against it must be string comparisons.
         */
        @SerializedName("is_cancel")
        @Expose
        public String isCancel;
        @SerializedName("book_status_text")
        @Expose
        public String bookStatusText;
        @SerializedName("req_type")
        @Expose
        public String reqType;
        @SerializedName("service_name")
        @Expose
        public String serviceName;
        @SerializedName("subservice_name")
        @Expose
        public String subserviceName;
        /**
         * Starts as an empty list for instances made with new; a JSON null under Quotes sets it to
         * null.
         */
        @SerializedName("Quotes")
        @Expose
        public List<Quote> quotes = new ArrayList<>();
        @SerializedName("max_number_provider")
        @Expose
        public String max_number_provider;
        @SerializedName("book_status")
        @Expose
        public String bookStatus;
        @SerializedName("amount")
        @Expose
        public String amount;
        @SerializedName("mAddressID")
        @Expose
        public String mAddressID;
        @SerializedName("mRecording")
        @Expose
        public String mRecording;
        @SerializedName("mImage1")
        @Expose
        public String mImage1;
        @SerializedName("mImage2")
        @Expose
        public String mImage2;
        @SerializedName("mImage3")
        @Expose
        public String mImage3;
        @SerializedName("additional_desc")
        @Expose
        public String additional_desc;
        @SerializedName("review")
        @Expose
        public boolean review;
        /**
         * Filled from show_loading, so the is-prefixed name does not match the key.
         */
        @SerializedName("show_loading")
        @Expose
        public boolean isShowLoading;
        public BannerInfoPOJO banner_info;
        @SerializedName("has_complaint")
        @Expose
        public boolean hasComplaint;

    }
    public class Quote_ {

        public String id;
        @SerializedName("quotes")
        @Expose
        public String quotes;
        @SerializedName("msg_template")
        @Expose
        public String msg_template;
        @SerializedName("message")
        @Expose
        public String message;
        public boolean isRead;

    }

}
