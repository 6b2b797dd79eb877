/*
 * List of cancellation reasons, each wrapped under a Cancel key, plus a per-reason selection flag.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CancelReasonPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public List<Data> data = null;


    public static class Cancel {

        @Expose
        @SerializedName("reason")
        public String reason;

        /**
         * Not annotated, so it starts false unless a matching key or code sets it.
         */
        public boolean isSelected;
    }

    public static class Data {
        @Expose
        @SerializedName("Cancel")
        public Cancel cancel;
    }
}
