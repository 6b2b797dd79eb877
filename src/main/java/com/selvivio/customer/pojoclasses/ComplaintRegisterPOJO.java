/*
 * Reply to registering a complaint, carrying one body string under data.
 */
package com.selvivio.customer.pojoclasses;

public class ComplaintRegisterPOJO extends BasePOJO {

    public Data data;

    public class Data {
        public String body;

    }
}
