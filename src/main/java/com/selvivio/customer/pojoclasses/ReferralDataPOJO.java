/*
 * Extends BasePOJO with data holding plain and _pro variants of referral messages, links and share
 * texts. These use the same keys and field names as PreUserPOJO.Data.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralDataPOJO extends BasePOJO {
    @SerializedName("data")
    @Expose
    public Data data;

    public class Data {
        @SerializedName("msg")
        @Expose
        public String msg;
        @SerializedName("msg_pro")
        @Expose
        public String msg_pro;
        @SerializedName("referal_link")
        @Expose
        public String referal_link;
        @SerializedName("referal_link_pro")
        @Expose
        public String referal_link_pro;
        @SerializedName("share_msg_1")
        @Expose
        public String share_msg_1;
        @SerializedName("share_msg_2")
        @Expose
        public String share_msg_2;
        @SerializedName("share_msg_pro_1")
        @Expose
        public String share_msg_pro_1;
        @SerializedName("share_msg_pro_2")
        @Expose
        public String share_msg_pro_2;
        public String email;
    }

}
