/*
 * One booked question with its text, type, id, answer and cost, all kept as strings under keys
 * spelled like the fields.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.SerializedName;

public class BookedQuesPOJO {
    @SerializedName("questionTEXT")
    public String questionTEXT;
    @SerializedName("questionTYPE")
    public String questionTYPE;
    @SerializedName("questionID")
    public String questionID;
    @SerializedName("questionANS")
    public String questionANS;
    @SerializedName("questionCOST")
    public String questionCOST;
}
