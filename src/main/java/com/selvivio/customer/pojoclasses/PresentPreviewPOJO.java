/*
 * Extends BasePOJO with data holding one question and a list of options that each carry only a
 * title.
 */
package com.selvivio.customer.pojoclasses;

import java.util.ArrayList;

public class PresentPreviewPOJO extends BasePOJO {
    public Data data;

    public class Option{
        public String title;
    }

    public static class Data{
        public String question;
        public ArrayList<Option> options;
    }


}
