/*
 * Shows a provider's profile page in a WebView and lets the customer call, chat with or accept
 * that provider for a booking. onCreate reads the intent extras, loads the profile URL built from
 * provider id, name and booking id, and sets which buttons show from the booking status and the
 * SHOW_CONTACT_WAY flag. Accepting opens a confirmation dialog, and confirming sends status
 * Const.levelFive through ServerRequest. On success the booking id is stored in BookingPrefs and
 * the activity finishes with RESULT_OK. A chat screen that returns RESULT_OK hides the accept
 * button.
 */
package com.selvivio.customer.activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.chat.ChatBoxActivity;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;

import java.util.Objects;

import retrofit2.Response;

public class VisitCardActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTilte;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.lytChat)
    LinearLayout lytChat;
    @BindView(R.id.btAccept)
    ConstraintLayout btAccept;
    @BindView(R.id.llButons)
    ConstraintLayout llButons;
    @BindView(R.id.lytCall)
    LinearLayout lytCall;
    String providerId;
    String providerName, providerPhone, bookingStatus, bookingId, roomId;
    boolean showContactWay = true;
    /**
     * The chat screen is started with this code, and onActivityResult checks it, so the two must
     * stay equal.
     */
    private final int requestCode = 13 ;
    String cardUrl = "";

    /**
     * Its constructor shows the progress bar, so each loadWebUrl call shows the spinner until
     * onPageFinished hides it.
     */
    public class VisitCardWebClient extends WebViewClient {
        ProgressBar progressBar;

        VisitCardWebClient(ProgressBar progressBar2) {
            this.progressBar = progressBar2;
            progressBar2.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // Loading the link here and returning true keeps every navigation inside this WebView
            // instead of handing it to another app.
            webView.loadUrl(str);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            this.progressBar.setVisibility(View.GONE);
        }
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }


    public void sendAcceptRequest(String status, String proId, String bookingId) {
        // Asks the server to change the booking to the given status, passing two empty trailing
        // arguments. A loading indicator is shown while it runs, and only a successful response is
        // routed on, to onServerSuccess.
        new ServerRequest<>(this.mContext, Const.requestChangeBookingStatus(this.mContext, proId, bookingId, status, "", "")).showLoading().setOnSuccess((response, retrofitData) -> VisitCardActivity.this.onServerSuccess(response, retrofitData)).call();
    }

    private void onServerSuccess(Object o, Response retrofitData) {
        // The response body is cast to GeneralPOJO, but onBookingAccepted does not read its
        // contents.
        onBookingAccepted((GeneralPOJO)o);
    }

    public void onBookingAccepted(GeneralPOJO generalPOJO) {
        // Remembers the accepted booking under Const.selectedRequestKey. setResult(-1) then
        // reports RESULT_OK to the caller before the activity closes.
        new BookingPrefs(this.mContext).putString(Const.selectedRequestKey, this.bookingId);
        setResult(-1);
        finish();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK. The result must also come from the chat started with requestCode 13.
        // Only then is the accept button hidden.
        if (i2 == -1 && i == this.requestCode) {
            this.btAccept.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated before any bound view, starting with tvTilte, is used below.
        super.inflateLayout(R.layout.activity_visit_card);
        this.providerId = getIntent().getStringExtra("PRO_ID");
        this.providerName = getIntent().getStringExtra("PRO_FULL_NAME");
        this.providerPhone = getIntent().getStringExtra("PRO_PHONE");
        this.bookingStatus = getIntent().getStringExtra("BOOKING_STATUS");
        this.bookingId = getIntent().getStringExtra("BOOKING_ID");
        this.roomId = getIntent().getStringExtra("ROOM_ID");
        // The contact buttons show unless the caller passes false explicitly.
        this.showContactWay = getIntent().getBooleanExtra("SHOW_CONTACT_WAY", true);
        this.tvTilte.setText(this.providerName);
        loadWebUrl(Const.buildProviderProfileUrl(this.providerId, this.providerName, this.bookingId));
        this.lytCall.setOnClickListener(view -> this.onCallClick(view));
        this.lytChat.setOnClickListener(view -> this.onChatClick(view));
        this.btAccept.setOnClickListener(view -> this.onAcceptClick(view));
        // BOOKING_STATUS must be present, because a missing extra leaves bookingStatus null and
        // this call throws. The accept button is shown only for status Const.levelFifteen.
        if (this.bookingStatus.equals(Const.levelFifteen)) {
            this.btAccept.setVisibility(View.VISIBLE);
        }
        // Status Const.levelEight or a false SHOW_CONTACT_WAY hides both the button row and the
        // call button, whatever the accept check above decided.
        if (this.bookingStatus.equals(Const.levelEight) || !this.showContactWay) {
            llButons.setVisibility(View.GONE);
            lytCall.setVisibility(View.GONE);
        }
    }

    private void onCallClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        bundle.putString("PROVIDER_ID", this.providerId);
        // Logs the call as an analytics event. Its label joins the stored sub-service text and the
        // provider id with Const.dashSeparator. Then the dialer opens with providerPhone.
        AppUtils.trackEvent(this.mContext, "quote_call_pro", "etmyn", bundle, tinyDB.getString(Const.selectedSubServiceTextKey) + Const.dashSeparator + this.providerId);
        AppUtils.dialPhone(this.mContext, this.providerPhone);
    }

    private void onChatClick(View view) {
        // Started for a result, so that a RESULT_OK return can hide the accept button in
        // onActivityResult.
        startActivityForResult(new Intent(this, ChatBoxActivity.class).putExtra("ROOM_ID", this.roomId), this.requestCode);
    }

    private void onAcceptClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("SUB_SERVICE", tinyDB.getString(Const.selectedSubServiceTextKey));
        bundle.putString("PROVIDER_ID", this.providerId);
        // Logs the same sub-service and provider data as the call event before asking for
        // confirmation, so the event fires even if the user then cancels.
        AppUtils.trackEvent(this.mContext, "quote_call_accept", "xcpgd", bundle, tinyDB.getString(Const.selectedSubServiceTextKey) + Const.dashSeparator + this.providerId);
        showAcceptDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "VisitCardActivity");
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void loadWebUrl(String str) {
        Log.d("VisitCardUrl", str);
        // -1 is WebSettings.LOAD_DEFAULT, which lets the WebView use its normal cache rules.
        this.webView.getSettings().setCacheMode(-1);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // A new client is set on each call, which also shows the progress bar again for this load.
        this.webView.setWebViewClient(new VisitCardWebClient(this.pb));
        Glide.with(this.webView).asBitmap().load(str).preload();
        this.webView.loadUrl(str);
    }

    @TargetApi(19)
    public void showAcceptDialog() {
        AppUtils.noop(this.mContext, "AcceptQuoteDialogInVisitCard");
        Dialog dialog = new Dialog(this.mContext, R.style.CustomDialog);
        // 1 is Window.FEATURE_NO_TITLE. Android requires it to be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.custom_accept_dialog);
        // Back presses and outside taps cannot close the dialog, so only its two buttons dismiss
        // it.
        dialog.setCancelable(false);
        // A transparent background lets the custom layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.tvInformation)).setText("\u0622\u06cc\u0627 " + this.providerName + " \u0631\u0627 \u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u06a9\u0627\u0631\u062a\u0627\u0646 \u0627\u0646\u062a\u062e\u0627\u0628 \u0645\u06cc \u06a9\u0646\u06cc\u062f\u061f ");
        dialog.findViewById(R.id.btAccept).setOnClickListener(view -> this.onAcceptConfirm(dialog, view));
        dialog.findViewById(R.id.buttonclose).setOnClickListener(view -> onDialogCancel(dialog, view));
        dialog.show();
    }

    private void onAcceptConfirm(Dialog dialog, View view) {
        dialog.dismiss();
        // The dialog is dismissed before the request starts, so the request's loading indicator is
        // not shown under it.
        sendAcceptRequest(Const.levelFive, this.providerId, this.bookingId);
    }

    private static void onDialogCancel(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
