/*
 * Step-two complaint question reply, with the same shape as ComplaintQuestionStepBasePOJO.
 */
package com.selvivio.customer.pojoclasses;

public class ComplaintQuestionStep2 extends ComplaintQuestionStepBasePOJO {
}
