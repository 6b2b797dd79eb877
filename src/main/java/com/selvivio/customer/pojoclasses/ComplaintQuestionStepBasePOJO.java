/*
 * Shared shape of a complaint question step: a title, a hint, a list of id-and-text questions and
 * one checkbox question with its answer texts. No field is annotated, so the JSON keys must match
 * the field names.
 */
package com.selvivio.customer.pojoclasses;

import java.util.ArrayList;

public class ComplaintQuestionStepBasePOJO extends BasePOJO {
    public Data data;


    public class Data {
        public ArrayList<Question> questions;
        public CheckBoxQuestion checkbox_question;
        public String title;
        public String hint;

    }


    public class CheckBoxQuestion {
        public String question;
        public ArrayList<Answer> answers;
    }

    public class Answer {
        public String text;
    }

    public class Question {
        public String id;
        public String text;

    }
}
