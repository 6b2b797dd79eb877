package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

public class DeepLinkInfoPOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data;

    /**
     * Both ids are strings and stay null if unset.
     */
    public class Data {
        @a_2
        @b_2("service_id")
        public String service_id;
        @a_2
        @b_2("subservice_id")
        public String subservice_id;
    }
}
