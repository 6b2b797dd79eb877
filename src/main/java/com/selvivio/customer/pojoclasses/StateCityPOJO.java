package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

/**
 * Model class which stores the information related to state and city
 */
public class StateCityPOJO extends BasePOJO {

    @a_2
    @b_2("data")
    public Data data = null;

    public static class Data {

        @a_2
        @b_2("most_visited_cities")
        public List<City> mostCities = null;
        @a_2
        @b_2("cities")
        public List<City> allCities = null;

    }

    /**
     * City declares only the two-argument constructor, so it has no no-argument constructor.
     */
    public static class City {

        @a_2
        @b_2("id")
        public String id;
        @a_2
        @b_2("name_fa")
        public String nameFa;

        /**
         * Stores both values as given, with no null check.
         */
        public City(String _id, String _name_fa) {
            this.id = _id;
            this.nameFa = _name_fa;
        }

    }

}
