/*
 * Maps a user reply with response, mesg and one Data object holding profile, settings, booking and
 * sharing texts. Every field carries @Expose, so it parses the same whether or not Gson is told to
 * skip unexposed fields. Every value is a String, and absent keys stay null.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPOJO {
    @SerializedName("response")
    @Expose
    public String response;
    @SerializedName("mesg")
    @Expose
    public String mesg;
    /**
     * A single object, not a list; if the server sends an array or string under data, Gson fails
     * with a JsonSyntaxException instead of filling this.
     */
    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * Static, so code can also create one as new UserPOJO.Data() without an outer instance.
     */
    public static class Data {

        @SerializedName("id")
        @Expose
        public String id;

        @SerializedName("full_name")
        @Expose
        public String full_name;
        @SerializedName("f_name")
        @Expose
        public String f_name;
        @SerializedName("l_name")
        @Expose
        public String l_name;
        @SerializedName("social_id")
        @Expose
        public String social_id;
        @SerializedName("userType")
        @Expose
        public String userType;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("username")
        @Expose
        public String username;
        @SerializedName("phone")
        @Expose
        public String phone;
        @SerializedName("password")
        @Expose
        public String password;
        @SerializedName("dob")
        @Expose
        public String dob;
        @SerializedName("zipcode")
        @Expose
        public String zipcode;
        @SerializedName("city_id")
        @Expose
        public String city_id;
        @SerializedName("image")
        @Expose
        public String image;
        @SerializedName("deviceToken")
        @Expose
        public String deviceToken;
        @SerializedName("deviceType")
        @Expose
        public String deviceType;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("activationKey")
        @Expose
        public String activationKey;
        @SerializedName("forgot_key")
        @Expose
        public String forgot_key;
        /**
         * Filled from the key pro_rating; code reads it as rating, and the value stays a string
         * such as "4.5" until parsed.
         */
        @SerializedName("pro_rating")
        @Expose
        public String rating;
        @SerializedName("gender")
        @Expose
        public String gender;
        /**
         * Settings values arrive as strings; a JSON number such as 1 is stored as "1" and a
         * boolean true as "true", so comparisons must match the server's form.
         */
        @SerializedName("notify_setting")
        @Expose
        public String notify_setting;
        @SerializedName("email_setting")
        @Expose
        public String email_setting;
        @SerializedName("message_setting")
        @Expose
        public String message_setting;
        @SerializedName("created")
        @Expose
        public String created;
        @SerializedName("modified")
        @Expose
        public String modified;
        /**
         * These booking_ keys are flat strings on the user object rather than a nested booking;
         * each is null when the reply omits it.
         */
        @SerializedName("booking_pro_name")
        @Expose
        public String booking_pro_name;
        @SerializedName("booking_request")
        @Expose
        public String booking_request;
        @SerializedName("booking_request_provider")
        @Expose
        public String booking_request_provider;
        @SerializedName("booking_type")
        @Expose
        public String booking_type;
        @SerializedName("booking_subservice")
        @Expose
        public String booking_subservice;
        @SerializedName("booking_pro_img")
        @Expose
        public String booking_pro_img;
        @SerializedName("bookings_id")
        @Expose
        public String bookings_id;
        @SerializedName("booking_number")
        @Expose
        public String booking_number;
        @SerializedName("wallet")
        @Expose
        public String wallet;
        @SerializedName("msg")
        @Expose
        public String msg;
        @SerializedName("msg_pro")
        @Expose
        public String msg_pro;
        /**
         * Share texts and referral links are plain strings; nothing here builds or validates them.
         */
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
        @SerializedName("referal_link")
        @Expose
        public String referal_link;
        @SerializedName("referal_link_pro")
        @Expose
        public String referal_link_pro;

        /**
         * Replaces the stored value as given, with no parsing or null check; since the field is
         * also public, direct assignment does the same.
         */
        public void setWallet(String wallet) {
            this.wallet = wallet;
        }
    }
}
