package com.selvivio.customer.pojoclasses;

import java.util.ArrayList;

/**
 * Model class which stores the information related to present preview
 */
public class SavePresentPreviewPOJO extends BasePOJO {


    /**
     * Data's fields are package-private, so only classes in this package can read them.
     */
    public static class Data {
        String question;
        ArrayList<Option> options;
    }

    private class Option {
        String title;
    }

    public Data data;

}
