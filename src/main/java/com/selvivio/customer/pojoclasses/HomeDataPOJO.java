/*
 * Gson model of the home screen reply: categories, grouped subservices, an info text, a banner
 * list, two single banners, review items and a banner_info block. Each Subservice group carries a
 * category id, a title, a more flag and its SubItems, and Reviews carries a more flag and its
 * items. Annotated fields use their JSON keys, while reviews, banner_info and the review items
 * list have no annotations and match by field name.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeDataPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {


        @Expose
        @SerializedName("categories")
        public List<Category> categories = null;
        @Expose
        @SerializedName("subservices")
        public List<Subservice> subservices = null;

        @Expose
        @SerializedName("info_text")
        public String infoText;

        @Expose
        @SerializedName("banner_two")
        public BannerTwo bannerTwo;

        @Expose
        @SerializedName("banner_three")
        public BannerThree bannerThree;

        public Reviews reviews;

        @Expose
        @SerializedName("banners")
        public List<Banner> banners = null;

        /**
         * Reuses BannerInfoPOJO, so its empty-string defaults apply to missing text and button
         * keys.
         */
        public BannerInfoPOJO banner_info;
    }

    public class Reviews {
        @Expose
        @SerializedName("is_more")
        public boolean isMore;
        public ArrayList<ReviewItem> items;
    }

    public class ReviewItem {
        @Expose
        @SerializedName("booking_id")
        public String bookingId;
        @Expose
        @SerializedName("provider_id")
        public String providerId;
        @Expose
        @SerializedName("provider_name")
        public String providerName;
        @Expose
        @SerializedName("provider_image")
        public String providerImage;
        @Expose
        @SerializedName("subservice_name")
        public String subServiceName;
    }

    public class Subservice {

        /**
         * Read from the key category_id.
         */
        @Expose
        @SerializedName("category_id")
        public String catId;

        @Expose
        @SerializedName("title")
        public String title;

        /**
         * A Boolean wrapper, so it is null rather than false when the key is missing.
         */
        @Expose
        @SerializedName("is_more")
        public Boolean isMore;

        /**
         * Read from the key subservice; null if absent.
         */
        @Expose
        @SerializedName("subservice")
        public List<SubItems> subItem = null;
    }

    /**
     * Static, so it can be created with new outside a HomeDataPOJO instance, which its two
     * constructors allow.
     */
    public static class SubItems {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("service_id")
        public String serviceId;

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("img")
        public String img;

        @Expose
        @SerializedName("min_price")
        public String minPrice;

        /**
         * Empty constructor for Gson or for filling fields later.
         */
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

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("img")
        public String img;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * An Integer from the disabled key, null when missing.
         */
        @Expose
        @SerializedName("disabled")
        public Integer disabled;
    }

    public class Banner {
        @Expose
        @SerializedName("first_banner_link")
        public String first_banner_link;

        //bannersSubject
        @Expose
        @SerializedName("bannersSubject")
        public String bannersSubject;

        //bannersImage
        @Expose
        @SerializedName("bannersImage")
        public String bannersImage;

        @Expose
        @SerializedName("img")
        public String img;

        /**
         * Primitive ints, so width and height are 0 when the keys are missing.
         */
        @Expose
        @SerializedName("first_banner_width")
        public int first_banner_width;
        @Expose
        @SerializedName("first_banner_height")
        public int first_banner_height;
    }

    /**
     * BannerTwo and BannerThree have the same img and action fields but remain separate types.
     */
    public class BannerTwo {
        @Expose
        @SerializedName("img")
        public String img;
        @Expose
        @SerializedName("action")
        public String action;
    }

    public class BannerThree {
        @Expose
        @SerializedName("img")
        public String img;
        @Expose
        @SerializedName("action")
        public String action;
    }

}
