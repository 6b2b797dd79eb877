package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.ArrayList;

public class ChartDetailPOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data;

    public class Data {

        @a_2
        @b_2("text")
        public String text;
        @a_2
        @b_2("min_price")
        public String minPrice;

        /**
         * These three fields carry no annotations, unlike the rest of Data.
         */
        public String title;
        public String subservice_image;
        public ArrayList<Info> more_info;
        @a_2
        @b_2("max_price")
        public String maxPrice;
        @a_2
        @b_2("subservice_name")
        public String subName;
        @a_2
        @b_2("avg_price")
        public String avgPrice;
        /**
         * Boolean wrapper that may be null, so check before unboxing.
         */
        @a_2
        @b_2("open_booking")
        public Boolean openBooking;

        /**
         * Both range bounds are strings; parse before comparing.
         */
        @a_2
        @b_2("avg_price_from")
        public String avgPriceFrom;

        @a_2
        @b_2("avg_price_to")
        public String avgPriceTo;
        /**
         * Also unannotated, and null until assigned.
         */
        public String price_based_on;
        public String price_text;
    }
    public class Info {
        public String icon;
        public String text;
    }
}
