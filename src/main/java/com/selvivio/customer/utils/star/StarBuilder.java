/*
 * Holds one star's view and its three images for CRatingBar, set through chained with* calls. The
 * filled image defaults to one shared drawable, while the empty and hover images stay 0 until set.
 */
package com.selvivio.customer.utils.star;

import android.widget.ImageView;

import com.selvivio.customer.R;

public class StarBuilder
{
    ImageView imageView;
    int filledResId = R.drawable.star_big_full;
    int emptyResId;
    int hoverResId;

    public StarBuilder withHoverRes(int drawable)
    {
        hoverResId = drawable;
        return this;
    }

    public StarBuilder withEmptyRes(int res)
    {
        this.emptyResId = res;
        return this;
    }

    public StarBuilder withImage(ImageView img)
    {
        imageView = img;
        return this;
    }
}
