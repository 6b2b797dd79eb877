package com.selvivio.customer.pojoclasses;

/**
 * Model class which stores a tab.
 */
public class TabPOJO {
/**
 * Null until assigned, because no default is set.
 */
public String tab;
}
