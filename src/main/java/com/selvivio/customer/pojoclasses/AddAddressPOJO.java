package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

/**
 * Not a BasePOJO subclass, so it declares response, mesg and nekot itself.
 */
public class AddAddressPOJO {

    @b_2("response")
    public String response;
    @b_2("data")
    public Data data;
    @a_2
    @b_2("nekot")
    public String nekot;
    @b_2("mesg")
    public String mesg;


    public static class Data {

        @b_2("id")
        public String id;
        @b_2("address")
        public String address;
        @b_2("city")
        public String city;
        @b_2("place")
        public String place;
    }
}
