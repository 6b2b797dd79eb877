// Stand-in for the image picker library's screen: asks the camera or gallery for an image, writes it
// as a JPEG no larger than the given size into the save folder and returns that file's Uri.
package imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Opens the camera, which writes to a cache file, or the gallery. It scales the picked image down
 * to fit the maximum width and height, then re-encodes it as JPEG at quality 100, 90 and so on
 * until it fits the KB limit or quality runs out. It saves the result in the save folder and
 * returns that file's Uri. A cancel or any exception gives RESULT_CANCELED.
 */
public class PickerActivity extends Activity {
    static final String EXTRA_CAMERA = "picker.camera";
    static final String EXTRA_MIME_TYPES = "picker.mime_types";
    static final String EXTRA_MAX_WIDTH = "picker.max_width";
    static final String EXTRA_MAX_HEIGHT = "picker.max_height";
    static final String EXTRA_SAVE_DIR = "picker.save_dir";
    static final String EXTRA_MAX_SIZE_KB = "picker.max_size_kb";
    private static final int SOURCE_REQUEST = 1;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent source;
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            cameraFile = new File(getCacheDir(), "camera.jpg");
            source = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        } else {
            source = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            source.putExtra(Intent.EXTRA_MIME_TYPES, getIntent().getStringArrayExtra(EXTRA_MIME_TYPES));
        }
        startActivityForResult(source, SOURCE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = cameraFile != null ? Uri.fromFile(cameraFile) : data == null ? null : data.getData();
        if (resultCode != RESULT_OK || picked == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(picked)) {
            Bitmap bitmap = scale(BitmapFactory.decodeStream(in));
            File out = new File(getIntent().getStringExtra(EXTRA_SAVE_DIR), "IMG_" + System.currentTimeMillis() + ".jpg");
            int maxBytes = getIntent().getIntExtra(EXTRA_MAX_SIZE_KB, Integer.MAX_VALUE / 1024) * 1024;
            byte[] jpeg;
            int quality = 100;
            do {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
                jpeg = bytes.toByteArray();
                quality -= 10;
            } while (jpeg.length > maxBytes && quality > 0);
            try (FileOutputStream file = new FileOutputStream(out)) {
                file.write(jpeg);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(out)));
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private Bitmap scale(Bitmap bitmap) {
        int maxWidth = getIntent().getIntExtra(EXTRA_MAX_WIDTH, bitmap.getWidth());
        int maxHeight = getIntent().getIntExtra(EXTRA_MAX_HEIGHT, bitmap.getHeight());
        float ratio = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (ratio >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio), Math.round(bitmap.getHeight() * ratio), true);
    }
}
