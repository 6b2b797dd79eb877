/*
 * Parses a user's profile response: data carries the customer's id, names, city, email, phone,
 * gender, date of birth and a nekot value, and the top level adds a booking_check flag and app
 * version details.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class consists of single user's detail
 */
public class UserDetailPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * A missing key leaves this false; only a JSON true sets it.
     */
    @Expose
    @SerializedName("booking_check")
    public boolean booking_check = false;

    @Expose
    @SerializedName("app_version")
    public String app_version;
    @Expose
    @SerializedName("whats_new")
    public String whats_new;


    public static class Data {

        /**
         * The Java names differ from the keys here: customer_id fills id, and further down nekot
         * fills token.
         */
        @Expose
        @SerializedName("customer_id")
        public String id;
        @Expose
        @SerializedName("f_name")
        public String f_name;
        @Expose
        @SerializedName("l_name")
        public String l_name;
        @Expose
        @SerializedName("city_id")
        public String city_id;
        @Expose
        @SerializedName("city_name")
        public String city_name;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("phone")
        public String phone;
        @Expose
        @SerializedName("gender")
        public String gender;
        @Expose
        @SerializedName("nekot")
        public String token;

        @Expose
        @SerializedName("dob")
        public String dob;


    }

}
