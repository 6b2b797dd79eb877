/*
 * Shows a rating screen for a finished booking. The user picks one to five stars, may write a
 * comment, and the rating is then sent to the server. Picking a rating sets `rating` and the
 * inherited `source` code and reshapes the comment box. Submit, or the save dialog shown on back,
 * then either prompts for a review (ratings above 3) or saves directly. After a save,
 * onSaveRateSuccess logs the event and clears stored rate data, and onRatingSaved shows a share
 * dialog for good ratings or an apology for low ones. A STAR extra switches to view-only mode,
 * which loads the saved rating instead.
 */
package com.selvivio.customer.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.BaseRatingCardBinding;
import app.helpers.AppUtils;
import app.helpers.ErrorHighlighter;
import app.helpers.InfoDialogBuilder;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.pojoclasses.SaveRatePOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import java.util.Objects;

import retrofit2.Response;

public class RatingActivity
		extends ProviderInfoActivity {

		BaseRatingCardBinding binding;
		ResponseRetryUi retryUi;
		InfoDialogBuilder reviewDialog;

		/**
		 * -1 marks that no star has been chosen yet; onBackClick treats it as nothing to save and
		 * finishes directly.
		 */
		int rating = -1;
		InfoDialogBuilder ratingDialog;
		Dialog successDialog;
		/**
		 * Ratings strictly above this (4 and 5) take the good path: the comment box opens, the
		 * review prompt may appear, and the share dialog ends the flow. Ratings 1 to 3 take the
		 * low path.
		 */
		private int lowRatingThreshold = 3;

		private int goodRatingThreshold = 4;

		ErrorHighlighter expandAnimator = new ErrorHighlighter();

		/**
		 * Set in onCreate when the launch intent carries a STAR extra. Back then just finishes,
		 * and a successful save closes the screen without any result dialog.
		 */
		private boolean isViewOnly = false;


		/**
		 * Maps star counts 1 to 5 to label strings; any other value, including the initial -1,
		 * gives an empty label.
		 */
		private String getRatingLabel(int rating) {
				switch (rating) {
						case 1: return getString(R.string.very_bad);
						case 2: return getString(R.string.bad);
						case 3: return getString(R.string.average);
						case 4: return getString(R.string.good);
						case 5: return getString(R.string.excellent);
						default: return "";
				}
		}

		private String getUserName() {
				return Const.getFirstName(this);
		}

		/**
		 * Must run after binding is set in onCreate. The layout listener fires on every layout
		 * pass of the input field, so the view can follow the keyboard as it opens.
		 */
		private void setupViews() {
				binding.scrollView.setSmoothScrollingEnabled(true);
				binding.toolbar.titleText.setText("ثبت امتیاز");
				binding.toolbar.backButton.setImageResource(R.drawable.ic_back_arrow);
				binding.toolbar.backButton.setVisibility(View.VISIBLE);
				binding.toolbar.backButton.setOnClickListener(this::onBackClick);
				binding.inputField.getViewTreeObserver().addOnGlobalLayoutListener(this::scrollToBottom);
				binding.containerThree.setOnClickListener(this::onToggleCommentClick);
				binding.ratingBar.setOnRatingChangeListener(this::onRatingSelected);
		}

		/**
		 * With nothing rated, or in view-only mode, leaves at once; otherwise asks through
		 * showSaveRateDialog whether to save before leaving.
		 */
		private void onBackClick(View v) {
				if (rating == -1 || isViewOnly) {
						finish();
				} else {
						showSaveRateDialog();
				}
		}

		/**
		 * Scrolls to 100 px below the comment container, but only while the keyboard is showing,
		 * so the input stays above it.
		 */
		private void scrollToBottom() {
				if (AppUtils.isKeyboardVisible(binding.inputField.getRootView())) {
						binding.scrollView.scrollTo(0, binding.containerTwo.getBottom() + 100);
				}
		}

		private void onToggleCommentClick(View v) {
				if (binding.containerTwo.getVisibility() == View.GONE) {
						expandCommentBox();
				} else {
						collapseCommentBox();
				}
		}

		/**
		 * Stores the value before anything else because updateRatingUi, the submit checks and
		 * saveRate all read the field.
		 */
		private void onRatingSelected(int rating) {
				this.rating = rating;
				updateRatingUi(rating);
				binding.titleText.setText(getRatingLabel(rating));
		}

		private void onSubmitClick(View v) {
				btSubmitClick();
		}

		/**
		 * Casts the generic server response from the request built in saveRate.
		 */
		private void onSaveRateResponse(Object pojoObj, Response responseObj) {
				onSaveRateSuccess((SaveRatePOJO) pojoObj);
		}

		/**
		 * Only closes the prompt and opens the keyboard on the comment field; nothing is saved
		 * until submit is pressed again.
		 */
		private void onWriteReviewClick() {
				showKeyboard();
				reviewDialog.dismiss();
		}

		private void onSkipReviewClick() {
				saveRate();
		}

		/**
		 * Reached from the back-button save dialog. A good rating first offers the review prompt,
		 * while a low one saves at once.
		 */
		private void onSaveRateConfirm() {
				if (rating > lowRatingThreshold) {
						showReviewDialog(false);
				} else {
						ratingDialog.dismiss();
						saveRate();
				}

				ratingDialog.dismiss();
		}

		private void onSaveRateCancel() {
				finish();
		}

		/**
		 * The screen is finished first, then the referral text from the server response is handed
		 * to the share helper.
		 */
		private void onSuccessDialogOk(String referralText, View v) {
				successDialog.dismiss();
				finish();
				AppUtils.shareText(this, referralText);
		}

		private void onSuccessDialogClose(View v) {
				successDialog.dismiss();
				finish();
		}

		private void finishOnConfirm() {
				finish();
		}

		private void finishOnCancel() {
				finish();
		}

		/**
		 * Enables the submit card on the first selection and sets source and texts by rating band.
		 * For example, rating 5 sets ONE_STATUS_CODE and expands the box. Rating 2 sets
		 * twoStatusCode and shows the toggle row, but collapses the box only when no comment has
		 * been typed, so existing text stays visible.
		 */
		private void updateRatingUi(int rating) {
				binding.secondCard.setClickable(true);
				binding.footerText.setBackgroundResource(R.drawable.layer_location_change);
				binding.footerText.setTextColor(-1);
				binding.secondCard.setOnClickListener(this::onSubmitClick);


				if (rating > lowRatingThreshold) {
						source = Const.ONE_STATUS_CODE;
						binding.subtitleText.setText("با به اشتراک‌گذاری تجربه خود به انتخاب مشتری‌های دیگر کمک کنید");
						binding.inputField.setHint("از چه مواردی راضی بودید؟ مثلا: کیفیت انجام کار، حضور به موقع، تحویل سر وقت، نحوه برخورد متخصص و ...");
						expandCommentBox();
				} else {
						binding.containerThree.setVisibility(View.VISIBLE);
						source = Const.twoStatusCode;
						binding.inputField.setHint("چه مواردی میتوانست بهتر باشد؟ با نوشتن نظر به پیشرفت \nمتخصص کمک کنید.");
						binding.subtitleText.setText("پیشنهاد شما برای بهبود نحوه خدمت‌رسانی " + providerName + " چیست؟");

						if (binding.inputField.getText().toString().equals("")) {
								collapseCommentBox();
						}
				}
		}

		/**
		 * Returns early when already visible, so the expand animation and arrow rotation never run
		 * twice; the toggle row is made visible as well.
		 */
		private void expandCommentBox() {
				if (binding.containerTwo.getVisibility() == View.VISIBLE)
						return;

				binding.containerThree.setVisibility(View.VISIBLE);
				expandAnimator.expand(binding.containerTwo);
				expandAnimator.rotate(0, -180, binding.avatarImage, R.drawable.ic_from_to_currency);
		}

		/**
		 * Chooses the closing dialog by the rating that was saved; view-only mode skips both
		 * dialogs.
		 */
		private void onRatingSaved(int rating, String referralText) {
				if (isViewOnly) {
						// In view only mode, just finish after saving
						finish();
						return;
				}

				if (rating > lowRatingThreshold) {
						showSuccessDialog(referralText);
				} else {
						showLowRatingDialog();
				}
		}

		private String getRatingMessage() {
				return getUserName() + " عزیز ";
		}

		/**
		 * The main button only dismisses the prompt and opens the keyboard; the link skips the
		 * review and saves the rating as it is.
		 */
		private void showReviewDialog(boolean isEmpty) {
				reviewDialog = new InfoDialogBuilder(this)
						.setCancelable(true)
						.setTitle("نوشتن نظر برای متخصص ")
						.setIcon(R.drawable.ic_reviews)
						.setButtonText("نوشتن نظر")
						.setButtonCallback(this::onWriteReviewClick)
						.setMessage("با نوشتن نظر، از این متخصص حمایت کنید و به افزایش درآمد او کمک کنید.");
				reviewDialog.setShowClose(false);

				reviewDialog.setLinkCallback(this::onSkipReviewClick)
						.setLinkText("باشه بعداً");
				reviewDialog.show();

		}

		/**
		 * Shows the current rating with a save button and a cancel link; cancel finishes without
		 * saving.
		 */
		private void showSaveRateDialog() {
				ratingDialog = new InfoDialogBuilder(this)
						.setCancelable(true)
						.setShowClose(false)
						.setRating(rating)
						.setTitle("امتیاز شما به این متخصص")
						.setButtonText("ذخیره و ادمه")
						.setButtonCallback(this::onSaveRateConfirm)
						.setLinkCallback(this::onSaveRateCancel)
						.setLinkText("انصراف");

				ratingDialog.show();
		}

		/**
		 * Not cancelable, so it closes only through its OK button, which also shares the referral
		 * text, or through its close icon; both finish the activity.
		 */
		private void showSuccessDialog(String referralText) {
				successDialog = new Dialog(this, R.style.AlertDialogCustomInfo); //Set the style of the dialog
				successDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				successDialog.setContentView(R.layout.my_cus_alert_dialog_info_with_one_btn); //Set your own layout
				successDialog.setCancelable(false); //Set if the user should be able to dismiss dialog by touching
				// outside of it
				Objects.requireNonNull(successDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //Set a transparent background

				successDialog.findViewById(R.id.btn_ok).setOnClickListener(v11 -> onSuccessDialogOk(referralText, v11));
				successDialog.findViewById(R.id.ivClose).setOnClickListener(this::onSuccessDialogClose);
				((TextView) successDialog.findViewById(R.id.tv_title)).setText(getRatingMessage());
				successDialog.show();


		}

		/**
		 * Both the button and any dismissal finish the activity, so every way out of this dialog
		 * leaves the screen.
		 */
		private void showLowRatingDialog() {
				new InfoDialogBuilder(this)
						.setShowClose(false)
						.setIcon(R.drawable.ic_sad)
						.setTitle(getRatingMessage())
						.setMessage("از اینکه تجربه خوبی از دریافت خدمات نداشتید، متاسفیم.\nامیدواریم در سفارش‌های بعدی، رضایت شما را جلب کنیم.")
						.setButtonCallback(this::finishOnConfirm)
						.setDismissCallback(this::finishOnCancel)
						.setButtonText("بستن")
						.show();
		}

		/**
		 * Reads provider fields that onCreate fills by calling readExtras before this.
		 */
		private void bindRatingData() {
				loadProviderImage(binding.roundedImage);
				binding.dateText.setText(providerName);
				binding.statusText.setText(subserviceName);
				binding.priceText.setText(getUserName() + " عزیز چه امتیازی به کیفیت خدمات " + providerName + " می دهید؟");
		}

		/**
		 * Acts only when the box is visible, mirroring expandCommentBox, and rotates the arrow
		 * back.
		 */
		private void collapseCommentBox() {
				if (binding.containerTwo.getVisibility() == View.VISIBLE) {
						expandAnimator.collapse(binding.containerTwo);
						expandAnimator.rotate(0, 180, binding.avatarImage, R.drawable.ic_arrow_down_layout);
				}
		}

		/**
		 * Focus comes first so the forced soft keyboard attaches to the comment field.
		 */
		private void showKeyboard() {
				binding.inputField.requestFocus();
				InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}

		/**
		 * Logs provider, booking, rating, comment and source as one dash-joined string, using the
		 * word empty when no comment was typed. For example, provider 12, booking 34, rating 5 and
		 * source s give RatingActivity-12-34-5-empty-s. It then closes any review prompt, resets
		 * the stored rate-booking data and shows the result dialog.
		 */
		public void onSaveRateSuccess(SaveRatePOJO responseModel) {

				// log the saved review
				String comment = binding.inputField.getText().toString();
				if (comment.isEmpty()) {
						comment = "empty";
				}
				String subTitle = providerId + "-" + bookingId + "-" + rating + "-" + comment +
						"-" + source;

				Bundle params = new Bundle();
				params.putString("DATA", RatingActivity.class.getSimpleName() + "-" + subTitle);
				AppUtils.trackEvent(mContext, "save_review", "pzvux", params,
						RatingActivity.class.getSimpleName() + "-" + subTitle);

				// reviewDialog stays null when the save came straight from submit without a review
				// prompt.
				if (reviewDialog != null) {
						reviewDialog.dismiss();
				}
				Const.saveRateBookingData(this, "0", "");
				AppUtils.noop(mContext, "SuccessSaveRateDialog");

				if (!(responseModel.data != null && responseModel.data.equals("1"))) {
						onRatingSaved(rating, responseModel.customer_referral_text);
				} else {
						onRatingSaved(rating, responseModel.customer_referral_text);
				}

		}

		/**
		 * View-only path: fetches the saved rating for bookingId, using the retry UI as the
		 * loading indicator, and passes the response to applyRatingQuestions.
		 */
		public void loadRatingQuestions() {
				new ServerRequest<>(mContext, Const.requestRatingQuestions(mContext, bookingId))
						.showLoading(retryUi)
						.setOnSuccess(this::onRatingQuesResponse)
						.call();
		}

		/**
		 * Only acts when a rating string exists. A non-empty comment expands the box and refills
		 * the input before the bar is set. The rating must parse as an integer, or parseInt
		 * throws.
		 */
		public void applyRatingQuestions(RatingQuesPOJO ratingQuesPOJO) {
				if (ratingQuesPOJO.data.rating != null && !ratingQuesPOJO.data.rating.isEmpty()) {

						if (ratingQuesPOJO.data.comment != null && !ratingQuesPOJO.data.comment.equals("")) {
								expandCommentBox();
								binding.inputField.setText(ratingQuesPOJO.data.comment);

						}
						binding.ratingBar.setRating(Integer.parseInt(ratingQuesPOJO.data.rating));
						for (int i = 0; i < ratingQuesPOJO.data.option.size(); i++) {
								if (ratingQuesPOJO.data.option.get(i).isChecked == 1) {

								}
						}

				}
		}

		/**
		 * Sends the current rating, the typed comment and source; the response reaches
		 * onSaveRateSuccess through onSaveRateResponse.
		 */
		public void saveRate() {

				String message = binding.inputField.getText().toString();
				new ServerRequest<>(mContext,
						Const.requestSaveRate(mContext, providerId, bookingId, rating + "",
								message, source))
						.showLoading()
						.setOnSuccess(this::onSaveRateResponse)
						.call();
		}

		/**
		 * An unset rating or empty source shows an OK dialog and stops. Otherwise, a good rating
		 * with an empty comment shows the review prompt first, and every other case saves
		 * directly.
		 */
		public void btSubmitClick() {
				if (rating == 0 || source.equals("")) {
						AppUtils.buildOkDialog(mContext, getString(R.string.please_select_reting), null);
						AppUtils.noop(mContext, "SelectRateDialog");
						return;
				}

				if (rating > lowRatingThreshold && binding.inputField.getText().toString().equals("")) {
						showReviewDialog(true);
				} else {
						saveRate();
				}
		}

		/**
		 * Order matters: binding comes before the retry UI and listeners, and readExtras runs
		 * before bindRatingData reads provider data. Without the STAR extra, the retry UI goes
		 * straight to loaded mode.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);
				retryUi = new ResponseRetryUi(binding.relativeContainer);
				readExtras();
				setupViews();

				// Check if we are in view mode
				Bundle extras = getIntent().getExtras();
				if (extras != null && extras.getString("STAR", null) != null) {
						isViewOnly = true;
						loadRatingQuestions();
				} else {
						retryUi.loadedMode();
				}

				bindRatingData();
		}

		@Override
		protected void onResume() {
				super.onResume();
				AppUtils.noop(this, "RatingActivity");
		}

		@Override
		protected void onStop() {
				super.onStop();
				// Stops the rating bar animation while the screen is hidden.
				binding.ratingBar.disableAnimation();
		}

		private void onRatingQuesResponse(Object pojoObj, Response responseObj) {
				applyRatingQuestions((RatingQuesPOJO) pojoObj);
		}

}
