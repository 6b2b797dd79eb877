/*
 * Runs a four-step booking form (details, schedule, address, finish) inside the lyt_booking
 * container, with the title and the progressSteps bar following the current step at 25, 50, 75 and
 * 100. onCreate picks a request id and loadRequestDetail fetches it: the id is either the
 * sub-service param left by a deep link, or the booking id from the intent or storage.
 * applyRequestDetail then either opens the first step or, when the redirect-schedule flag is set,
 * stacks all four. Back presses and the back icon either step back one fragment or end the booking
 * through cancelBooking, which finishes with RESULT_CANCELED only after the server accepts the
 * stop.
 */
package com.selvivio.customer.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.fragments.AddressFragment;
import com.selvivio.customer.fragments.DetailsFragment;
import com.selvivio.customer.fragments.FinishFragment;
import com.selvivio.customer.fragments.ScheduleFragment;
import com.selvivio.customer.pojoclasses.RequestDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.ErrorHighlighter;

import java.util.Objects;

public class ServiceBookingActivity extends BaseActivity {

    public String serviceId;
    final String defaultValue = "0";
    ErrorHighlighter progressAnimator;
    /**
     * Id sent with the stop-booking request; it comes from the intent extra, falling back to the
     * stored selected sub-service.
     */
    String bookingId;
    /**
     * Shared duration passed to each progress animation, so every step change animates at the same
     * speed.
     */
    int progressDuration = 300;
    @BindView(R.id.tv_title)
    TextView tvTilte;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.progress_steps)
    ProgressBar progressSteps;

    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_service_booking);
        // A missing extra becomes "0", so serviceId is never null after this.
        serviceId = getIntent().getStringExtra(Const.recommendationServicesKey);
        if (serviceId == null) {
            serviceId = "0";
        }
        progressAnimator = new ErrorHighlighter();
        String selectedMainService = tinyDB.getString(Const.selectedMainServiceKey);
        bookingId = getIntent().getStringExtra(Const.intentSubServiceIdKey);
        if (bookingId == null) {
            bookingId = tinyDB.getString(Const.selectedSubServiceKey);
        }
        tvTilte.setText(tinyDB.getString(Const.selectedSubServiceTextKey).toUpperCase());
        ivBack.setImageResource(R.drawable.x);
        // This replaces the sub-service title set just above, so the details title is what shows
        // while the detail loads.
        tvTilte.setText(getString(R.string.user_request_details));
        String deepLink = Const.getFormDeepLink(mContext);
        // A pending form deep link, which the splash screen sets to "1", takes precedence over
        // bookingId. The flag is reset to Const.zeroCode before loading, so a later open of this
        // screen uses the normal id.
        if (!deepLink.isEmpty() && !deepLink.equals(Const.zeroCode)) {
            String code = Const.getSubServiceParam(mContext);
            Const.setFormDeepLink(mContext, Const.zeroCode);
            loadRequestDetail(code);
        } else {
            loadRequestDetail(bookingId);
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.trackEvent(mContext, "new_ServiceBooking_subService_load", "usqsz", bundle2, tinyDB.getString(Const.selectedSubServiceTextKey));
        // Starts the bar at the details step's 25 before any fragment is shown.
        progressAnimator.animateProgress(progressSteps, 25, progressDuration);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "ServiceBookingActivity");
    }

    public void loadRequestDetail(String bookingType) {
        new ServerRequest<RequestDetailPOJO>(mContext, Const.requestServiceDetailsTemp(mContext, bookingType)).showLoading().setOnSuccess((data, err) -> {
            applyRequestDetail(data);
        }).call();
    }

    public void applyRequestDetail(RequestDetailPOJO data) {
        // The detail is stored in Const before any step fragment is added.
        Const.saveServiceDetail(mContext, data.data);
        // With the redirect flag set, the flag is cleared and all four steps are added in order,
        // so the stack runs details, schedule, address, finish and the bar ends at 100. Otherwise
        // earlier entries are reset and only the details step opens.
        if (Const.isRedirectSchedule(ServiceBookingActivity.this)) {
            Const.setIsRedirectSchedule(ServiceBookingActivity.this, false);
            showDetailsStep();
            showScheduleStep();
            showAddressStep();
            showFinishStep();
        } else {
            Const.resetUserEntry(mContext);
            showDetailsStep();
        }
    }

    @OnClick(R.id.ivBack)
    public void ivBackClick() {
        Bundle bundle = new Bundle();
        bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.trackEvent(mContext, "form_close_btn_click", "tsmix", bundle, tinyDB.getString(Const.selectedSubServiceTextKey));
        showCloseBookingDialog();
    }

    /**
     * The close icon and this dialog each log their own event. Continue only dismisses; Stop logs
     * an accept event and asks the server to stop the booking.
     */
    public void showCloseBookingDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.trackEvent(mContext, "form_stop_booking", "kjhdp", bundle, tinyDB.getString(Const.selectedSubServiceTextKey));
        AppUtils.noop(mContext, "CloseBookingDialog");
        Dialog dialog = new Dialog(mContext, R.style.AppTheme_BottomSheetDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_close_booking);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.btContinue).setOnClickListener(w -> {
            dialog.dismiss();
        });
        dialog.findViewById(R.id.btnStop).setOnClickListener(w -> {
            dialog.dismiss();
            AppUtils.trackEvent(mContext, "form_stop_booking_accept", "wstap", bundle, tinyDB.getString(Const.selectedSubServiceTextKey));
            cancelBooking();
        });
        dialog.show();
    }

    private void cancelBooking() {
        // The activity finishes only from the success callback, so it stays on the form if the
        // stop request does not succeed.
        new ServerRequest<>(mContext, Const.requestStopBooking(mContext, bookingId)).showLoading().setOnSuccess((data, response) -> {
            finishWithCancel();
        }).call();
    }

    public void finishWithCancel() {
        // Stored fragment data is cleared before the result is set and the screen closes.
        Const.clearAllFragData(this);
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    public void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.lyt_main), msg, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        // The cast assumes the snackbar's view sits in a FrameLayout; its gravity is set to TOP so
        // the message appears at the top rather than the bottom.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        ViewCompat.setLayoutDirection(view, ViewCompat.LAYOUT_DIRECTION_RTL);
        params.gravity = Gravity.TOP;
        view.setLayoutParams(params);
        snackbar.show();
    }

    public void handleBackNavigation() {
        // With exactly one back-stack entry, or none, backing out stops the booking instead of
        // popping. Example: with finish on top, the pop is queued and moveToAddressStep restores
        // the address title and 75.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            cancelBooking();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            AppUtils.hideKeyboard(mContext, getCurrentFocus());
            getSupportFragmentManager().popBackStack();
            // The pop runs later, so lyt_booking still holds the step being left; the step before
            // it gets its title and progress back.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.lyt_booking);
            if (fragment instanceof FinishFragment) {
                moveToAddressStep();
            }
            if (fragment instanceof AddressFragment) {
                moveToScheduleStep();
            }
            if (fragment instanceof ScheduleFragment) {
                moveToDetailsStep();
            }
        } else {
            cancelBooking();
        }
    }

    public void showDetailsStep() {
        AppUtils.hideKeyboard(mContext, getCurrentFocus());
        // Each show method adds a fragment to lyt_booking and then applies that step's title and
        // progress through the matching moveTo method.
        AppUtils.addFragment(this, new DetailsFragment(), R.id.lyt_booking);
        moveToDetailsStep();
    }

    /**
     * The moveTo methods change only the title and the bar, without touching fragments, so
     * handleBackNavigation can reuse them after a pop.
     */
    public void moveToDetailsStep() {
        tvTilte.setText(getString(R.string.user_request_details));
        progressAnimator.animateProgress(progressSteps, 25, progressDuration);
    }

    public void showScheduleStep() {
        AppUtils.hideKeyboard(mContext, getCurrentFocus());
        AppUtils.addFragment(this, new ScheduleFragment(), R.id.lyt_booking);
        moveToScheduleStep();
    }

    public void moveToScheduleStep() {
        tvTilte.setText(getString(R.string.user_notify_booking));
        progressAnimator.animateProgress(progressSteps, 50, progressDuration);
    }

    public void showAddressStep() {
        AppUtils.hideKeyboard(mContext, getCurrentFocus());
        AppUtils.addFragment(this, new AddressFragment(), R.id.lyt_booking);
        moveToAddressStep();
    }

    public void moveToAddressStep() {
        tvTilte.setText(getString(R.string.user_select_address));
        progressAnimator.animateProgress(progressSteps, 75, progressDuration);
    }

    public void showFinishStep() {
        // The finish step has an empty title, and moveToFinishStep sets none, so the title must be
        // cleared here.
        tvTilte.setText("");
        AppUtils.hideKeyboard(mContext, getCurrentFocus());
        AppUtils.addFragment(this, new FinishFragment(), R.id.lyt_booking);
        moveToFinishStep();
    }

    public void moveToFinishStep() {
        progressAnimator.animateProgress(progressSteps, 100, progressDuration);
    }

}
