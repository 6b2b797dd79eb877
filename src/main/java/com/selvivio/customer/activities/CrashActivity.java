/*
 * Shows a crash screen after the app has crashed. onCreate reads the stack trace that
 * CustomActivityOnCrash placed in the launching intent and logs it. It then wires two views: one
 * offers the trace to other apps through a share chooser, and the other restarts the application
 * with the crash config carried in the same intent.
 */
package com.selvivio.customer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;

public class CrashActivity extends BaseActivity {
    private void shareCrashLog(final String crashLog, View v) {
        shareText(this, crashLog);
    }

    private void restartApp(View v) {
        CustomActivityOnCrash.restartApplication(this, CustomActivityOnCrash.getConfigFromIntent(getIntent()));
    }

    public static void shareText(Context pContext, String pString) {
        Intent vIntent = new Intent();
        vIntent.setAction(Intent.ACTION_SEND);
        vIntent.putExtra(Intent.EXTRA_TEXT, pString);
        vIntent.setType("text/plain");
        vIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        pContext.startActivity(Intent.createChooser(vIntent, "Go To : "));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is only printed, so the crash screen itself does not crash,
        // though its buttons may be left unwired.
        try {
            setContentView(R.layout.activity_crash);

            // The "" + concatenation turns a null stack trace into the text "null", so shareText
            // and Log.e always receive a non-null string.
            String crashLog = "" + CustomActivityOnCrash.getStackTraceFromIntent(getIntent());
            findViewById(R.id.txtShare).setOnClickListener(view -> shareCrashLog(crashLog, view));

            Log.e("CRASH", crashLog);
            findViewById(R.id.ivRestart).setOnClickListener(v -> restartApp(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
