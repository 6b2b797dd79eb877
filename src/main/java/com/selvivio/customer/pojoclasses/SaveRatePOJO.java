package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model class which stores the information related to rate
 */
public class SaveRatePOJO extends BasePOJO {
    @Expose
    @SerializedName("data")
    public String data;

    /**
     * Unlike data, this field has no annotation attached.
     */
    public String customer_referral_text;

}
