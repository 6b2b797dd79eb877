/*
 * Shows a closing message built by the caller, taking the toolbar title and body text from the
 * "title" and "desc" intent extras; the back button and the completion button both just finish the
 * screen.
 */
package com.selvivio.customer.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;

import app.databinding.ComplaintBinding;

public class ProNotCameActivity extends BaseActivity {

    ComplaintBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_not_come);
        binding = DataBindingUtil.setContentView(ProNotCameActivity.this, R.layout.activity_pro_not_come);

        String name = getIntent().getStringExtra("name");
        String desc = getIntent().getStringExtra("desc");
        String title = getIntent().getStringExtra("title");

        binding.toolbar.titleText.setText(title);
        binding.toolbar.backButton.setOnClickListener(this::onCloseClicked);
        binding.complaintCompleted.button.setOnClickListener(this::onDismissClicked);
        // A missing desc extra leaves the text empty, since setText(null) shows nothing.
        binding.complaintCompleted.textView.setText(desc);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onDismissClicked(View view) {
        finish();
    }
}
