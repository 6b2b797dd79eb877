package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

/**
 * Model class which stores the information related to rate
 */
public class SaveRatePOJO extends BasePOJO {
    @a_2
    @b_2("data")
    public String data;

    /**
     * Unlike data, this field has no annotation attached.
     */
    public String customer_referral_text;

}
