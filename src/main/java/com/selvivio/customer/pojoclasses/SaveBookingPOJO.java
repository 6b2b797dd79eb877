/*
 * Gson model for a save-booking response: data carries the booking id and a dialog made of a
 * button label, an ordered list of next-step rows and an optional alert banner that reuses
 * DisclaimerBannerPOJO.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveBookingPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public Data data;

    /**
     * The nested classes are non-static, so every instance holds a reference to an enclosing
     * SaveBookingPOJO.
     */
    public class TempDialog {
        public String button_text;
        @SerializedName("next-steps")
        public List<NextStep> nextSteps;
        @SerializedName("alert_banner")
        public DisclaimerBannerPOJO alertBanner;
    }

    public class NextStep {
        public String icon;
        public String title;
        public String description;
        @SerializedName("has_line")
        public int hasLine;
    }

    public class Data {
        public String booking_id;
        public SaveBookingPOJO.TempDialog dialog;
    }
}
