package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

/**
 * Not a BasePOJO subclass; it declares response and mesg itself.
 */
public class HomePOJO {
    @a_2
    @b_2("response")
    public String response;
    @a_2
    @b_2("banner")
    public String bannerImg;
    @a_2
    @b_2("mesg")
    public String mesg;
    @a_2
    @b_2("homeService")
    public List<HomeService> homeService;
    @a_2
    @b_2("subservice")
    public List<SubService> subService;

    /**
     * Field banner is annotated "slider", while bannerImg is annotated "banner".
     */
    @a_2
    @b_2("slider")
    public List<Banner> banner;

    public static class SubService {
        @a_2
        @b_2("name")
        public String name;
        @a_2
        @b_2("logo")
        public String logo;
        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("service_id")
        public String service_id;
        /**
         * tags may be null.
         */
        @a_2
        @b_2("tags")
        public List<String> tags;
    }

    /**
     * enable is a string, not a boolean.
     */
    public static class HomeService {
        @a_2
        @b_2("enable")
        public String enable;
        @a_2
        @b_2("logo")
        public String logo;
        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("name")
        public String name;
    }

    public static class Banner {
        @a_2
        @b_2("title")
        public String title;
        @a_2
        @b_2("ulr")
        public String ulr;
        @a_2
        @b_2("banner")
        public String banner;
    }

}
