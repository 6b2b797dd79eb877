/*
 * Shows a screen where the customer rates a provider for one booking, using provider and booking
 * details read from the launching intent. onCreate binds the views, initViews fills the header and
 * builds the star row, then requestRatingQuestions posts a request on EventBus. The reply arrives
 * in getRatingQuesRasult, which restores any earlier rating, comment and checked options. Picking
 * a star runs onRatingSelected, which sets selectedRating and ratingType and shapes the form.
 * btSubmitClick then posts the rating, and getGiveRatingResult shows the server message and leaves
 * the screen from the dialog callback.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selvivio.customer.adapters.RatingBarAdapter;
import com.selvivio.customer.adapters.ReviewsAdapter;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;
import com.makeramen.roundedimageview.RoundedImageView;

import app.helpers.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RatingActivityTemp extends BaseActivity {

    @BindView(2131231914)
    TextView tvTitle;

    @BindView(2131231872)
    TextView tvQues;

    @BindView(2131231612)
    ConstraintLayout saveCommentTitle;

    @BindView(2131231578)
    RecyclerView recyclerView;

    @BindView(2131231072)
    EditText etReview;

    @BindView(2131231594)
    LinearLayout root;

    @BindView(2131231626)
    NestedScrollView scrollView;

    @BindView(2131231261)
    RoundedImageView ivProfile;

    @BindView(2131231863)
    TextView tvName;

    @BindView(2131231898)
    TextView tvService;

    @BindView(2131231606)
    RecyclerView rvRating;

    @BindView(2131231366)
    LinearLayout llReview;

    @BindView(2131230860)
    Button btSubmit;

    @BindView(2131231885)
    TextView tvRatingText;

    @BindView(2131231613)
    TextView saveItemCount;

    @BindView(2131231884)
    TextView tvRateTitle;

    /**
     * Latest data from the rating-questions reply; null until getRatingQuesRasult has run.
     */
    RatingQuesPOJO.Data ratingData;
    /**
     * All three start empty. initViews replaces providerId and bookingId from the intent, and
     * getStringExtra gives null for an absent extra. ratingType stays empty until a star is
     * chosen, and btSubmitClick checks for that.
     */
    String providerId = "", bookingId = "", ratingType = "";
    /**
     * 0 means no star has been chosen yet. onRatingSelected sets it to 1–5, and
     * getGiveRatingResult reads it to decide on the app review prompt.
     */
    public int selectedRating = 0;
    @BindView(2131231233)
    ImageView ivBack;

    /**
     * Created in initViews. getRatingQuesRasult calls setRating on it, so initViews must have run
     * before that reply is handled.
     */
    RatingBarAdapter ratingBarAdapter;

    /**
     * Shows the number of chosen options against a fixed limit of three; for example, count 2
     * gives the text 2/3.
     */
    private void updateItemCount(int count){
        saveItemCount.setText(count+"/3");
    }
    /**
     * Routes through runOnUiThread so callers on any thread can update the counter; view changes
     * must run on the main thread.
     */
    public void updateItemCountOnUiThread(final int count) {
        runOnUiThread(() -> updateItemCount(count));
    }

    /**
     * Shows the options-limit string in a dialog with no close callback, so the screen stays open.
     */
    public void showSelectionLimitMessage() {
        AppUtils.showMessageDialog(mContext, getString(R.string.review_options_limit), null);
    }

    /**
     * Dialog callback used in getGiveRatingResult when the server accepts the rating; it leaves
     * the screen through onBackPressed. The error callback below does the same.
     */
    private void onSuccessDialogClosed(DialogInterface dialogInterface, int i) {
        onBackPressed();
    }

    private void onErrorDialogClosed(DialogInterface dialogInterface, int i) {
        onBackPressed();
    }

    private void onReviewOptionSelected(String selectedOption){

    }

    public interface ReviewSelectListener{
        void onSelect(String review);
    }

    public void onReviewCleared(){

    }

    /**
     * Callback from RatingBarAdapter with a 0-based star position. It reveals the submit button,
     * moves focus to the comment box, stores the 1-based rating, sets the label and picks the form
     * layout.
     */
    private void onRatingSelected(int position){
        btSubmit.setVisibility(View.VISIBLE);
        etReview.setFocusableInTouchMode(true);
        etReview.requestFocus();
        // Converts to 1-based; for example, position 3 gives 4 and the good label. A position
        // outside 0–4 leaves the label unchanged because no case matches.
        selectedRating = position + 1;
        switch(selectedRating){
            case 1:
                tvRatingText.setText(getString(R.string.very_bad));
                break;
            case 2:
                tvRatingText.setText(getString(R.string.bad));
                break;
            case 3:
                tvRatingText.setText(getString(R.string.average));
                break;
            case 4:
                tvRatingText.setText(getString(R.string.good));
                break;
            case 5:
                tvRatingText.setText(getString(R.string.excellent));
                break;
        }
        // Positions 3 and 4 (four or five stars) set ratingType to ONE_STATUS_CODE and show the
        // option list with its counter header. Lower ratings use twoStatusCode, hide the options
        // and instead ask for a suggestion that quotes the provider name from tvName. Both paths
        // show the review area and the question text.
        if (position >= 3) {
            ratingType = Const.ONE_STATUS_CODE;
            recyclerView.setVisibility(View.VISIBLE);
            saveCommentTitle.setVisibility(View.VISIBLE);
            llReview.setVisibility(View.VISIBLE);
            tvQues.setVisibility(View.VISIBLE);
            tvQues.setText("از کدام مورد رضایت داشتید؟");
        } else {
            ratingType = Const.twoStatusCode;
            recyclerView.setVisibility(View.GONE);
            saveCommentTitle.setVisibility(View.GONE);
            llReview.setVisibility(View.VISIBLE);
            tvQues.setVisibility(View.VISIBLE);
            tvQues.setText("پیشنهاد شما برای بهبود نحوه خدمت رسانی " + tvName.getText() + " چیست؟");
        }
    }

    @OnClick(2131230860)
    public void btSubmitClick() {
        // A rating is sent only after onRatingSelected has set both selectedRating and ratingType.
        // The request carries the provider, booking, rating as text, typed comment and ratingType;
        // otherwise the user is asked to choose a rating.
        if(selectedRating != 0 && !ratingType.equals("")) {
            EventBus.getDefault().post(new Events.RequestRegisterRate(mContext, Const.getRegisterRateParams(mContext, providerId, bookingId, "" + selectedRating, etReview.getText().toString(), ratingType)));
        }
        else {
            AppUtils.showMessageDialog(mContext, getString(R.string.please_select_reting), null);
            AppUtils.noop(mContext,"SelectRateDialog");
        }
    }

    @Subscribe
    public void getGiveRatingResult(Events.GetBasicData getBasicData) {
        // Clears the stored rate-booking data with 0 and an empty string before the result is
        // checked, so this happens on success and failure alike.
        Const.saveRateBookingData(this, "0", "");
        AppUtils.noop(mContext,"SuccessSaveRateDialog");
        // Only a data value of exactly 1 counts as success; null or anything else goes to the
        // error branch. Both branches show the server message and close the screen from the dialog
        // callback.
        if(getBasicData.getData().data != null && getBasicData.getData().data.equals("1")) {
            AppUtils.showMessageDialog(mContext, getBasicData.getData().mesg, (dialogInterface, i) -> onSuccessDialogClosed(dialogInterface, i));
            // The app review prompt appears only for a five-star rating, and only while the stored
            // flag is null, empty or 0. Setting the flag to 1 before showing the prompt keeps it
            // from appearing again on later ratings.
            if(selectedRating == 5 && (Const.getAppReviewShown(RatingActivityTemp.this) == null || Const.getAppReviewShown(RatingActivityTemp.this).isEmpty() || Const.getAppReviewShown(RatingActivityTemp.this).equals("0"))) {
                Const.setAppReviewShown(this, "1");
                AppUtils.showAppReviewDialog(RatingActivityTemp.this);
            }
        }
        else {
            AppUtils.showMessageDialog(mContext, getBasicData.getData().mesg, (dialogInterface, i) -> onErrorDialogClosed(dialogInterface, i));
        }
    }

    @Subscribe
    public void getRatingQuesRasult(Events.GetRatingQuesData getRatingData) {
        // Stores the reply, then lays the answer options out with a FlexboxLayoutManager and an
        // adapter that reports each pick to onReviewOptionSelected.
        ratingData = getRatingData.getData().data;

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        layoutManager.setAlignItems(0);
        recyclerView.setLayoutManager(layoutManager);

        ReviewsAdapter reviewsAdapter = new ReviewsAdapter(mContext, ratingData.option, selectedOption -> onReviewOptionSelected(selectedOption));

        // A non-empty rating means the booking was rated before, so the comment, stars and checked
        // options are restored. The rating must be numeric text; for example, "4" selects star
        // position 3.
        if(ratingData.rating != null && !ratingData.rating.isEmpty()) {
            etReview.setText(ratingData.comment);
            int count = 0;
            ratingBarAdapter.setRating(Integer.parseInt(ratingData.rating) - 1);
            // Options with isChecked equal to 1 are preselected in the adapter and counted, so two
            // checked options give the counter 2/3.
            for(int i = 0; i < ratingData.option.size(); i++) {
                if(ratingData.option.get(i).isChecked == 1) {
                    reviewsAdapter.addSelectedAnswer(ratingData.option.get(i).answer);
                    count++;
                }
            }
            saveItemCount.setText(count+"/3");
        }
        recyclerView.setAdapter(reviewsAdapter);
        // The scroll view is revealed only after the adapter is set, whether or not earlier data
        // was restored.
        scrollView.setVisibility(View.VISIBLE);
        AppUtils.onContentLoaded(root);
    }

    @OnClick(2131231233)
    public void ivBackClick() {
        onBackPressed();
    }

    /**
     * Asks for the questions for bookingId, so initViews must have set bookingId first; the answer
     * comes back to getRatingQuesRasult.
     */
    public void requestRatingQuestions(){
        EventBus.getDefault().post(new Events.RequestRatingQues(mContext, Const.getRatingQuesParams(mContext, bookingId)));
    }

    public interface RatingSelectListener{
        void onSelect(int position);
    }

    @SuppressLint("SetTextI18n")
    public void initViews(){
        recyclerView.setVisibility(View.GONE);
        ivBack.setImageResource(R.drawable.ic_back_arrow);
        // Extras under the Const keys are read when the provider id key is present. Otherwise the
        // same values are read under fixed literal keys.
        if(getIntent().getExtras() != null && getIntent().getStringExtra(Const.intentProIdKey) != null) {
            providerId = getIntent().getStringExtra(Const.intentProIdKey);
            bookingId = getIntent().getStringExtra(Const.intentRequestIdExtraKey);
            tvName.setText(getIntent().getStringExtra(Const.intentProNameKey));
            tvService.setText(getString(R.string.service) + " : " + getIntent().getStringExtra(Const.intentSubserviceKey));
            AppUtils.loadImage(mContext, Const.webrootUrl + getIntent().getStringExtra(Const.intentProImageKey), ivProfile, R.drawable.ic_handyman_gray);
        }
        else {
            providerId = getIntent().getStringExtra("PROVIDER_ID");
            bookingId = getIntent().getStringExtra("BOOKING_ID");
            tvName.setText(getIntent().getStringExtra("PROVIDER_NAME"));
            tvService.setText(getString(R.string.service) + " : " + getIntent().getStringExtra("SUBSERVICE_NAME"));
            AppUtils.loadImage(mContext, Const.webrootUrl + getIntent().getStringExtra("PROVIDER_IMAGE"), ivProfile, R.drawable.ic_handyman_gray);
        }

        AppUtils.setupEditText(etReview);

        // Built after tvName is filled above, so the prompt combines the stored first name with
        // the provider name.
        tvRateTitle.setText(Const.getFirstName(RatingActivityTemp.this) + " عزیز چه امتیازی به کیفیت خدمات " + tvName.getText() + " می دهید؟");

        // Each star tap arrives as a position and goes to onRatingSelected; the star row is laid
        // out horizontally.
        ratingBarAdapter = new RatingBarAdapter(mContext, position -> onRatingSelected(position));
        rvRating.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvRating.setAdapter(ratingBarAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_rating_temp);

        tvTitle.setText(getString(R.string.save_rating));

        // initViews must come before requestRatingQuestions because it sets bookingId for the
        // request and creates ratingBarAdapter for the reply handler.
        initViews();
        requestRatingQuestions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this,"RatingActivity");
        // registerEventBus here and unregisterEventBus in onStop are paired calls, so each resume
        // after a stop registers again.
        registerEventBus();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }
}
