package com.selvivio.customer.pojoclasses;

/**
 * Model class which consists of the file uploaded by the user
 */
public class UploadFilePOJO extends BasePOJO {

    /**
     * Null until assigned, with no annotation or default.
     */
    public Data data;

    public static class Data {
        public String uploaded_file;
    }
}
