// Stand-in for the image picker library (camera or gallery, then a resized JPEG in a folder), which
// no package registry serves. Only the members that the app calls; PickerActivity does the work.
package imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class Picker {
    public static final int REQUEST_CODE = 2404;
    public static final Companion Companion = new Companion();

    public static class Companion {
        public Builder forActivity(Activity activity) {
            return new Builder(activity, null);
        }

        public Builder forFragment(Fragment fragment) {
            return new Builder(null, fragment);
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private final Intent options = new Intent();

        Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        public Builder cameraOnly() {
            options.putExtra(PickerActivity.EXTRA_CAMERA, true);
            return this;
        }

        public Builder galleryOnly() {
            options.putExtra(PickerActivity.EXTRA_CAMERA, false);
            return this;
        }

        public Builder galleryMimeTypes(String[] mimeTypes) {
            options.putExtra(PickerActivity.EXTRA_MIME_TYPES, mimeTypes);
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            options.putExtra(PickerActivity.EXTRA_MAX_WIDTH, width);
            options.putExtra(PickerActivity.EXTRA_MAX_HEIGHT, height);
            return this;
        }

        /** Cropping is left to the user's gallery or camera app. */
        public Builder crop() {
            return this;
        }

        public Builder saveDir(String dir) {
            options.putExtra(PickerActivity.EXTRA_SAVE_DIR, dir);
            return this;
        }

        /** The largest size of the result, in KB. */
        public Builder compress(int maxSizeKb) {
            options.putExtra(PickerActivity.EXTRA_MAX_SIZE_KB, maxSizeKb);
            return this;
        }

        public void start() {
            Context context = activity != null ? activity : fragment.requireContext();
            Intent intent = new Intent(context, PickerActivity.class).putExtras(options);
            if (activity != null) {
                activity.startActivityForResult(intent, REQUEST_CODE);
            } else {
                fragment.startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }
}
