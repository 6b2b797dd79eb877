/*
 * Lets the user choose between receiving quotes and receiving providers, and stores the choice in
 * tinyDB under Const.RECEIVE_TYPE. onCreate selects quotes and schedules a go-home dialog after
 * Const.REDIRECT_DELAY; onDestroy cancels that callback. btContinueClick reads the stored choice
 * back to pick an option label. Between onResume and onStop the activity receives saved-booking
 * results from EventBus and shows a success or failure message. The listener of each of these
 * dialogs calls navigateToHome, which clears the task and opens HomeActivity.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.BasicPOJO;
import app.helpers.AppUtils;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.Events;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class ProviderOptionActivity extends BaseActivity {

    @BindView(R.id.llQuotes) LinearLayout llQuotes;
    @BindView(R.id.llProviders) LinearLayout llProviders;
    @BindView(R.id.tvTilte) TextView tvTilte;



    // shows the go-home dialog after a delay
    Handler handler = new Handler();
    /**
     * Kept in a field so that onDestroy can remove this exact callback; a newly built lambda would
     * not match it.
     */
    Runnable dialogRunnable = () -> showNavigateHomeDialog();

    private void onSavedDialogOk(DialogInterface dialog, int which) {
        navigateToHome();
    }
    private void onFailedDialogOk(DialogInterface dialog, int which) {
        navigateToHome();
    }

    private void showNavigateHomeDialog() {
        AppUtils.showMessageDialog(mContext, getString(R.string.go_home_message), (dialog,
                                                                     which)
                -> onHomeDialogClick(dialog, which));
    }
    private void onHomeDialogClick(DialogInterface dialog, int which) {
        navigateToHome();
    }
    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task, so pressing
     * back on the home screen does not return here. The type and request-id extras are sent as
     * empty strings.
     */
    public void navigateToHome(){
        Intent intent = new Intent(mContext, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(Const.intentTypeKey,"");
        intent.putExtra(Const.intentReqIdKey,"");
        startActivity(intent);
        finish();
        AppUtils.applyForwardTransition(mContext);
    }
    @OnClick public void btContinueClick() {

        // Const.RECEIVE_QUOTES is the receiver of equals, so a missing stored value gives false
        // and falls through to "Provider_Select" instead of throwing.
        if (Const.RECEIVE_QUOTES.equals(tinyDB.getString(Const.RECEIVE_TYPE))){
            selectOption("Quotes_Select");
        }
        else {
            selectOption("Provider_Select");
        }
    }
    @Subscribe
    public void getReqBookingResult(Events.GetSavedBookingResult result) {
        // requireNonNull makes a result with no data throw NullPointerException. A response equal
        // to Const.ONE_STATUS_CODE counts as saved; any other value shows the server's mesg text.
        if (Objects.requireNonNull(result.getData()).response.equals(Const.ONE_STATUS_CODE)) {
            AppUtils.showMessageDialog(mContext, getString(R.string.booking_saved_message), (dialog, which) -> onSavedDialogOk(dialog, which));
        }
        else {
            AppUtils.showMessageDialog(mContext, Objects.requireNonNull(result.getData()).mesg, (dialog, which) -> onFailedDialogOk(dialog, which));
        }
    }
    @OnClick public void ivBackClick(){
        onBackPressed();
    }
    @OnClick public void ivInfoClick(){
        showInfoDialog();
    }
    /**
     * The tapped option gets custom_gray_bg and the other option gets custom_darkgray_border_fill.
     * RECEIVE_TYPE follows the tap, and btContinueClick reads it later.
     */
    @OnClick public void llProvidersClick() {
        llQuotes.setBackgroundResource(R.drawable.custom_darkgray_border_fill);
        llProviders.setBackgroundResource(R.drawable.custom_gray_bg);
        tinyDB.putString(Const.RECEIVE_TYPE,Const.RECEIVE_PROVIDERS);
        String receiveType=Const.SELECT_PROVIDERS;
    }
    /**
     * The mirror image of llProvidersClick: the backgrounds are swapped and RECEIVE_QUOTES is
     * stored.
     */
    @OnClick public void llQuotesClick() {
        llQuotes.setBackgroundResource(R.drawable.custom_gray_bg);
        llProviders.setBackgroundResource(R.drawable.custom_darkgray_border_fill);
        tinyDB.putString(Const.RECEIVE_TYPE,Const.RECEIVE_QUOTES);
        String receiveType=Const.SELECT_QUOTES;
    }

    public void selectOption(String selectedOption){

    }

    @SuppressLint("NewApi")
    public void showInfoDialog(){

        final Dialog dialog = new Dialog(mContext,R.style.AlertDialogCustomInfo);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_provider_option_info);
        dialog.setCancelable(true);
        // The transparent window background replaces the default dialog frame, so only the
        // layout's own drawing shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));

        TextView tvTitle=dialog.findViewById(R.id.tvTitle);
        TextView tvMsg=dialog.findViewById(R.id.tvMsg);

        tvTitle.setText(AppUtils.stripHtml(tinyDB.getString(Const.PROVIDER_OPTION_INFO_TITLE)));
        tvMsg.setText(AppUtils.stripHtml(tinyDB.getString(Const.PROVIDER_OPTION_INFO_MESSAGE)));

        View ivCancel=dialog.findViewById(R.id.ivCancel);

        ivCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    // basics
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_provider_option);

        tvTilte.setText(getString(R.string.provider_option_title));

        String additRequest = getIntent().getStringExtra("ADDITIONAL_DESC");

        Const.loadBaseUrl(mContext);

        // Called directly so the screen starts in the quotes state. This overwrites any
        // RECEIVE_TYPE stored earlier with RECEIVE_QUOTES.
        llQuotesClick();

        // The Handler was created on the main thread, so the dialog appears on that thread after
        // REDIRECT_DELAY milliseconds unless onDestroy removes the callback first.
        handler.postDelayed(dialogRunnable,
                Const.REDIRECT_DELAY);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(dialogRunnable);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "ProviderOptionActivity");
        // Registration lasts from onResume to onStop, so results posted while the screen is
        // stopped do not reach getReqBookingResult.
        registerEventBus();
    }
    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }
}
