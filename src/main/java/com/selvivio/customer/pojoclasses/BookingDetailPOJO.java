package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

public class BookingDetailPOJO extends BasePOJO {
    @a_2
    @b_2("data")
    public Data data;

    public class Data {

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
        @b_2("additional_desc")
        public String additional_desc;
        @a_2
        @b_2("mAddressID")
        public String mAddressID;
        @a_2
        @b_2("custom_id")
        public String customId;
        @a_2
        @b_2("is_cancel")
        public String isCancel;
        @a_2
        @b_2("book_status")
        public String bookStatus;
        /**
         * Three separate image slots and one recording, each a string that may be null.
         */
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
         * amount is a string; parse it before doing arithmetic.
         */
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
        @b_2("quote_message")
        public String providerMessage;
        @a_2
        @b_2("bookingCount")
        public String bookingCount;
        /**
         * Carries no annotations, unlike the other fields, and starts null.
         */
        public String[] images;
    }
}
