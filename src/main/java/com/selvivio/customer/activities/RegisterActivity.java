/*
 * Collects first name, last name and gender for the phone number passed in the PHONE extra, then
 * registers the user on the server. Continue runs validateInput, then sends the trimmed names, the
 * stored city id, the phone and the gender. On success the returned app version and what's-new
 * text are stored, the user is saved as logged in, and HomeActivity opens. The close icon either
 * asks for confirmation or clears stored data and goes home.
 */
package com.selvivio.customer.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import java.util.Objects;

import retrofit2.Response;

public class RegisterActivity
		extends BaseActivity {
		@BindView(R.id.scrollView)
		NestedScrollView scrollView;
		@BindView(R.id.et_first_name)
		EditText etFirstName;
		@BindView(R.id.et_last_name)
		EditText etLastName;
		@BindView(R.id.iv_close)
		ImageView ivClose;
		@BindView(R.id.rg_gender)
		RadioGroup rgGender;
		@BindView(R.id.rb_female)
		RadioButton rbFemale;
		@BindView(R.id.rb_male)
		RadioButton rbMale;

		private final int maxNameLength = 255 - 20;
		String phone;
		String referralCode = "";
		/**
		 * Empty until a radio button is checked; validateInput rejects the form while it stays
		 * empty.
		 */
		String gender = "";

		private String allowedNameChars = "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		// rejects typed input found in allowedNameChars
		private InputFilter nameFilter = (source, start, end, dest, dstart, dend) -> {
				// The typed chunk is tested as one string, so a single Latin letter is dropped,
				// and so is a run that appears contiguously in the alphabet string. For example,
				// typing a, or pasting xy, is replaced by empty text, while pasting ax is kept
				// because it is not a substring; returning null keeps the input.
				if (source != null && allowedNameChars.contains("" + source))
						return "";
				return null;
		};

		/**
		 * Checks first name, then last name, then gender, and shows one OK dialog for the first
		 * failure only.
		 */
		public boolean validateInput() {

				if (etFirstName.getText()
						.toString()
						.isEmpty()) {
						AppUtils.buildOkDialog(mContext, getString(R.string.error_first_name), null);
						return false;
				} else if (etLastName.getText()
						.toString()
						.isEmpty()) {
						AppUtils.buildOkDialog(mContext, getString(R.string.error_last_name), null);
						return false;
				} else if (gender.isEmpty()) {
						AppUtils.buildOkDialog(mContext, getString(R.string.error_gender), null);
						return false;
				}

				return true;
		}

		/**
		 * Sends nothing unless validation passes; the response reaches onRegisterSuccess through
		 * onRegisterResponse.
		 */
		@OnClick
		public void onContinueClick() {
				if (validateInput()) {
						String remCode = "";
						new ServerRequest<>(mContext,
								Const.registerUser(this, etFirstName.getText()
										.toString()
										.trim(), etLastName.getText()
										.toString()
										.trim(), Const.getBookingCityId(this), phone, gender, remCode))
								.showLoading()
								.setOnSuccess(this::onRegisterResponse)
								.call();

				}
		}

		/**
		 * Stores the version and what's-new values before saving the user and opening
		 * HomeActivity.
		 */
		public void onRegisterSuccess(UserDetailPOJO responseModel) {
				new BookingPrefs(mContext).putString(Const.appVersionKey, responseModel.app_version);
				new BookingPrefs(mContext).putString(Const.whatsNewKey, responseModel.whats_new);
				Const.saveLoggedInUser(this, responseModel.data);
				AppUtils.trackEvent(mContext, "new_register_signUp_total", "tctvl", null, "");
				openActivity(HomeActivity.class, true, true);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				super.inflateLayout(R.layout.activity_register);
				// The filters are set after inflateLayout, which must bind the views first.
				etFirstName.setFilters(new InputFilter[]{ nameFilter });
				etLastName.setFilters(new InputFilter[]{ nameFilter });
				phone = getIntent().getStringExtra("PHONE");
				AppUtils.trimLeadingSpaces(etFirstName, etLastName);

				rgGender.setOnCheckedChangeListener(this::onGenderChanged);
				ivClose.setOnClickListener(this::onCloseClick);
		}

		private void onRegisterResponse(Object pojoObj, Response responseObj) {
				onRegisterSuccess((UserDetailPOJO) pojoObj);
		}

		private void onGenderChanged(RadioGroup group, int checkedId) {
				// Any checked id other than the female button maps to typeOne.
				gender = checkedId == R.id.rb_female ? Const.typeTwo : Const.typeOne;
		}

		/**
		 * A user already pre-registered gets a confirmation dialog; anyone else has
		 * Const.clearAllFragData run and goes home at once.
		 */
		private void onCloseClick(View v) {
				if (Const.isPreUserRegistered(this)) {
						showCloseDialog();
				} else {
						Const.clearAllFragData(this);
						openActivity(HomeActivity.class, true, true);
				}
		}

		@Override
		protected void onResume() {
				super.onResume();
				AppUtils.noop(this, "RegisterActivity");
				// Records in tinyDB that the register screen is open.
				tinyDB.putBoolean(Const.isRegisterOpenKey, true);
		}

		private static void dismissDialog(Dialog dialog, View v) {
				dialog.dismiss();
		}

		private void onCloseDialogConfirm(Dialog dialog, View v) {
				dialog.dismiss();

				Const.clearAllFragData(this);
				openActivity(HomeActivity.class, true, true);
		}

		/**
		 * Not cancelable: continue only dismisses the dialog and keeps the form, while close
		 * clears the data and goes home.
		 */
		public void showCloseDialog() {
				AppUtils.noop(mContext, "CloseBookingDialog");

				Dialog successDialog = new Dialog(mContext, R.style.AlertDialogCustomInfo); //Set the style of the dialog

				successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				successDialog.setContentView(R.layout.my_cus_alert_dialog_info); //Set your own layout
				successDialog.setCancelable(false); //Set if the user should be able to dismiss dialog by touching
				// outside of it
				Objects.requireNonNull(successDialog.getWindow())
						.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Set a transparent background

				successDialog.findViewById(R.id.bt_continue)
						.setOnClickListener(view -> dismissDialog(successDialog, view));
				successDialog.findViewById(R.id.bt_close)
						.setOnClickListener(view -> onCloseDialogConfirm(successDialog, view));
				successDialog.show();
		}

}
