/*
 * Gson model of a service's subservice listing: the inherited status fields, a page count, and a
 * Data block with a title, the subservices and popular items. Every field is tied to its JSON key
 * by @SerializedName, so renaming a Java field does not change parsing.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllServiceSub extends BasePOJO {
    @Expose
    @SerializedName("page_count")
    public Integer pageCount;
    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {

        /**
         * Filled from the JSON key title, not subject.
         */
        @Expose
        @SerializedName("title")
        public String subject;

        /**
         * Stays null when the key is absent.
         */
        @Expose
        @SerializedName("subservices")
        public List<Subservice> subservices = null;

        @Expose
        @SerializedName("popular")
        public List<Popular> popular = null;
    }

    public class Popular {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("img")
        public String img;
        @Expose
        @SerializedName("min_price")
        public String minPrice;
        @Expose
        @SerializedName("name")
        public String name;
    }


    /**
     * Static, so unlike Data and Popular it can be created without an AllServiceSub instance.
     */
    public static class Subservice {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("service_id")
        public String serviceId;
        @Expose
        @SerializedName("is_service")
        public String isService;
        @Expose
        @SerializedName("is_subservice")
        public String isSubservice;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * Holds the is_disable string exactly as sent; no conversion happens here.
         */
        @Expose
        @SerializedName("is_disable")
        public String isEnable;
    }

}
