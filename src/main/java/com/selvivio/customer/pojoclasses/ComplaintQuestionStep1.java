/*
 * Step-one complaint question reply; its whole shape comes from ComplaintQuestionStepBasePOJO.
 */
package com.selvivio.customer.pojoclasses;

public class ComplaintQuestionStep1 extends ComplaintQuestionStepBasePOJO {
}
