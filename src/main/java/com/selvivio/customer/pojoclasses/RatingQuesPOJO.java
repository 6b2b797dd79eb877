/*
 * Maps a rating prompt: data holds a question, a list of answer options each with a checked flag,
 * and comment and rating strings.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RatingQuesPOJO extends BasePOJO {

    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {
        @SerializedName("question")
        @Expose
        public String question;
        @SerializedName("option")
        @Expose
        public List<Option> option = null;
        @SerializedName("comment")
        @Expose
        public String comment;
        @SerializedName("rating")
        @Expose
        public String rating;
    }
    public class Option {

        @SerializedName("answer")
        @Expose
        public String answer;
        /**
         * Boxed Integer, so a missing is_checked key reads as null rather than 0.
         */
        @SerializedName("is_checked")
        @Expose
        public Integer isChecked;

    }

}
