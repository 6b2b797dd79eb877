package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

public class GeneralPOJO extends BasePOJO {
    @a_2
    @b_2("data")
    public String data;

    /**
     * Stays 0 when never assigned.
     */
    @a_2
    @b_2("unread_chat_count")
    public int unReadChatCount = 0;
}
