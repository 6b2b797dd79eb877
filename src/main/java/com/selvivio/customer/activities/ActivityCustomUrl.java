/*
 * Lets the user view and change the server base URL. The text field starts with Const.apiUrl, and
 * the second and third buttons copy their own labels into it. The fourth button stores the field's
 * text through Const.setBaseUrl, and the first opens SplashActivity. Preset taps only edit the
 * field, so nothing is stored until the fourth button is pressed.
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.FourButtonBinding;

import com.selvivio.customer.R;
import com.selvivio.customer.utils.Const;

public class ActivityCustomUrl extends com.selvivio.customer.BaseActivity {

    FourButtonBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityCustomUrl.this, R.layout.activity_custom_url);

        binding.textInput.setText(Const.apiUrl);

        binding.fourthButton.setOnClickListener(this::saveUrl);
        binding.secondButton.setOnClickListener(this::usePresetX);
        binding.thirdButton.setOnClickListener(this::usePresetY);
        binding.firstButton.setOnClickListener(this::openSplashActivity);
    }

    private void saveUrl(View view) {
        // The field's text is passed exactly as typed, without trimming.
        Const.setBaseUrl(this, binding.textInput.getText().toString());
        Toast.makeText(ActivityCustomUrl.this, "ذخیره شد", Toast.LENGTH_SHORT).show();
    }

    private void usePresetX(View view) {
        binding.textInput.setText(binding.secondButton.getText());
    }

    private void usePresetY(View view) {
        binding.textInput.setText(binding.thirdButton.getText());
    }

    private void openSplashActivity(View view) {
        startActivity(new Intent(ActivityCustomUrl.this, SplashActivity.class));
    }
}
