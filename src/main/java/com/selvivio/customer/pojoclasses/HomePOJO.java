/*
 * Gson model of a home reply that keeps its own status and message fields instead of extending
 * BasePOJO, with a banner image, home services, subservices with tags, and slider banners.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePOJO {
    @Expose
    @SerializedName("response")
    public String response;
    /**
     * Read from the key banner.
     */
    @Expose
    @SerializedName("banner")
    public String bannerImg;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("homeService")
    public List<HomeService> homeService;
    @Expose
    @SerializedName("subservice")
    public List<SubService> subService;

    /**
     * Read from the key slider; each entry holds a title, a ulr value and a banner string.
     */
    @Expose
    @SerializedName("slider")
    public List<Banner> banner;

    public static class SubService {
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("logo")
        public String logo;
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("service_id")
        public String service_id;
        /**
         * A plain list of tag strings, null when absent.
         */
        @Expose
        @SerializedName("tags")
        public List<String> tags;
    }

    public static class HomeService {
        /**
         * Kept as a string; there is no conversion to boolean here.
         */
        @Expose
        @SerializedName("enable")
        public String enable;
        @Expose
        @SerializedName("logo")
        public String logo;
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("name")
        public String name;
    }

    public static class Banner {
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("ulr")
        public String ulr;
        @Expose
        @SerializedName("banner")
        public String banner;
    }

}
