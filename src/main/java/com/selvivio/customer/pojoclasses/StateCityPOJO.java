/*
 * Parses the city list response: data holds a most-visited list and a full list, both made of City
 * entries that each carry an id and a name_fa value.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class which stores the information related to state and city
 */
public class StateCityPOJO extends BasePOJO {

    @Expose
    @SerializedName("data")
    public Data data = null;

    public static class Data {

        @Expose
        @SerializedName("most_visited_cities")
        public List<City> mostCities = null;
        @Expose
        @SerializedName("cities")
        public List<City> allCities = null;

    }

    public static class City {

        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("name_fa")
        public String nameFa;

        /**
         * Sets both fields from the arguments, so a City can also be built in code without parsing
         * JSON.
         */
        public City(String _id, String _name_fa) {
            this.id = _id;
            this.nameFa = _name_fa;
        }

    }

}
