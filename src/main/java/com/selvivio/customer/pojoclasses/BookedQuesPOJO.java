package com.selvivio.customer.pojoclasses;

import h8.b_2;

/**
 * Every field, including questionCOST, is a string; parse before arithmetic.
 */
public class BookedQuesPOJO {
    @b_2("questionTEXT")
    public String questionTEXT;
    @b_2("questionTYPE")
    public String questionTYPE;
    @b_2("questionID")
    public String questionID;
    @b_2("questionANS")
    public String questionANS;
    @b_2("questionCOST")
    public String questionCOST;
}
