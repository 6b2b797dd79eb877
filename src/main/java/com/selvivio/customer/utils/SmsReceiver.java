/*
 * Handles the SMS-retriever broadcast. It ignores other actions, missing extras and any status
 * other than SUCCESS, then takes the code out of the message text.
 */
package com.selvivio.customer.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.selvivio.customer.utils.apiinterface.Events;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the SMS that Play services' SMS retriever (started by LoginActivity) hands in, and posts
 * its six-digit code to the OTP screen as Events.SmsResult.
 */
public class SmsReceiver extends BroadcastReceiver {
    private static final Pattern otpPattern = Pattern.compile("\\d{6}");

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) return;
        // find takes the first six digits in a row anywhere in the text. A missing message becomes
        // "", which matches nothing, so nothing is posted. "code 1234567" yields "123456".
        Matcher otp = otpPattern.matcher(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, ""));
        if (otp.find()) EventBus.getDefault().post(new Events.SmsResult(otp.group()));
    }
}
