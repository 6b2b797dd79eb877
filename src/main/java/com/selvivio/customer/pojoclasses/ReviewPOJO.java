/*
 * Holds one parsed reviews response: a User block with the reviewed party's name, image, summary
 * and rating figures, a list of review entries, two average values and the response and mesg
 * status strings. Each list entry is a Reviewss wrapper whose only field is a Review, so a comment
 * is read as Reviews.get(i).Review.comment. All values, ratings and counts included, arrive as
 * strings, and the caller parses them if it needs numbers.
 */
package com.selvivio.customer.pojoclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class used for storing all the information related with Reviews.
 */
public class ReviewPOJO {

    @Expose
    @SerializedName("user_details")
    public User User;
    /**
     * Null when the "data" key is absent, and an empty list when the JSON array is empty.
     */
    @Expose
    @SerializedName("data")
    public List<Reviewss> Reviews;
    /**
     * Keys are matched letter for letter, so the spellings avg_statisfy and avg_distatisfy must
     * stay as the server sends them.
     */
    @Expose
    @SerializedName("avg_statisfy")
    public String avg_statisfy;

    @Expose
    @SerializedName("avg_distatisfy")
    public String avg_distatisfy;
    @Expose
    @SerializedName("mesg")
    public String mesg;
    @Expose
    @SerializedName("response")
    public String response;
    /**
     * Model class used for storing the review related information
     **/
    public static class Review {

        @Expose
        @SerializedName("subservice_name")
        public String subservice_name;
        @Expose
        @SerializedName("customer_name")
        public String customer_name;

        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("comment")
        public String comment;
        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("answer")
        public String answer;

        @Expose
        @SerializedName("satisy_yes_no")
        public String satisy_yes_no;
    }

    /**
     * Model class which contains of particular Review
     **/
    public static class Reviewss {
        @Expose
        @SerializedName("Review")
        public Review Review;

    }

    /**
     * Model class used for storing the user details sent with the reviews
     **/
    public static class User {
        @Expose
        @SerializedName("full_name")
        public String fullName;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("business_summary")
        public String businessSummary;

        @Expose
        @SerializedName("rating")
        public String rating;
        @Expose
        @SerializedName("rating_count")
        public String ratingCount;

        @Expose
        @SerializedName("phone")
        public String phone;

    }
}
