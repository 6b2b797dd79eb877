/*
 * Gson model of a list reply whose entries each wrap a Service object holding one app_animation
 * string, plus a status and a message.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnimationPOJO {
    @Expose
    @SerializedName("response")
    public String response;
    @Expose
    @SerializedName("data")
    public List<Data> data;
    @Expose
    @SerializedName("mesg")
    public String mesg;

    public class Service {

        @Expose
        @SerializedName("app_animation")
        public String appAnimation;
    }

    public static class Data {

        /**
         * The JSON key here is capitalized, "Service".
         */
        @Expose
        @SerializedName("Service")
        public Service service;
    }
}
