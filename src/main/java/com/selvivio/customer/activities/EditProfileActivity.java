/*
 * Lets the signed-in user edit first and last name, email, gender, birth date and city, then sends
 * the changes to the server. onCreate fills the form from values read through Const and installs
 * the gender listener. genderValue and cityId hold the two choices that are not plain text fields;
 * they are updated by the radio group and by the StateActivity result. Pressing update runs
 * validateInputs and, only when it passes, sends Const.updateProfile with a loading indicator. On
 * success the returned user is saved, HomeActivity is started and this screen finishes.
 */
package com.selvivio.customer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import app.helpers.AppUtils;

import retrofit2.Response;

public class EditProfileActivity extends BaseActivity {
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_first_name)
    EditText etFirstName;
    @BindView(R.id.et_last_name)
    EditText etLastName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.spinner)
    TextView spSpinner;
    /**
     * Request code attached to the StateActivity launch, so onActivityResult can recognise that
     * result.
     */
    private final int stateRequestCode = 235;
    @BindView(R.id.tv_DOB)
    TextView tvDOB;
    @BindView(R.id.tvTitle)
    TextView tvTilte;
    /**
     * City id sent with the update. It starts from the stored city in populateFields and is
     * replaced when StateActivity returns; if it is empty, saving is blocked.
     */
    String cityId = "";
    /**
     * Gender code, either Const.typeOne or Const.typeTwo. It stays empty when the stored gender
     * matches neither, which makes validateInputs ask for a choice.
     */
    String genderValue = "";

    /**
     * The success body is cast to UserDetailPOJO before being handed on.
     */
    private void onUpdateResponse(Object obj, Response response) {
        onProfileSaved((UserDetailPOJO) obj);
    }

    /**
     * Any checked id other than rb_female, including rb_male, maps to Const.typeOne.
     */
    private void onGenderChanged(RadioGroup radioGroup, int optionId) {
        String typeOne;
        if (optionId == R.id.rb_female) {
            typeOne = Const.typeTwo;
        } else {
            typeOne = Const.typeOne;
        }
        genderValue = typeOne;
    }

    private void openStatePicker(View v) {
        startActivityForResult(new Intent(mContext, StateActivity.class), stateRequestCode);
    }

    /**
     * The picker's month is zero-based, hence the +1. For example, year 1402, month 0, day 5
     * becomes 1402/1/5; the parts are not zero-padded.
     */
    private void onDobSelected(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        tvDOB.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
    }

    @OnClick({R.id.bt_update})
    public void btUpdateClick() {
        if (validateInputs()) {
            // The request carries first name, last name, email, gender, the birth date text
            // exactly as shown, and cityId. The phone field is not part of it.
            new ServerRequest<>(mContext, Const.updateProfile(mContext, etFirstName.getText().toString(), etLastName.getText().toString(), etEmail.getText().toString(), genderValue, tvDOB.getText().toString(), cityId)).showLoading().setOnSuccess((obj, response) -> {
                onUpdateResponse(obj, response);
            }).call();
        }
    }

    @OnClick({R.id.iv_back})
    public void ivBackClick() {
        onBackPressed();
    }

    /**
     * Checks fields in a fixed order: first name, last name, gender, birth date, city. It stops at
     * the first empty one and shows a dialog, so each tap shows only one message. Returns true
     * only when all five are filled.
     */
    public boolean validateInputs() {
        if (etFirstName.getText().toString().isEmpty()) {
            AppUtils.buildOkDialog(mContext, getString(R.string.please_fill_first_name), null);
            AppUtils.noop(mContext, "FillFirstNameDialog");
            return false;
        } else if (etLastName.getText().toString().isEmpty()) {
            AppUtils.buildOkDialog(mContext, getString(R.string.enter_last_name), null);
            AppUtils.noop(mContext, "FillLastNameDialog");
            return false;
        } else if (genderValue.isEmpty()) {
            AppUtils.buildOkDialog(mContext, getString(R.string.please_select_gender), null);
            AppUtils.noop(mContext, "FillGenderNameDialog");
            return false;
        } else if (tvDOB.getText().toString().isEmpty()) {
            AppUtils.buildOkDialog(mContext, getString(R.string.enter_dob), null);
            AppUtils.noop(mContext, "FillDOBNameDialog");
            return false;
        } else if (!cityId.isEmpty()) {
            return true;
        } else {
            AppUtils.buildOkDialog(mContext, getString(R.string.enter_city), null);
            AppUtils.noop(mContext, "FillCityNameDialog");
            return false;
        }
    }

    public void onProfileSaved(UserDetailPOJO base) {
        // base.data is stored as the logged-in user before any navigation happens.
        Const.saveLoggedInUser(mContext, base.data);
        Intent iCP = new Intent(mContext, HomeActivity.class);
        iCP.addFlags(268468224);
        iCP.putExtra(Const.intentTypeKey, Const.threeStatusCode);
        startActivity(iCP);
        // Finishing right after starting HomeActivity removes this form from the back path.
        finish();
        AppUtils.applyForwardTransition(mContext);
    }

    public void setupViews() {
        AppUtils.trimLeadingSpaces(etFirstName, etLastName);
        AppUtils.stripSpaces(etEmail);
        rgGender.setOnCheckedChangeListener((radioGroup, optionId) -> {
            onGenderChanged(radioGroup, optionId);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK. A cancelled picker leaves both cityId and the displayed city
        // name unchanged.
        if (resultCode == -1 && requestCode == stateRequestCode) {
            this.cityId = data.getStringExtra("CITY_ID");
            String str = data.getStringExtra("CITY_NAME");
            data.getStringExtra("STATE_ID");
            spSpinner.setText(str);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used only after inflateLayout, so setting the title, setupViews and
        // populateFields all come after it.
        super.inflateLayout(R.layout.activity_edit_profile);
        tvTilte.setText(getString(R.string.edit_profile));
        setupViews();
        populateFields();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "EditProfileActivity");
    }

    public void populateFields() {
        etFirstName.setText(Const.getFirstName(this));
        etLastName.setText(Const.getLastName(this));
        etEmail.setText(Const.getEmail(this));
        etNumber.setText(Const.getPhone(this));
        tvDOB.setText(Const.getDob(this));
        // When the stored gender matches neither code, both buttons end up unchecked and
        // genderValue keeps its empty starting value.
        if (Const.getGender(this).equals(Const.typeOne)) {
            rbMale.setChecked(true);
            genderValue = Const.getGender(this);
        } else if (Const.getGender(this).equals(Const.typeTwo)) {
            rbFemale.setChecked(true);
            genderValue = Const.getGender(this);
        } else {
            rbMale.setChecked(false);
            rbFemale.setChecked(false);
        }
        spSpinner.setText(Const.getLoggedInCityName(this));
        // The city text opens StateActivity; its result arrives in onActivityResult.
        spSpinner.setOnClickListener(view -> openStatePicker(view));
        this.cityId = Const.getLoggedInCityId(this);
        scrollView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_DOB})
    public void tvDOBClick() {
        // The picker opens on today's date in the Persian calendar, not on the birth date
        // currently shown.
        PersianCalendar pc = new PersianCalendar();
        DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            onDobSelected(view, year, monthOfYear, dayOfMonth);
        }, pc.getPersianYear(), pc.getPersianMonth(), pc.getPersianDay()).show(getFragmentManager(), getString(R.string.datepickerdialog));
    }
}
