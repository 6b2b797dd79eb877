/*
 * Shows the order's picked images in a horizontal row followed by one picker cell, and starts
 * uploading an image as soon as its picker result arrives over the event bus. The adapter reads
 * the shared static answers list directly, so an add, a removal or a status change only needs
 * notifyDataSetChanged. Each image's upload status drives its spinner and opacity. A tap on a
 * failed image uploads it again.
 */
package order.fields;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvivio.customer.R;
import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.order.views.FormBuilder;
import com.selvivio.customer.pojoclasses.FilePOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.databinding.LottieLayoutBinding;
import app.databinding.RecyclerListBinding;
import app.ui.ImagePicker;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The order form's image field: the images picked so far, each uploaded as soon as it is picked,
 * and a row that opens the picker. The images live in OrderActivity.orderAnswer.static_answers,
 * so a rebuilt field shows them again.
 */
public class FileFieldView extends LinearLayout {
    /**
     * Image cells fill positions 0 to size-1, and the picker is the single position after them.
     */
    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_PICKER = 1;

    private final RecyclerListBinding binding;
    private final ImagesAdapter adapter = new ImagesAdapter();

    public FileFieldView(Context context, FormBuilder.StepHandler builderListener) {
        super(context);
        binding = RecyclerListBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is subscribed only while attached, so only an attached field adds images from
        // picker results.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private ArrayList<FilePOJO> getImages() {
        // Read on every call rather than cached, so the adapter sees whatever list the order
        // answer currently holds.
        return OrderActivity.orderAnswer.static_answers.images;
    }

    /**
     * The picker's result comes back through OrderActivity, whose image picker posts it.
     */
    @Subscribe
    public void getImagePickerResult(Events.ImagePickerResult result) {
        FilePOJO image = new FilePOJO();
        image.filePath = result.getPath();
        // The file URI feeds the upload request, while filePath stays for loading the thumbnail.
        image.uri = Uri.fromFile(new File(result.getPath()));
        // The image is added before the upload starts, so its cell appears at once with the
        // running state.
        getImages().add(image);
        upload(image);
    }

    private void upload(FilePOJO image) {
        // Set before the request so the cell shows the spinner while waiting.
        image.uploadStatus = FilePOJO.UPLOAD_IS_RUNNING;
        adapter.notifyDataSetChanged();
        new ServerRequest<>(getContext(), Const.uploadFile(getContext(), image.uri))
                .setOnSuccess((body, response) -> {
                    // The server's file reference is stored on the same shared object, so the
                    // stored answer carries it.
                    image.uploaded_file = body.data.uploaded_file;
                    image.uploadStatus = FilePOJO.UPLOAD_IS_SUCCESSFUL;
                    adapter.notifyDataSetChanged();
                })
                .setOnFail((response, call) -> {
                    image.uploadStatus = FilePOJO.UPLOAD_IS_FAILED;
                    adapter.notifyDataSetChanged();
                }).call();
    }

    private void openPicker(View view) {
        // Requires the view to have been created with an Activity context, or this cast throws.
        Activity activity = (Activity) getContext();
        new ImagePicker(activity).showPickerDialog(activity);
    }

    /**
     * A failed image is uploaded again when tapped.
     */
    private void onImageClick(FilePOJO image) {
        // Running and uploaded images ignore taps, so a tap cannot start a second upload of the
        // same image.
        if (FilePOJO.UPLOAD_IS_FAILED.equals(image.uploadStatus)) {
            upload(image);
        }
    }

    private void removeImage(FilePOJO image) {
        // Removes the image from the shared list using equals. An upload still in flight will
        // still set the status on the removed object and refresh the list when it finishes.
        getImages().remove(image);
        adapter.notifyDataSetChanged();
    }

    private class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // With 2 images, positions 0 and 1 are images and position 2 is the picker.
            return position < getImages().size() ? TYPE_IMAGE : TYPE_PICKER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_IMAGE ? R.layout.order_option_image_present : R.layout.order_option_image_picker;
            // Inflated through DataBindingUtil so that onBindViewHolder can fetch the binding back
            // from itemView.
            View view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_PICKER) {
                holder.itemView.setOnClickListener(FileFieldView.this::openPicker);
                return;
            }
            FilePOJO image = getImages().get(position);
            LottieLayoutBinding item = DataBindingUtil.getBinding(holder.itemView);
            Glide.with(getContext()).load(image.filePath).into(item.leftIcon);
            item.animationView.setVisibility(FilePOJO.UPLOAD_IS_RUNNING.equals(image.uploadStatus) ? VISIBLE : GONE);
            // Anything short of a finished upload is drawn at 40% opacity, so running and failed
            // images both look dimmed.
            item.leftIcon.setAlpha(FilePOJO.UPLOAD_IS_SUCCESSFUL.equals(image.uploadStatus) ? 1f : 0.4f);
            item.leftIcon.setOnClickListener(view -> onImageClick(image));
            item.rightIcon.setOnClickListener(view -> removeImage(image));
        }

        @Override
        public int getItemCount() {
            // One extra for the picker cell, so an empty list still shows the picker.
            return getImages().size() + 1;
        }
    }
}
