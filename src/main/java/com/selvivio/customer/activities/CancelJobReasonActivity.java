/*
 * Replaces going back with going home. Both the system back key and onGoHomeclick log a tracking
 * event and open HomeActivity rather than returning to the previous screen.
 */
package com.selvivio.customer.activities;

import android.os.Bundle;
import android.view.View;

import app.helpers.AppUtils;
import com.selvivio.customer.R;

public class CancelJobReasonActivity extends com.selvivio.customer.BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_cancel_job_reason);
    }

    @Override
    public void onBackPressed() {
        AppUtils.trackEvent(mContext, "cancel_redirect_page", "kpsos", null, "");
        openActivity(HomeActivity.class, true, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "CancelJobReasonActivity");
    }

    public void onGoHomeclick(View view) {
        onBackPressed();
    }

}
