/*
 * Maps a city list reply in which each array element wraps one city under the key City, so a name
 * is read as cities.get(i).city.nameFa.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityDropDown {

    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    @SerializedName("cities")
    @Expose
    public List<City> cities = null;

    public class City {

        @SerializedName("City")
        @Expose
        public City_ city;

    }
    public class City_ {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name_fa")
        @Expose
        public String nameFa;

    }

}
