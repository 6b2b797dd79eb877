/*
 * Receives a flat server reply through Gson as strings; any field whose key is missing from the
 * JSON stays null.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicPOJO {


    @SerializedName("response")
    @Expose
    public String response;
    @SerializedName("mesg")
    @Expose
    public String mesg;
    /**
     * Gson looks up the annotation's key, not the field name, so only that key string must match
     * the server.
     */
    @SerializedName("nekot")
    @Expose
    public String token;

    @SerializedName("data")
    @Expose
    public String data;

    @SerializedName("provider_phone")
    @Expose
    public String providerPhone;
    @SerializedName("rate")
    @Expose
    public String rate;
}
