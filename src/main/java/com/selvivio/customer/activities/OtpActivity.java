/*
 * Second step of phone login, where the user enters the six-digit code sent to the number passed
 * in by the previous screen. onCreate reads the extras, sets the title, attaches a watcher that
 * submits as soon as six characters are present and starts a countdown that keeps resend greyed
 * out. A code can also arrive through the event bus, registered in onSetup and unregistered in
 * onDestroy, and filling the field triggers the same watcher. Verification sends the phone, code,
 * city id and sub id. The reply leads either to registration or to saving the user and opening
 * HomeActivity.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class OtpActivity extends BaseActivity {

    @BindView(R.id.tv_resend)
    TextView tvResend;

    @BindView(R.id.tv_counter)
    TextView tvTimer;

    @BindView(R.id.otptitle)
    TextView otpTitle;

    @BindView(R.id.et_otp)
    EditText edtOtp;

    @BindView(R.id.ll_resend)
    LinearLayout llResend;

    String name = "",email = "",phone = "",referralCode = "",sessionKey="",deviceToken = "";
    /**
     * Both stay empty unless the intent carries CITY_ID or SUB_ID, and both go into the verify
     * request.
     */
    String cityId = "";
    String subId = "";
    Boolean isResendEnabled = false;

    @OnClick
    public void llResendClick(){
        // resend is only allowed once the timer has restored the active color
        if(tvResend.getCurrentTextColor()==ContextCompat.getColor(this, R.color.theme_text_color)){
            // A successful resend restarts the countdown through onOtpSent, which greys resend out
            // again.
            new ServerRequest<>(mContext, Const.sendOtp(phone)).showLoading().setOnSuccess((body, response) -> onResendResponse(body,response)).call();
        }
    }

    private void onResendResponse(Object body, Response response){
        onOtpSent((GeneralPOJO)body);
    }



    /**
     * Receives a code through the event bus registered in onSetup. It fills the field, whose
     * watcher submits the six digits as if they had been typed.
     */
    @Subscribe public void getOtpResult(Events.SmsResult result) {
        String otp = result.getOtp();
        edtOtp.setText(otp);
    }

    @OnClick
    public void btDoneClick(){
        // Only emptiness is checked here, so a code shorter than six digits is still sent when the
        // button is tapped.
        if(edtOtp.getText().toString().isEmpty()){
            AppUtils.buildOkDialog(mContext, getString(R.string.enter_otp), null);
            AppUtils.noop(mContext,"EnterOtpDialog");
        }
        else {
            String otp = edtOtp.getText().toString();
            // verifyOtp receives the city and sub ids carried from the login screen, or empty
            // strings if none were passed.
            new ServerRequest<>(mContext, Const.verifyOtp(mContext, phone, otp,cityId,subId)).setOnSuccess((body, response) -> onUserDetailResponse(body,response)).showLoading().call();
        }
    }

    private void onUserDetailResponse(Object body, Response response){
        onVerifySuccess((UserDetailPOJO)body);
    }


    @BindView(R.id.iv_bg)
    ImageView ivBG;

    @Override
    protected void onSetup() {
        // Registering here pairs with the unregister in onDestroy; getOtpResult receives nothing
        // until this has run.
        super.onSetup();
        registerEventBus();
    }

    @OnClick
    public void btPreClick(){
        onBackPressed();
    }

    public void onOtpSent(GeneralPOJO pojo){
        startResendTimer();
    }

    public void onVerifySuccess(UserDetailPOJO pojo){
        AppUtils.trackEvent(mContext, "otp_next", "fpdiv" , null,"");
        // The booking_check value is stored on every successful verification, before the code
        // decides which screen opens.
        tinyDB.putString("BOOKING_DUPLICATE",pojo.booking_check);
        // When response equals Const.twoStatusCode the user goes to RegisterActivity with the
        // phone, and this screen stays in the back stack. Any other value takes the login path
        // below.
        if(pojo.response.equals(Const.twoStatusCode)){
            startActivity(new Intent(OtpActivity.this, RegisterActivity.class).putExtra("PHONE",phone));
        }
        else {
            new BookingPrefs(mContext).saveString(Const.appVersionKey,pojo.app_version);
            new BookingPrefs(mContext).saveString(Const.whatsNewKey,pojo.whats_new);
            
            Const.saveLoggedInUser(OtpActivity.this,pojo.data);
            // The user is saved before HomeActivity is opened, so the saved data is already in
            // place when that screen starts.
            openActivity(HomeActivity.class,true,true);
        }
    }

    public void readIntentExtras(){
        name = getIntent().getStringExtra(Const.userFirstNameKey);
        email = getIntent().getStringExtra(Const.userLastNameKey);
        phone = getIntent().getStringExtra(Const.userNumberKey);
        referralCode = getIntent().getStringExtra(Const.userCityKey);
        sessionKey = getIntent().getStringExtra(Const.userGenderKey);
        deviceToken = getIntent().getStringExtra(Const.userReferNumberKey);
        if (getIntent().hasExtra("CITY_ID")) {
            cityId = getIntent().getStringExtra("CITY_ID");
        }
        if (getIntent().hasExtra("SUB_ID")) {
            subId = getIntent().getStringExtra("SUB_ID");
        }
        // The title embeds phone, so phone must be read above before this line runs.
        otpTitle.setText("لطفا کد 6 رقمی ارسال شده به "+phone+" را وارد کنید.");
    }

    public void watchOtpInput(){
        edtOtp.requestFocus();
        edtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly six characters, whether from the sixth typed digit or from getOtpResult
                // setting a six-digit code, submit without a tap; a seventh character does not
                // submit again.
                if(edtOtp.getText().toString().trim().trim().length()==6){
                    btDoneClick();
                }
            }
        });
    }


    @SuppressLint("NewApi")
    public void startResendTimer(){
        // llResendClick checks this grey colour, so resend stays disabled while the timer runs.
        tvResend.setTextColor(ContextCompat.getColor(this, R.color.lightGray));
        tvTimer.setVisibility(View.VISIBLE);
        // Counts down Const.requestTimeoutMs, ticking every Const.millisPerSecond; onFinish
        // restores theme_text_color, which is what re-enables resend.
        new  CountDownTimer(Const.requestTimeoutMs,Const.millisPerSecond){
            @Override
            public void onFinish() {
                tvTimer.setText("");
                tvTimer.setVisibility(View.GONE);
                tvResend.setTextColor(ContextCompat.getColor(OtpActivity.this, R.color.theme_text_color));
            }

            @Override
            public void onTick(long l) {
                // The remaining milliseconds are cast to int before formatting.
                tvTimer.setText(AppUtils.formatMillis((int)l));
            }
        }.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_otp);
        readIntentExtras();
        watchOtpInput();
        // The countdown starts at once because the login screen requests a code just before
        // opening this one.
        startResendTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event-bus results from reaching this activity after it is destroyed.
        unregisterEventBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(OtpActivity.this,"OtpActivity");
    }
}
