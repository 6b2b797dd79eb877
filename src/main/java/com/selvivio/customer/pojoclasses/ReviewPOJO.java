package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

/**
 * Model class used for storing all the information related with Reviews.
 */
public class ReviewPOJO {

    /**
     * The field has the same name as the nested User type, so inside this class a bare User in an
     * expression means this field, not the type.
     */
    @a_2
    @b_2("user_details")
    public User User;
    /**
     * Each list element is a wrapper whose Review field holds the actual review.
     */
    @a_2
    @b_2("data")
    public List<Reviewss> Reviews;
    /**
     * The averages are Strings, so readers must parse them before doing any arithmetic.
     */
    @a_2
    @b_2("avg_statisfy")
    public String avg_statisfy;

    @a_2
    @b_2("avg_distatisfy")
    public String avg_distatisfy;
    @a_2
    @b_2("mesg")
    public String mesg;
    @a_2
    @b_2("response")
    public String response;
    /**
     * Model class used for storing the review related information
     **/
    public static class Review {

        @a_2
        @b_2("subservice_name")
        public String subservice_name;
        @a_2
        @b_2("customer_name")
        public String customer_name;

        @a_2
        @b_2("created")
        public String created;
        @a_2
        @b_2("comment")
        public String comment;
        /**
         * Rating is also a String and must be parsed before comparing values.
         */
        @a_2
        @b_2("rating")
        public String rating;
        @a_2
        @b_2("answer")
        public String answer;

        @a_2
        @b_2("satisy_yes_no")
        public String satisy_yes_no;
    }

    /**
     * Model class which contains of particular Review
     **/
    public static class Reviewss {
        @a_2
        @b_2("Review")
        public Review Review;

    }

    /**
     * Model class used for storing the user details sent with the reviews
     **/
    public static class User {
        @a_2
        @b_2("full_name")
        public String fullName;
        @a_2
        @b_2("image")
        public String image;
        @a_2
        @b_2("business_summary")
        public String businessSummary;

        @a_2
        @b_2("rating")
        public String rating;
        @a_2
        @b_2("rating_count")
        public String ratingCount;

        @a_2
        @b_2("phone")
        public String phone;

    }
}
