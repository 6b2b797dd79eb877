/*
 * Gson model of a booking's details: service and subservice names, schedule, address id, status
 * flags, up to three image references, a recording, amount, question, provider message and booking
 * count, on top of the inherited status fields.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingDetailPOJO extends BasePOJO {
    @Expose
    @SerializedName("data")
    public Data data;

    public class Data {

        @Expose
        @SerializedName("subservice_name")
        public String subserviceName;
        @Expose
        @SerializedName("service_name")
        public String serviceName;
        @Expose
        @SerializedName("timing")
        public String timing;
        /**
         * Schedule values stay raw strings; no date parsing happens here.
         */
        @Expose
        @SerializedName("schDate")
        public String schDate;
        @Expose
        @SerializedName("additional_desc")
        public String additional_desc;
        @Expose
        @SerializedName("mAddressID")
        public String mAddressID;
        @Expose
        @SerializedName("custom_id")
        public String customId;
        /**
         * Flags and the amount arrive as strings, so callers must compare or parse them
         * themselves.
         */
        @Expose
        @SerializedName("is_cancel")
        public String isCancel;
        @Expose
        @SerializedName("book_status")
        public String bookStatus;
        @Expose
        @SerializedName("mImage1")
        public String mImage1;
        @Expose
        @SerializedName("mImage2")
        public String mImage2;
        @Expose
        @SerializedName("mImage3")
        public String mImage3;
        @Expose
        @SerializedName("mRecording")
        public String mRecording;
        @Expose
        @SerializedName("amount")
        public String amount;
        @Expose
        @SerializedName("question")
        public String question;
        @Expose
        @SerializedName("created")
        public String created;
        /**
         * Read from the key quote_message.
         */
        @Expose
        @SerializedName("quote_message")
        public String providerMessage;
        @Expose
        @SerializedName("bookingCount")
        public String bookingCount;
        public String[] images;
    }
}
