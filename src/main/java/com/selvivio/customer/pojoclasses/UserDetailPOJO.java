package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

/**
 * Model class consists of single user's detail
 */
public class UserDetailPOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data;

    /**
     * This is a primitive boolean, so it reads false when never assigned.
     */
    @a_2
    @b_2("booking_check")
    public boolean booking_check = false;

    @a_2
    @b_2("app_version")
    public String app_version;
    @a_2
    @b_2("whats_new")
    public String whats_new;


    public static class Data {

        /**
         * The field id is annotated customer_id, and token below is annotated nekot, so field
         * names and annotation strings differ here.
         */
        @a_2
        @b_2("customer_id")
        public String id;
        @a_2
        @b_2("f_name")
        public String f_name;
        @a_2
        @b_2("l_name")
        public String l_name;
        @a_2
        @b_2("city_id")
        public String city_id;
        @a_2
        @b_2("city_name")
        public String city_name;
        @a_2
        @b_2("email")
        public String email;
        @a_2
        @b_2("phone")
        public String phone;
        @a_2
        @b_2("gender")
        public String gender;
        @a_2
        @b_2("nekot")
        public String token;

        @a_2
        @b_2("dob")
        public String dob;


    }

}
