/*
 * Gson model of a subservice's price summary: minimum, maximum and average prices, an average
 * range, an open-booking flag, descriptive text and a list of icon-and-text info rows.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChartDetailPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {

        @Expose
        @SerializedName("text")
        public String text;
        @Expose
        @SerializedName("min_price")
        public String minPrice;

        public String title;
        public String subservice_image;
        public ArrayList<Info> more_info;
        @Expose
        @SerializedName("max_price")
        public String maxPrice;
        @Expose
        @SerializedName("subservice_name")
        public String subName;
        @Expose
        @SerializedName("avg_price")
        public String avgPrice;
        /**
         * A Boolean object, so it is null rather than false when the key is missing.
         */
        @Expose
        @SerializedName("open_booking")
        public Boolean openBooking;

        @Expose
        @SerializedName("avg_price_from")
        public String avgPriceFrom;

        @Expose
        @SerializedName("avg_price_to")
        public String avgPriceTo;
        public String price_based_on;
        public String price_text;
    }
    public class Info {
        public String icon;
        public String text;
    }
}
