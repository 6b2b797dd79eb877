package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

/**
 * Model class which stores the information related to search Result of related service, subservice and list of services
 */
public class SearchResultPOJO extends BasePOJO {

    /**
     * Starts as null, so check it before iterating.
     */
    @a_2
    @b_2("list")
    public List<Result> list = null;


    public static class Result {

        /**
         * Has no annotation and stays false until code sets it.
         */
        public boolean isHistory;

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
        @b_2("enable")
        public String enable;
        @a_2
        @b_2("logo")
        public String logo;

    }

}
