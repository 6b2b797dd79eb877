/*
 * Wraps the Picker builder so the user can choose one image from the camera or the gallery. The
 * image is cropped, limited to maxWidth by maxHeight, compressed and saved in FileCache's
 * directory. showPickerDialog offers camera, gallery or cancel in a bottom sheet. The host must
 * forward its activity result to onImagePicked, which resolves the returned URI to a path and
 * posts an ImagePickerResult on the default EventBus.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;

import app.helpers.AppUtils;

import org.greenrobot.eventbus.EventBus;

import imagepicker.Picker;

public class ImagePicker {
    private boolean multiSelect = false;
    private boolean compress = false;
    private int aspectX = 16;
    private int aspectY = 9;
    /**
     * The 1000 by 1000 limits are passed to maxResultSize by both openCamera and openGallery.
     */
    private int maxWidth = 1000;
    private int maxHeight = 1000;
    private int compressQuality = 100;
    /**
     * MIME types the gallery is restricted to.
     */
    static String[] IMAGE_TYPES = new String[]{"image/png", "image/jpeg", "image/jpg"};
    Picker.Builder picker = null;
    FileCache fileCache;
    private Fragment fragment;


    public ImagePicker(Activity activity) {

        picker = Picker.Companion.forActivity(activity);
        fileCache = FileCache.getInstance(activity);
    }

    public ImagePicker(Fragment fragment) {
        // With a null fragment the constructor returns early and leaves picker and fileCache null,
        // so such an instance must not open the camera or gallery.
        if (fragment == null)
            return;
        this.fragment = fragment;
        picker = Picker.Companion.forFragment(fragment);
        fileCache = FileCache.getInstance(fragment.requireContext());
    }


    private void onCameraClicked(BottomSheetDialog dialog, View v) {
        // The picker is launched first and the sheet is dismissed afterwards.
        openCamera();
        dialog.dismiss();
    }

    private void onGalleryClicked(BottomSheetDialog dialog, View v) {
        openGallery();
        dialog.dismiss();
    }

    private static void onCancelClicked(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    public void openCamera() {
        picker.cameraOnly()
                .maxResultSize(this.maxWidth, this.maxHeight)
                .crop()
                .saveDir(fileCache.getPath2())
                .compress(Const.bytesPerKb)
                .start();
    }

    @SuppressLint("IntentReset")
    public void openGallery() {
        picker.galleryMimeTypes(IMAGE_TYPES)
                .maxResultSize(this.maxWidth, this.maxHeight)
                .galleryOnly()
                .crop()
                .saveDir(fileCache.getPath2())
                .compress(Const.bytesPerKb)
                .start();

    }

    public void onImagePicked(int requestCode, int resultCode, Intent data, Context activity) {
        // Only RESULT_OK with non-null data and a non-null URI posts an event. Code 64 shows the
        // error toast, and any other code, such as a cancel, does nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            var path = AppUtils.getPathFromUri(activity, uri);
            // The event carries both the resolved path and the original URI for subscribers.
            var multiImagePickerEvent = new Events.ImagePickerResult(path);
            multiImagePickerEvent.setUri(uri);
            EventBus.getDefault().post(multiImagePickerEvent);
        } else if (resultCode == 64) {
            Toast.makeText(activity, R.string.t_image_picker_error, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("NewApi")
    public void showPickerDialog(Activity activity) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This layout must contain camera_layout, gallery_layout and cancel, or the findViewById
        // calls below return null.
        dialog.setContentView(R.layout.camara_gallery);
        dialog.setCancelable(true);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.camera_layout).setOnClickListener((v) -> onCameraClicked(dialog, v));
        dialog.findViewById(R.id.gallery_layout).setOnClickListener((v) -> onGalleryClicked(dialog, v));
        dialog.findViewById(R.id.cancel).setOnClickListener((v) -> onCancelClicked(dialog, v));
        dialog.show();

    }


}
