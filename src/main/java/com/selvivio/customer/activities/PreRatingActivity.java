/*
 * Screen shown before the full rating that offers three paths: go on to RatingActivity, tell the
 * server the work will happen later, or say no, which loads a list of options from the server.
 * Options are inflated as single-choice rows, and a free-text comment sits under the separate
 * uploadsInput radio. The chosen option title and the comment are held in fields that also decide
 * whether the submit footer is enabled. Submitting posts both to the server and, on a "1"
 * response, hands over to ProNotCameActivity with a message chosen by whether one of the first two
 * options was picked.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.PresentPreviewPOJO;
import com.selvivio.customer.pojoclasses.SavePresentPreviewPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.databinding.OrderDetailsBinding;
import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import app.helpers.ErrorHighlighter;
import app.helpers.InfoDialogBuilder;

import java.util.ArrayList;

import retrofit2.Response;

public class PreRatingActivity extends ProviderInfoActivity {

    OrderDetailsBinding binding;
    ErrorHighlighter fadeHelper;
    /**
     * Filled by renderOptions in display order, so a row's list index equals the numeric tag on
     * its view; selectOptionByTag relies on that index to set lowRating.
     */
    ArrayList<OptionRow> optionRows = new ArrayList<>();
    /**
     * A tag no option row ever carries, because rows are tagged with their index, so selecting it
     * unchecks every row.
     */
    final private String notSelectedTag = "not_selected";
    /**
     * Both start empty; updateSubmitButton and submit treat an empty pair as nothing to send.
     */
    String selectedOption = "", comment = "";
    /**
     * True only while one of the first two option rows is selected; it picks the message shown
     * after a successful save.
     */
    private boolean lowRating = false;

    /**
     * One inflated option row, with its radio and the option title that is sent to the server when
     * that row is chosen.
     */
    class OptionRow {
        View rowView;
        AppCompatRadioButton radioButton;
        String title;

    }

    /**
     * Two-state tint, grey when unchecked and blue when checked; a new list is built on each call,
     * one for each radio tinted.
     */
    private ColorStateList createCheckTint() {
        final int[][] states = new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}};
        final int[] colors = new int[]{Color.parseColor("#444444"), Color.parseColor("#009FD9")};
        return new ColorStateList(states, colors);
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PreRatingActivity.this, R.layout.activity_pre_rating);
        fadeHelper = new ErrorHighlighter();
        // Runs after the binding is set, because the overridden readExtras writes the provider
        // name and image into it.
        readExtras();
        setupViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "preRatingActivity");
    }

    @Override
    protected void readExtras() {
        // The parent's readExtras runs first, and the header is bound afterwards from the
        // inherited provider fields.
        super.readExtras();
        bindHeader();
    }

    private void bindHeader() {
        binding.subtitleText.setText(providerName);
        loadProviderImage(binding.uploadImageInput);
    }

    private void setupViews() {
        binding.toolbar.titleText.setText("ثبت نظر");
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);

        binding.bottomLayout.setSmoothScrollingEnabled(true);

        setupCommentField();

        binding.footerLayout.setOnClickListener(this::onSubmitClicked);

        // Must come after setOnClickListener, since that call makes the footer clickable again;
        // with nothing chosen yet, this turns clickability back off and shows the disabled
        // background.
        updateSubmitButton();

        binding.printButton.setOnClickListener(this::onLaterClicked);
        binding.cancelButton.setOnClickListener(this::onNoClicked);
        binding.confirmButton.setOnClickListener(this::onGoToRatingClicked);
        binding.uploadImageInput.setOnClickListener(this::onProfileClicked);
    }

    private void onPreviewResponse(Object res, Response call) {
        PresentPreviewPOJO pojo = (PresentPreviewPOJO) res;
        applyPreview(pojo);
    }

    private void setupCommentField() {
        // The global layout listener fires on every layout pass, including when the keyboard
        // resizes the window, so scrollToComment checks keyboard visibility itself.
        binding.messageInput.getViewTreeObserver().addOnGlobalLayoutListener(this::scrollToComment);
        binding.messageInput.setOnClickListener(this::onCommentClicked);
        binding.messageInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit stores the full text, checks uploadsInput when the text is non-empty
                // and unchecks it when cleared, then refreshes the submit state; once
                // renderOptions has attached its listener, checking that radio also clears any
                // chosen option.
                comment = s.toString();
                boolean isNotEmpty = !comment.equals("");
                binding.uploadsInput.setChecked(isNotEmpty);

                updateSubmitButton();
            }
        });
    }

    private void updateSubmitButton() {
        // Enabled when either a chosen option or a comment exists; for example, option "" and
        // comment "late" give a clickable footer with the normal background. Text stays white in
        // both branches and only the background changes.
        if (selectedOption.equals("") && comment.equals("")) {
            binding.footerLayout.setClickable(false);
            binding.titleText.setBackgroundResource(R.drawable.first_layout_bkg_disabled);
            binding.titleText.setTextColor(Color.WHITE);
        } else {
            binding.footerLayout.setClickable(true);
            binding.titleText.setBackgroundResource(R.drawable.first_layout_bkg);
            binding.titleText.setTextColor(Color.WHITE);
        }
    }

    private void scrollToComment() {
        if (!AppUtils.isKeyboardVisible(binding.messageInput.getRootView())) {
            return;
        }

        // Scrolls bottomLayout to the comment layout's bottom coordinate, so the field stays
        // reachable while the keyboard is open.
        int amount = binding.messageinputLayout.getBottom();
        binding.bottomLayout.scrollTo(0, amount);
    }

    private void onCommentClicked(View view) {
        // Tapping the field checks uploadsInput, which clears any chosen option once its listener
        // is attached.
        binding.uploadsInput.setChecked(true);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSubmitClicked(View view) {
        submit();
    }

    private void onLaterClicked(View view) {
        // The later request has no success handler, and the dialog opens whatever its result. The
        // dialog can't be cancelled, so its button, which closes the screen, is the only way out.
        sendLaterRequest();
        AppUtils.trackEvent(mContext, "pre_rating_later", "lknsd", null, "بعدا");

        InfoDialogBuilder dialogBuilder = new InfoDialogBuilder(this);
        dialogBuilder.setCancelable(false).setTitle(Const.getFirstName(this) + " عزیز ")
                .setMessage("لطفا بعد از مراجعه متخصص و انجام شدن کارتان، برای ثبت نظر اقدام کنید.")
                .setButtonCallback(this::closeScreen)
                .setButtonText("باشه");
        dialogBuilder.show();
    }

    private void closeScreen() {
        finish();
    }


    private void onNoClicked(View view) {
        AppUtils.trackEvent(mContext, "pre_rating_no", "bnppa", null, "خیر");

        // Options are fetched only while no rows exist, so repeated taps don't request them again.
        // An empty reply leaves the list empty, and the next tap then fetches again.
        if (optionRows.size() == 0) {
            fetchPreview();
        }
    }

    private void onGoToRatingClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("FROM-TO", PreRatingActivity.class.getSimpleName()+"-"+RatingActivity.class.getSimpleName());
        AppUtils.trackEvent(mContext, "go_pre_rating_from", "nlojc", bundle, PreRatingActivity.class.getSimpleName()+"-"+RatingActivity.class.getSimpleName());
        // Forwards the provider and booking fields to RatingActivity, then finishes so that back
        // doesn't return here.
        startActivity(new Intent(PreRatingActivity.this, RatingActivity.class)
                .putExtra("PROVIDER_ID", providerId).putExtra("BOOKING_ID", bookingId)
                .putExtra("PROVIDER_NAME", providerName).putExtra("SUBSERVICE_NAME", subserviceName).putExtra("PROVIDER_IMAGE", providerImage));
        finish();
    }

    private void onProfileClicked(View view) {
        // The page title and profile URL are written to BookingPrefs under the web keys; the
        // intent itself carries no extras.
        BookingPrefs prefs = new BookingPrefs(PreRatingActivity.this);
        prefs.putString(Const.webTitleKey,"پروفایل");
        prefs.putString(Const.webLinkKey,Const.buildProviderProfileUrl(providerId,providerName,bookingId));
        startActivity(new Intent(PreRatingActivity.this, WebViewActivity.class));
    }

    private void renderOptions(ArrayList<PresentPreviewPOJO.Option> options) {
        // A null or empty list leaves the screen unchanged: no rows, no uploadsInput listener and
        // no footer animation.
        if (options == null || options.size() == 0) {
            return;
        }

        LayoutInflater inflater = getLayoutInflater();
        binding.hiddenLayout.removeAllViews();

        for (int i = 0; i < options.size(); i++) {
            PresentPreviewPOJO.Option option = options.get(i);
            OptionRow optionRow = new OptionRow();
            optionRow.rowView = inflater.inflate(R.layout.item_option, null, false);
            optionRow.title = option.title;

            optionRow.radioButton = optionRow.rowView.findViewById(R.id.radioButton);
            // The radio itself isn't clickable, so every tap lands on the row, whose listener
            // selects by tag.
            optionRow.radioButton.setClickable(false);
            // The tag is the row index as a string, e.g. "0", "1", "2"; rows "0" and "1" later
            // count as low ratings.
            optionRow.rowView.setTag("" + i);
            optionRow.rowView.setOnClickListener(this::onOptionClicked);

            TextView text2 = optionRow.rowView.findViewById(R.id.text2);
            text2.setText(option.title);

            tintRadio(optionRow.radioButton);

            binding.hiddenLayout.addView(optionRow.rowView);

            optionRows.add(optionRow);
        }

        tintRadio(binding.uploadsInput);

        if (binding.headerLayout.getVisibility() != View.VISIBLE) {
            fadeHelper.fadeIn(binding.headerLayout);
        }

        // Attached only after rows exist, so setChecked calls from typing before then run no
        // selection logic.
        binding.uploadsInput.setOnCheckedChangeListener((buttonView, isChecked) -> onOtherCheckedChanged(buttonView, isChecked));

        // Fades the footer to full opacity once options are shown.
        binding.footerLayout.animate().alpha(1.0f);
    }

    private void onOptionClicked(View view) {
        String tag = view.getTag().toString();
        selectOptionByTag(tag);
    }

    private void tintRadio(AppCompatRadioButton radio) {
        radio.setSupportButtonTintList(createCheckTint());
    }

    private void onOtherCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking uploadsInput selects a tag that matches no row, so all rows are unchecked and
        // selectedOption is cleared. Unchecking does nothing here, because selectOptionByTag
        // unchecks that radio itself when a row is picked.
        String tag = notSelectedTag;
        if (isChecked) {
            lowRating = false;
            selectOptionByTag(tag);
        }
    }

    private void selectOptionByTag(String tag) {
        // Resets first, so an unmatched tag leaves nothing chosen and lowRating false. For
        // example, tag "1" checks the second row, stores its title, sets lowRating (1 < 2) and
        // unchecks uploadsInput, while tag "2" leaves lowRating false.
        selectedOption = "";
        lowRating = false;
        for (int i = 0; i < optionRows.size(); i++) {
            OptionRow optionRow = optionRows.get(i);
            if (optionRow.rowView.getTag().equals(tag)) {
                optionRow.radioButton.setChecked(true);
                selectedOption = optionRow.title;
                if (i < 2) {
                    lowRating = true;
                }
                binding.uploadsInput.setChecked(false);
            } else {
                optionRow.radioButton.setChecked(false);
            }
        }

        updateSubmitButton();
    }

    private void fetchPreview() {
        Context context = mContext;
        // Shows a loading UI and renders the returned options on success; no failure handler is
        // set here.
        new ServerRequest<>(context, Const.requestPresentPreview(context, providerId))
                .showLoading()
                .setOnSuccess(this::onPreviewResponse)
                .call();
    }

    private void submit() {
        // Matches the disabled-footer condition, so nothing is sent when both values are empty.
        if (comment.equals("") && selectedOption.equals("")) {
            return;
        }
        Context context = mContext;
        // Sends the comment and the option title together, and either one may be empty.
        new ServerRequest<>(context, Const.requestSavePresentReview(context, bookingId, comment, selectedOption))
                .showLoading()
                .setOnSuccess(this::onSaveResponse)
                .call();
    }

    private void sendLaterRequest() {
        // No loading UI and no success callback, so the result isn't used.
        new ServerRequest<>(PreRatingActivity.this, Const.requestProComingLater(mContext, bookingId)).call();
    }

    private void onSaveResponse(Object res, Response call) {
        SavePresentPreviewPOJO pojo = (SavePresentPreviewPOJO) res;
        handleSaveResult(pojo);
    }

    public void handleSaveResult(SavePresentPreviewPOJO pojo) {
        // Builds an analytics label; for example, provider 12, booking 34, an empty comment and
        // option "A" give "PreRatingActivity-12-34-empty-A".
        String allData = (!comment.isEmpty() ? comment : "empty") + "-" + selectedOption;
        String whoAmI = providerId + "-" + bookingId + "-" + allData;
        whoAmI = PreRatingActivity.class.getSimpleName() +"-"+ whoAmI;
        Bundle bundle = new Bundle();
        bundle.putString("DATA", whoAmI);
        AppUtils.trackEvent(mContext, "save_review", "pzvux", bundle, whoAmI);


        // Only a "1" response leaves the screen, and any other value keeps the user here with
        // their input. A comment-only save always has lowRating false.
        if (pojo.response.equals("1")) {
            if (!lowRating) {
                String desc = "از وقتی که گذاشتید متشکریم. امیدواریم برای سفارش\u200cهای بعدی\u200cتان، در خدمت شما باشیم.";
                showNotCameScreen(desc);
            } else {
                String desc = "از اینکه سفارش شما به دلیل عدم رسیدگی متخصص انجام نشد، متاسفیم. برای جلوگیری از تکرار این موارد، تذکرات لازم به ایشان داده می شود.";
                showNotCameScreen(desc);
            }

        }
    }

    /**
     * Passes the greeting, the message and a fixed title to ProNotCameActivity, then finishes so
     * that the flow doesn't return here.
     */
    private void showNotCameScreen(String desc) {
        String name = Const.getFirstName(this) + " عزیز ";
        startActivity(new Intent(this, ProNotCameActivity.class)
                .putExtra("name", name)
                .putExtra("desc", desc)
                .putExtra("title", "نظرسنجی"));
        finish();
    }

    public void applyPreview(PresentPreviewPOJO pojo) {
        // Expects pojo.data to be present; renderOptions itself handles a null or empty options
        // list.
        renderOptions(pojo.data.options);
    }

}
