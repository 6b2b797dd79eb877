/*
 * Shows one remote image full screen in a zoomable view. onCreate inflates the layout, binds the
 * views and then calls loadImage, which takes the URL from the "URL" extra or, failing that, from
 * the stored selected-image key, and hands it to Glide. A progress bar stays visible from the
 * start of loading until Glide reports either a ready drawable or a failure. On failure the screen
 * shows an error toast and closes itself.
 */
package com.selvivio.customer.activities;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

public class ImageFullActivity extends BaseActivity{

    @BindView(R.id.iv_image)
    PhotoView ivImage;

    @BindView(R.id.pb)
    ProgressBar pb;

    String imageUrl="";


    @OnClick(R.id.iv_back)
    public void ivBackClick(){
        finish();
    }


    public void loadImage(){
        pb.setVisibility(View.VISIBLE);
        // An absent extra yields null, which the check below treats the same as an empty string.
        imageUrl=getIntent().getStringExtra("URL");
        if(imageUrl==null||imageUrl.isEmpty()){
            imageUrl=tinyDB.getString(Const.selectedImageKey);
        }

        AppUtils.logDebug("Url : "+imageUrl);
        Glide.with(mContext)
                .load(imageUrl).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                ivImage.setImageDrawable(resource);
                pb.setVisibility(View.GONE);

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                pb.setVisibility(View.GONE);
                AppUtils.showToast(mContext, getString(R.string.an_error_occured));
                // Closing on failure means the user is never left looking at an empty viewer.
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_img_full);
        // Portrait is forced only below API 26 (Android O); from O on, no orientation is
        // requested.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding must come before loadImage, because loadImage touches pb and ivImage, which are
        // null until bound.
        ButterKnife.bind(this);

        loadImage();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
