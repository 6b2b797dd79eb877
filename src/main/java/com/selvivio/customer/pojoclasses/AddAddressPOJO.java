/*
 * Gson model of the reply to adding an address, with a status, a message, a nekot value and the
 * saved address's id, text, city and place.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAddressPOJO {

    @SerializedName("response")
    public String response;
    @SerializedName("data")
    public Data data;
    @Expose
    @SerializedName("nekot")
    public String nekot;
    @SerializedName("mesg")
    public String mesg;


    public static class Data {

        @SerializedName("id")
        public String id;
        @SerializedName("address")
        public String address;
        @SerializedName("city")
        public String city;
        @SerializedName("place")
        public String place;
    }
}
