/*
 * Maps a response whose data carries time slots, saved addresses, server time and date, and
 * schedule info. It also carries the selected day, quote text, locale places, questions with their
 * options, a question image set, dialog texts and a calendar-check flag. Address, Locale, Option
 * and Place are static and have constructors for building entries in code. Data, Question,
 * Question_, QuestionImage, Timing and Slot are inner classes that need an enclosing
 * RequestDetailPOJO to be created with new.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestDetailPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Address {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("address")
        @Expose
        public String address;
        @SerializedName("city")
        @Expose
        public String city;
        @SerializedName("sub_district")
        @Expose
        public String sub_district;
        @SerializedName("locale")
        @Expose
        public String locale;
        public boolean selectedId = false;
        /**
         * Starts as "reg"; because Address has a public no-argument constructor, instances Gson
         * builds also start with this value unless the response sets type.
         */
        public String type = "reg";
        public String localeId;
        public String cityId;

        public Address() {
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Sets the locale field even though the method is named setPlace.
         */
        public void setPlace(String locale) {
            this.locale = locale;
        }

        public void setSub_district(String sub_district) {
            this.sub_district = sub_district;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    public class Data {

        @SerializedName("timing")
        @Expose
        public List<Timing> timing = null;
        @SerializedName("address")
        @Expose
        public List<Address> address = null;
        @SerializedName("server_time")
        @Expose
        public String server_time = null;
        @SerializedName("server_date")
        @Expose
        public String server_date = null;
        @SerializedName("schInfo")
        @Expose
        public String schInfo = null;
        /**
         * Filled from selected_day, so the field name does not match its key.
         */
        @SerializedName("selected_day")
        @Expose
        public String dateSelected = null;
        @SerializedName("quote")
        @Expose
        public String quote = null;
        @SerializedName("locale")
        @Expose
        public List<Locale> locale = null;
        @SerializedName("questions")
        @Expose
        public List<Question> questions = null;
        @SerializedName("question_image")
        @Expose
        public QuestionImage questionImage;

        @SerializedName("dialogTitle")
        @Expose
        public String dialogTitle = null;
        @SerializedName("dialogOption1")
        @Expose
        public String dialogOption1 = null;

        /**
         * Filled from check_calendar_date; a missing key leaves it false.
         */
        @SerializedName("check_calendar_date")
        @Expose
        public boolean isCheck = false;

        @SerializedName("dialogOption2")
        @Expose
        public String dialogOption2 = null;

    }

    public static class Locale {

        @SerializedName("Place")
        @Expose
        public Place place;

        /**
         * The only constructor takes a Place, so building a Locale in code always needs one;
         * passing null leaves place null.
         */
        public Locale(Place place) {
            this.place = place;
        }
    }

    public static class Option {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("question_id")
        @Expose
        public String questionId;
        @SerializedName("name")
        @Expose
        public String name;

        public Option(String id, String questionId, String name) {
            this.id = id;
            this.questionId = questionId;
            this.name = name;
        }

        /**
         * No-argument constructor alongside the three-argument one, so an Option can be created
         * empty and filled in later.
         */
        public Option() {
        }
    }

    public static class Place {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("name")
        @Expose
        public String name;

        public Place(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public class Question {

        /**
         * The question's own fields sit under the key Question and its choices under Options,
         * matching an object that nests both.
         */
        @SerializedName("Question")
        @Expose
        public Question_ question;
        @SerializedName("Options")
        @Expose
        public List<Option> options = null;

    }

    public class Question_ {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("question")
        @Expose
        public String question;
        @SerializedName("que_type")
        @Expose
        public String queType;
        @SerializedName("is_optional")
        @Expose
        public boolean isOptional;
        /**
         * Defaults to false through an explicit initializer, unlike isOptional, though a missing
         * key leaves both false.
         */
        @SerializedName("has_other")
        @Expose
        public boolean hasOther = false;

    }

    public class QuestionImage {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("type_one")
        @Expose
        public String typeOne;
        @SerializedName("type_two")
        @Expose
        public String typeTwo;
        @SerializedName("type_three")
        @Expose
        public String typeThree;
        @SerializedName("type_four")
        @Expose
        public String typeFour;

    }

    public class Timing {

        @SerializedName("Timing")
        @Expose
        public Slot timing;

    }

    public class Slot {

        @SerializedName("id")
        @Expose
        public String id;
        @SerializedName("timing")
        @Expose
        public String timing;
        @SerializedName("status")
        @Expose
        public String status;
        @SerializedName("slot_id")
        @Expose
        public String slotId;
        /**
         * The selected flag is a string here, so it is compared as text, not as a boolean.
         */
        @SerializedName("selected")
        @Expose
        public String selected;

    }

}
