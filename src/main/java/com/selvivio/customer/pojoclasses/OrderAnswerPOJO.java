/*
 * Holds the answers given for an order: customer_id, a list of Answer entries each carrying its
 * chosen Options, and one StaticAnswers block of fixed booking fields with image and audio file
 * lists. Every field starts as an empty string, zero or a new list, so an instance made with new
 * has no null fields until a caller assigns one.
 */
package com.selvivio.customer.pojoclasses;

import java.util.ArrayList;

public class OrderAnswerPOJO {

    public String customer_id = "";
    public ArrayList<Answer> answers = new ArrayList<>();

    public StaticAnswers static_answers = new StaticAnswers();


    public static class Option {
        public String id = "";
        public String title = "";
        public String value = "";
    }

    public static class Answer {
        public String id = "";
        public String title = "";
        public String field_type = "";
        public int step = 0;
        public String view_type = "";
        public String lead_price_type = "";
        public String parent_option_id = "";
        public ArrayList<Option> options = new ArrayList<>();
    }

    public static class StaticAnswers {

        public String booking_date = "",timing_id = "";
        public String gender = "",region_id = "";
        public String locale_id = "",locale_input = "";
        public String description = "";
        public ArrayList<FilePOJO> images = new ArrayList<>();
        public ArrayList<FilePOJO> audios = new ArrayList<>();
        public String channel = "";
        public String phoneNumber = "";
        public String subservice_id = "";

    }


}
