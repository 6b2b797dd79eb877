/*
 * Maps a service list reply: each data element is a service with its subservices nested under the
 * key Subservice, read as data.get(i).subservice.get(j).
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubServicePOJO {

    @SerializedName("response")
    @Expose
    public String response;
    @SerializedName("mesg")
    @Expose
    public String mesg;
    @SerializedName("data")
    @Expose
    public List<Datum> data = null;

    /**
     * Datum and Subservice are inner, not static, classes, so creating one outside Gson needs an
     * enclosing SubServicePOJO instance.
     */
    public class Datum {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("logo")
        @Expose
        public String logo;
        @SerializedName("is_featured")
        @Expose
        public String isFeatured;
        @SerializedName("Subservice")
        @Expose
        public List<Subservice> subservice = null;

    }

    public class Subservice {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("service_id")
        @Expose
        public String serviceId;
        @SerializedName("parent_ids")
        @Expose
        public String parentIds;
        /**
         * Minimum and maximum price come as strings, for example "100" and "500", and must be
         * parsed before comparing; compared as text, "500" sorts after "1000".
         */
        @SerializedName("site_min_price")
        @Expose
        public String siteMinPrice;
        @SerializedName("site_max_price")
        @Expose
        public String siteMaxPrice;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("logo")
        @Expose
        public String logo;

    }
}
