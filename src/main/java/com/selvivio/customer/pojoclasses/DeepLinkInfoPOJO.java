/*
 * Reply that resolves a deep link to a service id and a subservice id, both strings, plus the
 * inherited status fields.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeepLinkInfoPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {
        @Expose
        @SerializedName("service_id")
        public String service_id;
        @Expose
        @SerializedName("subservice_id")
        public String subservice_id;
    }
}
