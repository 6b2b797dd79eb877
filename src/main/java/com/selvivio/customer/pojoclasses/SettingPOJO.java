package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

/**
 * Model class which stores the information related to settings
 */
public class SettingPOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data;


    /**
     * Data is an inner class, so every instance needs an enclosing SettingPOJO.
     */
    public class Data {
        @a_2
        @b_2("message_setting")
        public String message_setting;
        @a_2
        @b_2("notify_setting")
        public String notify_setting;
        @a_2
        @b_2("email_setting")
        public String email_setting;


    }


}
