/*
 * Common reply envelope of status, message and nekot that the response models inherit.
 */
package com.selvivio.customer.pojoclasses;

public abstract class BasePOJO {
    public String response = "";
    public String mesg;
    public String nekot;
}
