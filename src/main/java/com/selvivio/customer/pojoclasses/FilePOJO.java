/*
 * One file chosen for upload, holding its path, URI, uploaded file reference and upload state.
 */
package com.selvivio.customer.pojoclasses;

import android.net.Uri;

public class FilePOJO {
    /**
     * Upload states are strings; compare uploadStatus against these constants.
     */
    public static final String UPLOAD_NOT_STARTED = "0";
    public static final String UPLOAD_IS_RUNNING = "1";
    public static final String UPLOAD_IS_FAILED = "2";
    public static final String UPLOAD_IS_SUCCESSFUL = "3";

    public String filePath = "";
    public String uploaded_file = "";
    public Uri uri;
    /**
     * Every new instance starts as not started.
     */
    public String uploadStatus = UPLOAD_NOT_STARTED;
}
