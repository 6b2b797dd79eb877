package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

public class CancelReasonPOJO extends BasePOJO {

    /**
     * Starts null, not an empty list.
     */
    @a_2
    @b_2("data")
    public List<Data> data = null;


    public static class Cancel {

        @a_2
        @b_2("reason")
        public String reason;

        /**
         * Carries no annotations and starts false.
         */
        public boolean isSelected;
    }

    public static class Data {
        @a_2
        @b_2("Cancel")
        public Cancel cancel;
    }
}
