package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class which stores the information related to search Result of related service, subservice and list of services
 */
public class SearchResultPOJO extends BasePOJO {

    /**
     * Starts as null, so check it before iterating.
     */
    @Expose
    @SerializedName("list")
    public List<Result> list = null;


    public static class Result {

        /**
         * Has no annotation and stays false until code sets it.
         */
        public boolean isHistory;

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
        @SerializedName("enable")
        public String enable;
        @Expose
        @SerializedName("logo")
        public String logo;

    }

}
