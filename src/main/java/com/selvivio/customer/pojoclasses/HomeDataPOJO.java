package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen payload: categories, grouped subservices, banners, reviews and banner info.
 */
public class HomeDataPOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data;

    public class Data {


        /**
         * Lists start null, not empty; check before iterating.
         */
        @a_2
        @b_2("categories")
        public List<Category> categories = null;
        @a_2
        @b_2("subservices")
        public List<Subservice> subservices = null;

        @a_2
        @b_2("info_text")
        public String infoText;

        @a_2
        @b_2("banner_two")
        public BannerTwo bannerTwo;

        @a_2
        @b_2("banner_three")
        public BannerThree bannerThree;

        /**
         * reviews and banner_info carry no annotations, unlike the other Data fields.
         */
        public Reviews reviews;

        @a_2
        @b_2("banners")
        public List<Banner> banners = null;

        public BannerInfoPOJO banner_info;
    }

    public class Reviews {
        @a_2
        @b_2("is_more")
        public boolean isMore;
        /**
         * Unannotated list that starts null.
         */
        public ArrayList<ReviewItem> items;
    }

    public class ReviewItem {
        @a_2
        @b_2("booking_id")
        public String bookingId;
        @a_2
        @b_2("provider_id")
        public String providerId;
        @a_2
        @b_2("provider_name")
        public String providerName;
        @a_2
        @b_2("provider_image")
        public String providerImage;
        @a_2
        @b_2("subservice_name")
        public String subServiceName;
    }

    public class Subservice {

        @a_2
        @b_2("category_id")
        public String catId;

        @a_2
        @b_2("title")
        public String title;

        /**
         * Boolean wrapper that may be null.
         */
        @a_2
        @b_2("is_more")
        public Boolean isMore;

        @a_2
        @b_2("subservice")
        public List<SubItems> subItem = null;
    }

    /**
     * Static, so entries can be built without an enclosing HomeDataPOJO.
     */
    public static class SubItems {
        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("service_id")
        public String serviceId;

        @a_2
        @b_2("name")
        public String name;

        @a_2
        @b_2("img")
        public String img;

        @a_2
        @b_2("min_price")
        public String minPrice;

        public SubItems() {
        }

        /**
         * Sets only name; id, serviceId, img and minPrice stay null.
         */
        public SubItems(String title) {
            this.name = title;
        }
    }

    public class Category {

        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("img")
        public String img;
        @a_2
        @b_2("name")
        public String name;
        /**
         * Integer flag that may be null; unboxing needs a check.
         */
        @a_2
        @b_2("disabled")
        public Integer disabled;
    }

    public class Banner {
        @a_2
        @b_2("first_banner_link")
        public String first_banner_link;

        //bannersSubject
        @a_2
        @b_2("bannersSubject")
        public String bannersSubject;

        //bannersImage
        @a_2
        @b_2("bannersImage")
        public String bannersImage;

        @a_2
        @b_2("img")
        public String img;

        /**
         * Primitive ints, 0 when unset; guard before dividing by either one.
         */
        @a_2
        @b_2("first_banner_width")
        public int first_banner_width;
        @a_2
        @b_2("first_banner_height")
        public int first_banner_height;
    }

    /**
     * BannerTwo and BannerThree have identical fields but are distinct types.
     */
    public class BannerTwo {
        @a_2
        @b_2("img")
        public String img;
        @a_2
        @b_2("action")
        public String action;
    }

    public class BannerThree {
        @a_2
        @b_2("img")
        public String img;
        @a_2
        @b_2("action")
        public String action;
    }

}
