/*
 * Reads provider and booking details from the launching intent into fields, then loads the
 * provider's image from one of them. readExtras must run before loadProviderImage, because the
 * image path is one of the fields it fills.
 */
package com.selvivio.customer.activities;

import android.util.Log;
import android.widget.ImageView;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;

import app.helpers.AppUtils;

public class ProviderInfoActivity extends BaseActivity {
    /**
     * providerId, bookingId and source start empty, so they stay non-null when no matching extras
     * exist. providerName, providerImage and subserviceName stay null in that case.
     */
    String providerId = "", bookingId = "", providerName, providerImage, source = "", subserviceName ;


    protected void readExtras() {
        // Two sets of extra keys are accepted, and the presence of the provider id under each key
        // picks the set. source records the match: Const.ONE_STATUS_CODE for the Const keys,
        // Const.twoStatusCode for the literal keys.
        if (getIntent().getExtras() != null && getIntent().getStringExtra(Const.intentProIdKey) != null) {
            source = Const.ONE_STATUS_CODE;
            providerId = getIntent().getStringExtra(Const.intentProIdKey);
            bookingId = getIntent().getStringExtra(Const.intentRequestIdExtraKey);
            providerName = getIntent().getStringExtra(Const.intentProNameKey);
            subserviceName = getIntent().getStringExtra(Const.intentSubserviceKey);
            providerImage = getIntent().getStringExtra(Const.intentProImageKey);
        } else if (getIntent().getStringExtra("PROVIDER_ID") != null) {
            source = Const.twoStatusCode;
            providerId = getIntent().getStringExtra("PROVIDER_ID");
            bookingId = getIntent().getStringExtra("BOOKING_ID");
            providerName = getIntent().getStringExtra("PROVIDER_NAME");
            subserviceName = getIntent().getStringExtra("SUBSERVICE_NAME");
            providerImage = getIntent().getStringExtra("PROVIDER_IMAGE");
        } else {
            // Neither provider id key is present, so every field keeps its initial value.
            Log.i("", "");
        }
    }

    protected void loadProviderImage(ImageView ivProviderImage) {
        // The image URL is Const.webrootUrl with providerImage appended directly; no separator is
        // added here.
        AppUtils.loadImageDiskCached(mContext, Const.webrootUrl + providerImage, ivProviderImage, R.drawable.ic_handyman_gray);
    }
}
