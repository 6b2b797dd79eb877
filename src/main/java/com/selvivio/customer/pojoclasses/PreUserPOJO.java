/*
 * Maps a user response with top-level response, contact and mesg strings and a Data object holding
 * a flat profile. The profile covers identity and contact fields, settings, device details,
 * referral and share texts, app version notes and booking fields. It does not extend BasePOJO, so
 * it declares its own response and mesg. Every Data field is a String, including settings, wallet
 * and booking_number, so callers parse any numeric or flag value themselves.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PreUserPOJO {
    @SerializedName("response")
    @Expose
    public String response;
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("contact")
    @Expose
    public String contact;
    @SerializedName("mesg")
    @Expose
    public String mesg;

    /**
     * Static, so Gson and callers can create it without a PreUserPOJO instance.
     */
    public static class Data {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("username")
        @Expose
        public String username;
        /**
         * full_name is stored alongside f_name and l_name, and nothing here keeps the three
         * consistent.
         */
        @SerializedName("full_name")
        @Expose
        public String full_name;
        @SerializedName("f_name")
        @Expose
        public String f_name;
        @SerializedName("l_name")
        @Expose
        public String l_name;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("password")
        @Expose
        public String password;
        @SerializedName("phone")
        @Expose
        public String phone;
        @SerializedName("zipcode")
        @Expose
        public String zipcode;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("activationKey")
        @Expose
        public String activationKey;
        @SerializedName("forgot_key")
        @Expose
        public String forgot_key;
        @SerializedName("modified")
        @Expose
        public String modified;
        @SerializedName("created")
        @Expose
        public String created;
        @SerializedName("social_id")
        @Expose
        public String social_id;
        @SerializedName("deviceToken")
        @Expose
        public String deviceToken;
        @SerializedName("gender")
        @Expose
        public String gender;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * The three settings fields are strings, not booleans, so their values are compared as
         * text.
         */
        @SerializedName("email_setting")
        @Expose
        public String email_setting;
        @SerializedName("notify_setting")
        @Expose
        public String notify_setting;
        @SerializedName("message_setting")
        @Expose
        public String message_setting;
        /**
         * deviceType and userType are free-form strings; no set of values is enforced here.
         */
        @SerializedName("deviceType")
        @Expose
        public String deviceType;
        @SerializedName("userType")
        @Expose
        public String userType;
        @SerializedName("dob")
        @Expose
        public String dob;
        /**
         * Kept as a string; it is the only field with a setter, though being public it can also be
         * assigned directly.
         */
        @SerializedName("wallet")
        @Expose
        public String wallet;
        /**
         * These msg, referal_link and share_msg keys repeat those in ReferralDataPOJO.Data under
         * the same field names.
         */
        @SerializedName("msg")
        @Expose
        public String msg;
        @SerializedName("msg_pro")
        @Expose
        public String msg_pro;
        @SerializedName("referal_link")
        @Expose
        public String referal_link;
        @SerializedName("referal_link_pro")
        @Expose
        public String referal_link_pro;
        @SerializedName("share_msg_1")
        @Expose
        public String share_msg_1;
        @SerializedName("share_msg_2")
        @Expose
        public String share_msg_2;
        @SerializedName("share_msg_pro_1")
        @Expose
        public String share_msg_pro_1;
        @SerializedName("share_msg_pro_2")
        @Expose
        public String share_msg_pro_2;
        @SerializedName("app_version")
        @Expose
        public String app_version;
        @SerializedName("whats_new")
        @Expose
        public String whats_new;
        /**
         * Filled from pro_rating, so the field name does not match its key.
         */
        @SerializedName("pro_rating")
        @Expose
        public String rating;
        /**
         * The booking_ fields hold one booking's details as plain strings; each is null when its
         * key is absent.
         */
        @SerializedName("booking_number")
        @Expose
        public String booking_number;
        @SerializedName("booking_type")
        @Expose
        public String booking_type;
        @SerializedName("booking_request")
        @Expose
        public String booking_request;
        @SerializedName("booking_pro_name")
        @Expose
        public String booking_pro_name;
        @SerializedName("booking_pro_img")
        @Expose
        public String booking_pro_img;
        @SerializedName("booking_request_provider")
        @Expose
        public String booking_request_provider;
        @SerializedName("booking_subservice")
        @Expose
        public String booking_subservice;
        @SerializedName("city_id")
        @Expose
        public String city_id;
        @SerializedName("city_name")
        @Expose
        public String city_name;
        @SerializedName("bookings_id")
        @Expose
        public String bookings_id;

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }
    }
}
