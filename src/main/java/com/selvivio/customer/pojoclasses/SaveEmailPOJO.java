package com.selvivio.customer.pojoclasses;

/**
 * Model class which stores the information related to status of email ID updation
 */
public class SaveEmailPOJO extends BasePOJO {

}
