/*
 * Intro screen: it inflates its layout and, when the continue button is tapped, records a tracking
 * event and opens StateActivity with the "FROM_INTRO" extra set to "1".
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;

import app.helpers.AppUtils;

public class IntroActivity extends BaseActivity {

    @OnClick
    public void onGoCityClick(){
        AppUtils.trackEvent(IntroActivity.this, "intro_btn_continue", "kjxuf" , null,"");
        // The intro screen is not finished here, so pressing back in StateActivity returns to it.
        startActivity(new Intent(IntroActivity.this, StateActivity.class).putExtra("FROM_INTRO","1"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_intro);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(IntroActivity.this,"IntroActivity");
    }
}
