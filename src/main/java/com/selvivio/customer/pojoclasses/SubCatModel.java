/*
 * Holds a category's name and id with its subservice entries; it has no JSON annotations, and its
 * values come from its constructors.
 */
package com.selvivio.customer.pojoclasses;

import java.util.List;

public class SubCatModel {
    public String name;
    public String id;

    public List<Subservice> subservice;


    public static class Subservice {
        public String name;
        public String id;
        public String logo;

        /**
         * Parameters come in logo, name, id order, not field order.
         */
        public Subservice(String logo, String name, String id) {
            this.logo = logo;
            this.name = name;
            this.id = id;
        }
    }

    /**
     * Stores the given list reference without copying it; a null list stays null.
     */
    public SubCatModel(List<Subservice> subservice, String name, String id) {
        this.subservice = subservice;
        this.name = name;
        this.id = id;
    }
}
