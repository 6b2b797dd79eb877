/*
 * Subclasses BasePOJO without adding fields or methods; only the type differs.
 */
package com.selvivio.customer.pojoclasses;

public class ProComingLaterEventPOJO extends BasePOJO {
}
