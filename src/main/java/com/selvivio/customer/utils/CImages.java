/*
 * Shows a booking's images side by side, each one a square, center-cropped view. setData replaces
 * all the previous views each time it is called.
 */
package com.selvivio.customer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.helpers.AppUtils;

/**
 * The images of a booking in a row, each loaded from its path under Const.webrootUrl.
 */
public class CImages extends LinearLayout {

    public CImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(String[] imagePaths) {
        removeAllViews();
        // A null array only clears the row.
        if (imagePaths == null) return;
        // The size is 96 dp in pixels; at density 2 that is 192 px per side.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (String path : imagePaths) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(size, size));
            AppUtils.loadImage(getContext(), Const.webrootUrl + path, image, 0);
        }
    }
}
