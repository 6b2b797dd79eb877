package com.selvivio.customer.pojoclasses;

/**
 * Model class storing the data related to visiting status
 */
public class VisitStatusPOJO extends BasePOJO {

}
