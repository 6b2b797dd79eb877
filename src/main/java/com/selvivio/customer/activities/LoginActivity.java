/*
 * Phone-number login screen. onCreate inflates the layout, sets up the terms text, focuses the
 * number field and keeps any CITY_ID and SUB_ID extras. Tapping next checks that the number has at
 * least 11 characters, starts the Play services SMS retriever and asks the server to send a code.
 * On success, openOtpScreen opens OtpActivity with the number and the city and sub ids. The
 * register link instead hands the trimmed number to RegisterActivity and closes this screen.
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.TermsSpanHelper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.txt_register)
    TextView txtRegister;
    /**
     * These stay empty strings when the intent lacks the matching extras, and they are forwarded
     * to OtpActivity either way.
     */
    String cityId = "";
    String subId = "";


    @OnClick
    public void llRegisterClick(){
        startActivity( new Intent(LoginActivity.this, RegisterActivity.class).putExtra("PHONE",etNumber.getText().toString().trim()));
        // Finishing here removes the login screen from the back stack once registration starts.
        finish();
    }

    private static void onRetrieverSuccess(Void result) {
    }

    private static void onRetrieverFailure(Exception e) {
        Log.e("ERROR: ", "Failed to start retriever");
    }

    @OnClick
    public void btLoginClick(){
        // Any text shorter than 11 characters, such as a 10-digit number, gets the invalid-number
        // dialog, and no request is sent.
        if(etNumber.getText().length()<11){
            AppUtils.buildOkDialog(mContext, getString(R.string.enter_valid_number), null);
            AppUtils.noop(mContext,"EnterValidNumberDialog");
        }
        else {
            // The retriever starts alongside the send request. Its outcome only reaches the two
            // static handlers above, which log a failure and ignore success.
            Task<Void> task = SmsRetriever.getClient(mContext).startSmsRetriever();
            task.addOnSuccessListener((OnSuccessListener<Void>) result -> {
                onRetrieverSuccess(result);
            });
            task.addOnFailureListener(e -> {
                onRetrieverFailure(e);
            });
            // The response body is cast to GeneralPOJO in onLoginResponse, but openOtpScreen does
            // not read it.
            new ServerRequest<>(mContext, Const.sendOtp(etNumber.getText().toString())).setOnSuccess((body, response) -> onLoginResponse(body,response)).showLoading().call();
        }
    }

    private void onLoginResponse(Object body, Response response){
        openOtpScreen((GeneralPOJO)body);
    }

    @BindView(R.id.iv_bg)
    ImageView ivBG;

    @OnClick
    public void btPreClick(){
        onBackPressed();
    }

    public void openOtpScreen(GeneralPOJO pojo){
        AppUtils.trackEvent(mContext, "login_next", "uuojh" , null,"");
        // OtpActivity uses the number, CITY_ID and SUB_ID when verifying, while the first-name and
        // city keys are sent empty. This screen is not finished, so pressing back returns to it.
        startActivity(new Intent(mContext, OtpActivity.class)
                .putExtra(Const.userFirstNameKey,"")
                .putExtra(Const.userNumberKey,etNumber.getText().toString())
                .putExtra(Const.userCityKey,"")
                .putExtra("SUB_ID",subId)
                .putExtra("CITY_ID",cityId)
        );
        AppUtils.applyForwardTransition(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_login);
        TermsSpanHelper.setTermsText(this,txtRegister);
        etNumber.requestFocus();
        if (getIntent().hasExtra("CITY_ID")) {
            cityId = getIntent().getStringExtra("CITY_ID");
        }
        if (getIntent().hasExtra("SUB_ID")) {
            subId = getIntent().getStringExtra("SUB_ID");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(LoginActivity.this,"LoginActivity");
    }
}
