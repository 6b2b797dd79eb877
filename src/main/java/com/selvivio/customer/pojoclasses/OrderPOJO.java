/*
 * Maps a form description in which Data.data is a FormBuilder whose steps hold fields and each
 * field holds options. An option may carry its own form_builder, so forms can nest to any depth.
 * Data, PriceConditions and FormBuilder are inner classes that need an enclosing OrderPOJO to be
 * created with new; the rest are static.
 */
package com.selvivio.customer.pojoclasses;

import java.util.ArrayList;
import java.util.List;

public class OrderPOJO extends BasePOJO {

    public Data data;

    public class Data {

        public FormBuilder data;
        public String type = "";
        /**
         * Boxed, so it stays null when the key is absent instead of defaulting to false.
         */
        public Boolean has_similar_booking;

    }

    public class PriceConditions {
        public Integer coefficient;
        public Float intercept;
    }

    public class FormBuilder {

        public String id = "";
        public ArrayList<OrderPOJO.Step> steps = new ArrayList<>();

    }

    public static class Option {
        public String id = "";
        public String title = "";
        public String field_content = "";
        public String value = "";
        public String field_type = "";
        public FormBuilder form_builder;
        public Integer ordering;
        public PriceConditions price_conditions;
        public Extra extra = new Extra();
    }

    public static class Extra {
        public boolean is_calender;
        public String placeholder = "";
        /**
         * Both flags start true for instances made with new, unlike is_calender, which starts
         * false.
         */
        public boolean selected = true;
        public boolean enabled = true;
    }

    /**
     * Object.clone on it copies fields shallowly, so a clone shares its options list with the
     * source.
     */
    public static class FieldPojo implements Cloneable {
        public String content = "";
        public String description = "";
        public String field_type = "";
        public String has_other = "";
        public String id = "";
        public int required;
        public String parent_option_id = "";
        public ArrayList<OrderPOJO.Option> options = new ArrayList<>();
        public String featured_image;
    }

    public static class Step {
        public Integer ordering;
        public String id = "";
        public String parent_option_id = "";
        public String step_type = "";
        public String title = "";
        public List<FieldPojo> fields = new ArrayList<>();
    }

}
