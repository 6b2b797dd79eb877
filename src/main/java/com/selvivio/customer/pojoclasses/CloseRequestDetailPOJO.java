package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.io.Serializable;

/**
 * Data is non-static and Serializable, so serializing Data also writes this enclosing object. That
 * is why the outer class is Serializable too.
 */
public class CloseRequestDetailPOJO extends BasePOJO implements Serializable {
    @a_2
    @b_2("data")
    public Data data;

    public class Data implements Serializable {


        @a_2
        @b_2("provider_name")
        public String providerName;
        @a_2
        @b_2("provider_image")
        public String providerImage;
        @a_2
        @b_2("subservice_name")
        public String subserviceName;
        @a_2
        @b_2("service_name")
        public String serviceName;
        @a_2
        @b_2("timing")
        public String timing;
        @a_2
        @b_2("schDate")
        public String schDate;
        @a_2
        @b_2("amount")
        public String amount;
        @a_2
        @b_2("question")
        public String question;
        @a_2
        @b_2("created")
        public String created;
        @a_2
        @b_2("complete_time")
        public String completeTime;
        /**
         * Primitive booleans: review, showRating, hasComplaint, blue_check and topPro are false
         * when unset.
         */
        @a_2
        @b_2("review")
        public boolean review;
        @a_2
        @b_2("provider_presentation")
        public boolean showRating;
        @a_2
        @b_2("has_complaint")
        public boolean hasComplaint;
        @a_2
        @b_2("bookingCount")
        public String bookingCount;
        @a_2
        @b_2("reviewCount")
        public String reviewCount;
        @a_2
        @b_2("star")
        public String star;
        @a_2
        @b_2("review_rate")
        public String review_rate;
        @a_2
        @b_2("quote_pay")
        public String quotePay;
        /**
         * Field desc is annotated "message_booking".
         */
        @a_2
        @b_2("message_booking")
        public String desc;
        @a_2
        @b_2("additional_desc")
        public String additional_desc;
        @a_2
        @b_2("mImage1")
        public String mImage1;
        @a_2
        @b_2("mImage2")
        public String mImage2;
        @a_2
        @b_2("mImage3")
        public String mImage3;
        @a_2
        @b_2("mRecording")
        public String mRecording;
        /**
         * The status code and its display text are separate strings.
         */
        @a_2
        @b_2("book_status")
        public String book_status;
        @a_2
        @b_2("book_status_text")
        public String book_status_text;
        @a_2
        @b_2("provider_id")
        public String providerId;
        @a_2
        @b_2("blue_check")
        public boolean blue_check;

        @a_2
        @b_2("top_pro")
        public boolean topPro;

        @a_2
        @b_2("top_pro_text")
        public String topProText;
    }
}
