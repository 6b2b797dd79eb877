/*
 * Parses the address response without BasePOJO, so response and mesg are declared here. Its data
 * object holds a list of Places, each with an id and a name, and a list of Address entries, next
 * to a top-level nekot string.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class consists the information of user's address
 */
public class UserAddressPOJO {

    @Expose
    @SerializedName("response")
    public String response;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("nekot")
    public String nekot;


    public static class Places {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("name")
        public String name;
    }

    public class Data {

        @Expose
        @SerializedName("locales")
        public List<Places> locales = null;
        @Expose
        @SerializedName("addresses")
        public List<Address> addresses = null;


    }

    public static class Address {
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("city")
        public String city;
        @Expose
        @SerializedName("subdistrict")
        public String subdistrict;
        /**
         * Filled from the JSON key "locale", not "place"; renaming the field keeps that mapping,
         * but changing the annotation breaks it.
         */
        @Expose
        @SerializedName("locale")
        public String place;
        @Expose
        @SerializedName("id")
        public String id;
    }


}
