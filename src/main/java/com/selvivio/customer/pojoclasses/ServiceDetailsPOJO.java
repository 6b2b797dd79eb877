/*
 * Maps a service details reply under data: pricing tables, questions with options, time slots,
 * addresses and a few server-supplied strings. Gson fills each static nested class from its
 * matching JSON object, and lists stay null when their key is absent. Address and Places also have
 * setters or constructors, so code can build or edit them outside Gson.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServiceDetailsPOJO {


    @SerializedName("response")
    public String response;
    @SerializedName("mesg")
    public String mesg;
    @SerializedName("data")
    public Data data;

    /**
     * Type1 and Type2 pricing arrive as separate lists; which one applies is not decided here, and
     * any of them may be null.
     */
    public static class Data {

        @SerializedName("Type1_Pricing")
        public List<Type1_Pricing> Type1_Pricing;
        @SerializedName("Type1_independent")
        public List<Type1_independent> Type1_independent;
        @SerializedName("Type2_Pricing")
        public List<Type2_Pricing> Type2_Pricing;
        @SerializedName("timings")
        public List<Timings> timings;
        @SerializedName("address")
        public List<Address> address;
        @SerializedName("Questions")
        public List<Questions> Questions;
        /**
         * These values stay raw strings; for example a JSON boolean true would be stored as
         * "true", so callers compare text rather than booleans.
         */
        @SerializedName("get_service")
        public String get_service;
        /**
         * Server date and time come as two separate strings in whatever format the server sends;
         * nothing here parses or combines them.
         */
        @SerializedName("serverDate")
        public String serverDate;
        @SerializedName("servertime")
        public String servertime;
        @SerializedName("quote")
        public String quote;
        @SerializedName("get_quote")
        public String get_quote;
        /**
         * A single object, not a list; its Icon holds four type_* strings.
         */
        @SerializedName("question_image")
        public Question_image question_image;


    }

    public static class Question_image {

        @SerializedName("Icon")
        public Icon Icon;


    }

    public static class Icon {

        @SerializedName("id")
        public String id;
        @SerializedName("type_one")
        public String type_one;
        @SerializedName("type_two")
        public String type_two;
        @SerializedName("type_three")
        public String type_three;
        @SerializedName("type_four")
        public String type_four;

    }

    public static class Questions {

        @SerializedName("id")
        public String id;
        @SerializedName("question")
        public String question;
        @SerializedName("que_type")
        public String que_type;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;
        /**
         * The options of a question are a list of objects, while Pricing.options below is a plain
         * string.
         */
        @SerializedName("options")
        public List<Options> options;


    }

    public static class Options {

        @SerializedName("id")
        public String id;
        @SerializedName("item_name")
        public String item_name;
        @SerializedName("price")
        public String price;


    }

    /**
     * Gson fills it from the reply, and the public setters let code build or change an address by
     * hand; each setter only assigns, with no checks.
     */
    public static class Address
    {
        /**
         * Filled from the JSON key locale, but code reads it as place.
         */
        @SerializedName("locale")
        public Places place;

        @SerializedName("id")
        public String id;

        @SerializedName("address")
        public String address;

        @SerializedName("sub_district")
        public String sub_district;

        @SerializedName("city")
        public String city;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPlace(Places place) {
            this.place = place;
        }

        public void setSub_district(String sub_district) {
            this.sub_district = sub_district;
        }
    }

    public static class Places
    {
        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("district_id")
        @Expose
        public String district_id;
        @SerializedName("city_id")
        @Expose
        public String city_id;
        @SerializedName("subdistrict_id")
        @Expose
        public String subdistrict_id;

        /**
         * Sets only id and name, leaving district_id, city_id and subdistrict_id null.
         */
        public Places(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /**
         * Gson calls this no-argument constructor when it parses a Places, leaving every field it
         * does not find null.
         */
        public Places() {
        }
    }

    public static class Timings {

        @SerializedName("slot")
        public List<Slot> slot;

    }

    /**
     * Unlike MyBookingsPOJO.Slot, this slot carries the timing text and a slot_id key directly.
     */
    public static class Slot {

        @SerializedName("id")
        public String id;
        @SerializedName("status")
        public String status;
        @SerializedName("timing")
        public String timing;
        @SerializedName("slot_id")
        public String slot_id;
    }

    /**
     * Each entry pairs a val string and id with its own Pricing list.
     */
    public static class Type2_Pricing {

        @SerializedName("val")
        public String val;
        @SerializedName("Pricing")
        public List<Pricing> Pricing;
        @SerializedName("id")
        public String id;


    }

    public static class Pricing {

        @SerializedName("price")
        public String price;
        @SerializedName("options")
        public String options;
        @SerializedName("id")
        public String id;
        @SerializedName("item_name")
        public String item_name;
        @SerializedName("question_id")
        public String question_id;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;


    }

    public static class Type1_independent {

        @SerializedName("id")
        public String id;
        @SerializedName("item_name")
        public String item_name;
        @SerializedName("question_id")
        public String question_id;
        /**
         * The JSON key price lands in the field male and answer_w in female, so code reading male
         * gets the price value.
         */
        @SerializedName("price")
        public String male;
        @SerializedName("options")
        public String options;
        @SerializedName("answer_w")
        public String female;
        @SerializedName("created")
        public String created;
        @SerializedName("modified")
        public String modified;


    }

    /**
     * Here answer maps to male and answer_w to female, unlike Type1_independent where male holds
     * the price key; shared field names do not mean shared keys.
     */
    public static class Type1_Pricing {

        @SerializedName("q_id")
        public String q_id;

        @SerializedName("hours")
        public String hours;
        @SerializedName("subservice_id")
        public String subservice_id;
        @SerializedName("answer_w")
        public String female;
        @SerializedName("id")
        public String id;
        @SerializedName("answer")
        public String male;


    }
}
