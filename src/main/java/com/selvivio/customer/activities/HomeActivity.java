package com.selvivio.customer.activities;

import android.os.Bundle;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;

/**
 * The main screen: the tab host that the splash, login and booking screens return to.
 */
public class HomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_home);
    }
}
