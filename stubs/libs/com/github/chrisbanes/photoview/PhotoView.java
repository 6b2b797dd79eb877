// Stand-in for the PhotoView library (an ImageView for a full-screen picture), which no package
// registry serves. Only what the app uses: the view in a layout, showing the image it is given.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
