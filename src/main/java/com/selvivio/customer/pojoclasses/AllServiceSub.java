package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

/**
 * Paged subservice listing; response, mesg and nekot come from BasePOJO.
 */
public class AllServiceSub extends BasePOJO {
    @a_2
    @b_2("page_count")
    public Integer pageCount;
    @a_2
    @b_2("data")
    public Data data;

    /**
     * Non-static inner class, so an instance needs an enclosing AllServiceSub.
     */
    public class Data {

        @a_2
        @b_2("title")
        public String subject;

        /**
         * Both lists start null, not empty; check before iterating.
         */
        @a_2
        @b_2("subservices")
        public List<Subservice> subservices = null;

        @a_2
        @b_2("popular")
        public List<Popular> popular = null;
    }

    public class Popular {

        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("img")
        public String img;
        @a_2
        @b_2("min_price")
        public String minPrice;
        @a_2
        @b_2("name")
        public String name;
    }


    /**
     * Static, so it can be created without an AllServiceSub.
     */
    public static class Subservice {

        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("service_id")
        public String serviceId;
        @a_2
        @b_2("is_service")
        public String isService;
        @a_2
        @b_2("is_subservice")
        public String isSubservice;
        @a_2
        @b_2("name")
        public String name;
        @a_2
        @b_2("is_disable")
        public String isEnable;
    }

}
