/*
 * Startup screen that logs the app open, fixes the language, scrolls a two-image background and
 * requests the splash data from the server. On success, applySplashData stores the returned
 * settings, registers push and may show a server-described dialog. Every path out of it, including
 * each dialog button and any exception, ends in routeFromIntent, which picks the next screen from
 * the launch link or notification extras. It leaves through openHomeOrIntro or applyDeepLink,
 * which open HomeActivity only when a booking city id is stored and IntroActivity otherwise. A
 * failed splash request pauses the background and shows a retry row that repeats the request.
 */
package com.selvivio.customer.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.DeepLinkInfoPOJO;
import com.selvivio.customer.pojoclasses.SplashPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.G;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import app.helpers.DynamicDialog;

import logging.ErrorLogger;
import push.PushRegistrar;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {
    PushRegistrar pushRegistrar;
    @BindView(R.id.ivBackground1)
    ImageView backgroundOne;
    @BindView(R.id.ivBackground2)
    ImageView backgroundTwo;
    @BindView(R.id.lyt_redo)
    LinearLayout lytRedo;
    private ValueAnimator backgroundAnimator;
    String notificationType = "";
    /**
     * Launch targets filled by routeFromIntent and forwarded to HomeActivity as extras; they stay
     * empty unless the launch carried a booking link or extras.
     */
    String startTarget = "", serviceExtra = "", requestExtra = "", subServiceId = "";
    String extraTwo = "";
    List<String> pendingItems = new ArrayList<>();
    boolean isFirstLaunch = false;
    boolean isLaunchHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_splash);
        pushRegistrar = new PushRegistrar();
        Const.loadBaseUrl(this);
        Uri intent = getIntent().getData();
        // Opens from a link on the shop host are tagged with their source in the open event; all
        // other opens log the event without a bundle.
        if (intent != null && intent.getHost() != null && intent.getHost().equals("shop.example")) {
            String source = "SiteOrderDeepLink";
            Bundle bundle = new Bundle();
            bundle.putString("COME_FROM", source);
            AppUtils.trackEvent(this, "open_app_splash", "slxkg", bundle, source);
        } else {
            AppUtils.trackEvent(this, "open_app_splash", "slxkg", null, "");
        }
        // Each launch resets the update-shown flag and stores and applies Const.langPersian.
        tinyDB.putBoolean(Const.isUpdateShownKey, false);
        tinyDB.putString(Const.selectedLanguageKey, Const.langPersian);
        new G().setLanguage(mContext, Const.langPersian);
        backgroundOne.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        backgroundTwo.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The value runs from 1 to 0 over 50 seconds, linearly and endlessly. Each frame moves the
        // first image down by the value times its height and places the second image one height
        // above it. Example: a height of 1000 and a value of 0.5 give 500 and -500.
        backgroundAnimator = ValueAnimator.ofFloat(1, 0);
        backgroundAnimator.setRepeatCount(ValueAnimator.INFINITE);
        backgroundAnimator.setInterpolator(new LinearInterpolator());
        backgroundAnimator.setDuration(50000L);
        backgroundAnimator.addUpdateListener(animation -> {
            float percentage = (float) animation.getAnimatedValue();
            float screenHeight = backgroundOne.getHeight();
            float translate = (percentage * screenHeight);
            backgroundOne.setTranslationY(translate);
            backgroundTwo.setTranslationY(translate - screenHeight);
        });
        backgroundAnimator.start();
        lytRedo.setOnClickListener(this::onRedoClick);
        requestSplashData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "SplashActivity");

    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterEventBus();
    }

    @Override
    protected void onDestroy() {
        backgroundAnimator.removeAllUpdateListeners();
        backgroundAnimator.cancel();
        super.onDestroy();
    }

    private void onRedoClick(View w) {
        // Resumes the animator paused by showConnectionError, hides the retry row and repeats the
        // same request.
        backgroundAnimator.resume();
        lytRedo.setVisibility(View.GONE);
        requestSplashData();
    }

    private void showConnectionError() {
        backgroundAnimator.pause();
        lytRedo.setVisibility(View.VISIBLE);
        Toast.makeText(this, "خطایی در ارتباط با اینترنت بوجود آمده!", Toast.LENGTH_SHORT).show();
    }

    private void requestSplashData() {
        // This request shows no loading dialog. Success goes to applySplashData and failure to
        // showConnectionError, so routing never starts without splash data.
        new ServerRequest<SplashPOJO>(mContext, Const.fetchSplash(mContext)).setOnSuccess((data, err) -> {
            applySplashData(data);
        }).setOnFail((res, err) -> {
            showConnectionError();
        }).call();
    }

    private void onDialogActionOne() {
        routeFromIntent();
    }

    private void onDialogActionTwo() {
        routeFromIntent();
    }

    private void onDialogActionThree() {
        routeFromIntent();
    }

    public void applyDeepLink(DeepLinkInfoPOJO data) {
        // With no data, the link is ignored and normal routing runs. Otherwise the form deep-link
        // flag is set to "1" and the service and sub-service ids are saved; ServiceBookingActivity
        // later reads these to load the linked sub-service.
        if (data.data != null) {
            Const.setFormDeepLink(this, "1");
            Const.saveServiceParam(this, data.data.service_id);
            Const.saveSubServiceParam(this, data.data.subservice_id);
            new BookingPrefs(mContext).save(Const.selectedMainServiceKey, data.data.service_id);
            // HomeActivity gets the GOOGLE_DEEP_LINK extra and a cleared task, so back cannot
            // return to the splash.
            if (!Const.getBookingCityId(this).isEmpty()) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("GOOGLE_DEEP_LINK", "1");
                startActivity(intent);
                finish();
                AppUtils.applyForwardTransition(mContext);
            } else {
                openActivity(IntroActivity.class, false, true);
            }
        } else {
            openHomeOrIntro();
        }
    }

    /**
     * If anything in this block throws, the exception is logged and routing continues.
     */
    public void applySplashData(SplashPOJO data) {
        try {
            // The null checks cover only data. A null dyDialog or rate, or a failing save, throws
            // into the catch, which still routes.
            if (data.data != null) {
                new BookingPrefs(mContext).save(Const.whatsNewKey, data.data.whats_new);
                new BookingPrefs(mContext).save(Const.appVersionKey, data.data.app_version);
            }
            Const.saveSplashData(mContext, data);
            if (data.data != null) {
                Const.setIp(this, data.data.ip);
                pushRegistrar.register(getApplicationContext(), data.data.push_notification_drivers);
            }
            if (Const.isPreUserRegistered(this)) {
                Const.setFirstHomeShown(this, true);
            }
            if (data.data != null) {
                if (!data.data.rate.isEmpty()) {
                    Const.saveRateBookingData(this, "1", data.data.rate);
                } else {
                    Const.saveRateBookingData(this, "0", "");
                }
            }
            SplashPOJO.DyDialog dyDialog = data.dyDialog;
            // The dialog shows only when is_show equals "1", and routing then waits for one of its
            // three callbacks; any other value routes at once.
            if (dyDialog.is_show.equals("1")) {
                new DynamicDialog(this).setCancelCallback(this::onDialogActionOne).setNoCallback(this::onDialogActionTwo).setYesCallback(this::onDialogActionThree).show(dyDialog);
            } else {
                routeFromIntent();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e);
            routeFromIntent();
        }
    }

    public void openHomeOrIntro() {
        // A stored booking city id decides between HomeActivity, opened in a new cleared task with
        // the collected launch extras, and IntroActivity.
        if (!Const.getBookingCityId(this).isEmpty()) {
            Intent intent = new Intent(mContext, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(Const.intentTypeKey, startTarget);
            intent.putExtra(Const.intentReqIdKey, serviceExtra);
            intent.putExtra(Const.intentReqIdStatusKey, requestExtra);
            intent.putExtra(Const.intentSubServiceIdKey, subServiceId);
            intent.putExtra(Const.intentSubServiceNameKey, extraTwo);
            startActivity(intent);
            finish();
            AppUtils.applyForwardTransition(mContext);
        } else {
            openActivity(IntroActivity.class, false, true);
        }
    }

    public void routeFromIntent() {
        Uri intent = getIntent().getData();
        if (intent != null && intent.getHost() != null && intent.getHost().equals("shop.example")) {
            // Example: a link ending in /order/42 gives the code 42. If "order/" is absent,
            // indexOf returns -1 and the code starts at index 5 of the whole link.
            String code = String.valueOf(intent);
            // the order code is the part of the link after "order/"
            code = code.substring(code.indexOf("order/") + 6, code.length());
            // The order lookup runs only with a stored booking city id; without one the user goes
            // to IntroActivity and the code is dropped.
            if (!Const.getBookingCityId(this).isEmpty()) {
                new ServerRequest<DeepLinkInfoPOJO>(mContext, Const.fetchDeepLinkInfo(mContext, code)).setOnSuccess((data, response) -> {
                    applyDeepLink(data);
                }).showLoading().call();
            } else {
                openActivity(IntroActivity.class, false, true);
            }
        } else if (intent != null && intent.getHost() != null && intent.getHost().equals("booking")) {
            // A booking link sets only subServiceId, which is null if the subId query is absent,
            // and the go_booking target for HomeActivity.
            String subId = intent.getQueryParameter("subId");
            this.subServiceId = subId;
            startTarget = "go_booking";
            openHomeOrIntro();
        } else if (getIntent().getExtras() != null) {
            // Any other launch with extras, such as a notification, copies all five forwarded
            // values and logs a seen event tagged with the title extra.
            notificationType = getIntent().getStringExtra(Const.intentTitleKey);
            startTarget = getIntent().getStringExtra(Const.intentTypeKey);
            serviceExtra = getIntent().getStringExtra(Const.intentReqIdKey);
            requestExtra = getIntent().getStringExtra(Const.intentReqIdStatusKey);
            subServiceId = getIntent().getStringExtra(Const.intentSubServiceIdKey);
            extraTwo = getIntent().getStringExtra(Const.intentSubServiceNameKey);
            AppUtils.trackEvent(mContext, "Notification_Seen_n", "pvuup", null, notificationType);
            openHomeOrIntro();
        } else {
            openHomeOrIntro();
        }
    }

}
