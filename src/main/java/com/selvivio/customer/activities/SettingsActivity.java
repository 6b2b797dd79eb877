/*
 * Shows email, SMS and app notification switches, loads their state from the server once in
 * onCreate, and sends a single-field update each time a switch is tapped. The listeners are click
 * listeners, so when setSwitchStates changes the switches from code, nothing is sent back.
 */
package com.selvivio.customer.activities;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.SettingPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.s_email)
    Switch sEmail;
    @BindView(R.id.s_sms)
    Switch sSMS;
    @BindView(R.id.s_app)
    Switch sApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_setting);
        tvTitle.setText(getString(R.string.user_menu_settings));
        bindSwitchListeners();
        new ServerRequest<SettingPOJO>(mContext, Const.fetchSettings(mContext)).showLoading().setOnSuccess((data, response) -> {
            applySettings(data);

        }).call();
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtils.noop(this, "SettingActivity");
    }

    public void applySettings(SettingPOJO data) {
        setSwitchStates(data.data);

    }

    public void bindSwitchListeners() {
        sEmail.setOnClickListener(v -> {
            // A switch shows as checked when its server value is Const.falseFlag, and a tap sends
            // falseFlag when the switch is now checked, so both directions use the same mapping.
            // For example, unchecking email sends trueFlag for email and empty strings for the
            // other fields.
            saveSettings("", sEmail.isChecked() ? Const.falseFlag : Const.trueFlag, "", "");
        });
        sSMS.setOnClickListener(v -> {
            saveSettings("", "", sSMS.isChecked() ? Const.falseFlag : Const.trueFlag, "");
        });
        sApp.setOnClickListener(v -> {
            saveSettings("", "", "", sApp.isChecked() ? Const.falseFlag : Const.trueFlag);
        });
    }

    public void setSwitchStates(SettingPOJO.Data data) {
        sEmail.setChecked(data.email_setting.equals(Const.falseFlag));
        sSMS.setChecked(data.message_setting.equals(Const.falseFlag));
        sApp.setChecked(data.notify_setting.equals(Const.falseFlag));
    }

    public void saveSettings(String phone, String email, String sms, String app) {
        // Arguments are passed to updateSettings in the order sms, email, app, phone; the callers
        // here always leave phone empty.
        new ServerRequest<>(mContext, Const.updateSettings(mContext, sms, email, app, phone)).showLoading().call();
    }

}
