package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

/**
 * Model class consists the information of user's address
 */
public class UserAddressPOJO {

    /**
     * This class does not extend BasePOJO, so it declares response and mesg itself.
     */
    @a_2
    @b_2("response")
    public String response;
    @a_2
    @b_2("mesg")
    public String mesg;
    @a_2
    @b_2("data")
    public Data data;
    @a_2
    @b_2("nekot")
    public String nekot;


    public static class Places {
        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("name")
        public String name;
    }

    /**
     * Data is an inner class and needs an enclosing UserAddressPOJO instance.
     */
    public class Data {

        @a_2
        @b_2("locales")
        public List<Places> locales = null;
        @a_2
        @b_2("addresses")
        public List<Address> addresses = null;


    }

    public static class Address {
        @a_2
        @b_2("address")
        public String address;
        @a_2
        @b_2("city")
        public String city;
        @a_2
        @b_2("subdistrict")
        public String subdistrict;
        /**
         * The field name place differs from its annotation string locale.
         */
        @a_2
        @b_2("locale")
        public String place;
        @a_2
        @b_2("id")
        public String id;
    }


}
