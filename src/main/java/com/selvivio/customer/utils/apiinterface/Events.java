package com.selvivio.customer.utils.apiinterface;

import android.net.Uri;

/**
 * EventBus payloads.
 */
public class Events {

    public static class ImagePickerResult {
        private final String path;
        private Uri uri;

        public ImagePickerResult(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }
    }

    public static class PermissionCheckerResult {
        private final boolean granted;

        public PermissionCheckerResult(boolean granted) {
            this.granted = granted;
        }
    }

    public static class SmsResult {
        private final String otp;

        public SmsResult(String otp) {
            this.otp = otp;
        }

        public String getOtp() {
            return otp;
        }
    }

    /** A new recommendation arrived by push; an open booking's screen reloads. */
    public static class NewRecommendReceived {
    }
}
