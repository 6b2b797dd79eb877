/*
 * Lists a pro's previous-job gallery as image rows and opens the job screen when an image is
 * tapped. Binding loads each image from the web root joined to its relative path. On a tap, the
 * booking id, image path and position go into the intent, and the image currently shown is stored
 * in a static cache. On Lollipop and later, the screen then opens with a shared-element transition
 * from the tapped image.
 */
package com.selvivio.customer.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.ProPreviousJobActivity;
import com.selvivio.customer.pojoclasses.ProDetailPOJO;
import com.selvivio.customer.utils.Const;

import java.util.List;

import app.helpers.AppUtils;

public class PreviousJobsAdapter extends RecyclerView.Adapter<PreviousJobsAdapter.Holder> {

    /**
     * Static, so it outlives this adapter and is reachable from other screens; openPreviousJob
     * writes to one fixed key and replaces it on each tap.
     */
    public static SparseArray<Bitmap> imageCache = new SparseArray<>(1);
    Context context;
    List<ProDetailPOJO.Gallery> galleries;

    public PreviousJobsAdapter(Context c, List<ProDetailPOJO.Gallery> galleries) {
        this.context = c;
        this.galleries = galleries;
    }

    /**
     * The bitmap the image view shows, if it shows one yet, is cached for the next screen. The
     * context must be an Activity for the transition.
     */
    private void openPreviousJob(ProDetailPOJO.Gallery gallery, Holder holder, int position, View view) {
        Intent intent = new Intent(context, ProPreviousJobActivity.class);
        intent.putExtra("BOOKING_ID", gallery.bookingId);
        intent.putExtra("IMAGE", gallery.image);
        // On Lollipop and later, turning off transition grouping on the row's parent lets the
        // image view move on its own as the shared element instead of as part of its parent group.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((ViewGroup) holder.ivImage2.getParent()).setTransitionGroup(false);
        }
        // Cache the shown bitmap for the next screen's shared-element transition
        Drawable drawable = holder.ivImage2.getDrawable();
        // Any drawable that is not a BitmapDrawable clears the key, so no bitmap from an earlier
        // tap stays behind under it.
        if (drawable instanceof BitmapDrawable)
            imageCache.put(2131623936, ((BitmapDrawable) drawable).getBitmap());
        else
            imageCache.remove(2131623936);
        intent.putExtra("position", position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The transition name carries the position, so position 3 gives "photo3"; shared
            // elements are matched by this name between the two screens.
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, holder.ivImage2, "photo" + position);
            context.startActivity(intent, options.toBundle());
        }
        else
            context.startActivity(intent);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_previous_job, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return galleries.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, @SuppressLint("RecyclerView") int position) {
        ProDetailPOJO.Gallery gallerymodel = galleries.get(position);
        // An empty image path skips loading. The click listener is set again on every bind, so a
        // tap uses the gallery item and position of the row as it is currently bound.
        if (! gallerymodel.image.isEmpty())
            AppUtils.loadImage(context, Const.webrootUrl + gallerymodel.image, holder.ivImage2, R.drawable.placeholder);
        holder.ivImage2.setOnClickListener(v -> openPreviousJob(gallerymodel, holder, position, v));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image2)
        ImageView ivImage2;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
