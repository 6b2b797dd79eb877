/*
 * Generic reply whose data is a single string, with an unread chat count that stays 0 when absent.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralPOJO extends BasePOJO {
    @Expose
    @SerializedName("data")
    public String data;

    @Expose
    @SerializedName("unread_chat_count")
    public int unReadChatCount = 0;
}
