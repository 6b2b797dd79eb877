package com.selvivio.customer.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.chat.ChatListFragment;
import com.selvivio.customer.fragments.HomeFragment;
import com.selvivio.customer.fragments.ProfileFragment;
import com.selvivio.customer.fragments.RequestsFragment;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.TabPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;

import app.helpers.AppUtils;
import app.helpers.InfoDialogBuilder;
import app.ui.StoreUpdater;

import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

/**
 * The main screen: the tab host that the splash, login and booking screens return to. Each tab is
 * a fragment made once by createTab and then shown (resumed) or hidden (paused), so a tab's
 * onResume runs when the user comes back to it.
 */
public class HomeActivity extends BaseActivity implements ProfileFragment.OnFragmentInteractionListener {
    public static final int TAB_HOME = 0;
    public static final int TAB_REQUESTS = 1;
    public static final int TAB_CHAT = 2;
    public static final int TAB_PROFILE = 3;

    private final int[] tabViews = {R.id.tabHome, R.id.tabRequests, R.id.tabChat, R.id.tabProfile};
    private int currentTab = -1;
    private TextView tvRequestsCount;
    private TextView tvChatCount;
    private TextView tvNotificationCount;

    private final BroadcastReceiver notificationCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBadge(tvNotificationCount, Const.getUnreadNotificationCount(mContext));
        }
    };

    /**
     * The fragment of each tab; a tab without a case here stays on the current one.
     */
    protected Fragment createTab(int tab) {
        switch (tab) {
            case TAB_HOME:
                return new HomeFragment();
            case TAB_REQUESTS:
                return new RequestsFragment();
            case TAB_CHAT:
                ChatListFragment chat = new ChatListFragment();
                Bundle arguments = new Bundle();
                arguments.putBoolean("FROM_NOTIFY", Const.chatKey.equals(getIntent().getStringExtra(Const.intentTypeKey)));
                chat.readArguments(arguments);
                return chat;
            case TAB_PROFILE:
                return new ProfileFragment();
            default:
                return null;
        }
    }

    public void showTab(int tab) {
        if (tab == currentTab) return;
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag("tab" + tab);
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment current = fm.findFragmentByTag("tab" + currentTab);
        // The tab left is paused while still shown and the tab shown is resumed, as the push SDK's
        // fragment tracking (which skips hidden fragments) expects.
        if (current != null) transaction.setMaxLifecycle(current, Lifecycle.State.STARTED).hide(current);
        if (fragment == null) {
            fragment = createTab(tab);
            if (fragment == null) return;
            transaction.add(R.id.container, fragment, "tab" + tab);
        } else {
            transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
        // A tab link can come while the order form covers this screen, after its state was saved.
        transaction.commitNowAllowingStateLoss();
        currentTab = tab;
        for (int i = 0; i < tabViews.length; i++) {
            findViewById(tabViews[i]).setSelected(i == tab);
        }
    }

    /**
     * The profile tab read the inbox: the badges follow the stored unread count and the backend.
     */
    @Override
    public void refresh() {
        showBadge(tvNotificationCount, Const.getUnreadNotificationCount(mContext));
        fetchCounts();
    }

    /**
     * A link of type "tab" (DeepLinkHandler) names the tab to show.
     */
    @Subscribe
    public void onTabLink(TabPOJO target) {
        if (Const.homeTab.equals(target.tab)) showTab(TAB_HOME);
        else if (Const.profileTab.equals(target.tab)) showTab(TAB_PROFILE);
    }

    public void llRequestsClick() {
        showTab(TAB_REQUESTS);
    }

    /**
     * Asks the backend for the open requests and unread chats and shows them on the tab badges.
     */
    public void fetchCounts() {
        new ServerRequest<GeneralPOJO>(mContext, Const.requestBookingCount(mContext))
                .setOnSuccess(this::onCountsLoaded)
                .call();
    }

    private void onCountsLoaded(GeneralPOJO counts, Response response) {
        showBadge(tvRequestsCount, counts.data);
        showBadge(tvChatCount, String.valueOf(counts.unReadChatCount));
    }

    private void showBadge(TextView badge, String count) {
        boolean none = count == null || count.isEmpty() || count.equals(Const.nilCode);
        badge.setVisibility(none ? View.GONE : View.VISIBLE);
        badge.setText(count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_home);
        tvRequestsCount = findViewById(R.id.tvRequestsCount);
        tvChatCount = findViewById(R.id.tvChatCount);
        tvNotificationCount = findViewById(R.id.tvNotificationCount);
        for (int i = 0; i < tabViews.length; i++) {
            int tab = i;
            findViewById(tabViews[i]).setOnClickListener(v -> showTab(tab));
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationCountReceiver,
                new IntentFilter(Const.unreadNotificationCountKey));
        registerEventBus();
        showTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt("currentTab", TAB_HOME));
        openFromExtras();
        showUpdatePrompt();
        fetchCounts();
        showBadge(tvNotificationCount, Const.getUnreadNotificationCount(mContext));
    }

    /**
     * A form link (the sub-service the splash saved), a booking link or a sub-service notification
     * opens that sub-service's price chart; a booking left for "my requests" (the redirect flag) or
     * a notification about a request opens the requests tab, which opens that request's open (status
     * 0, 5, 15) or closed (8) detail; a chat notification opens the chat tab,
     * which opens its room, and a saved profile (type "3" without a request) returns to the profile
     * tab. Otherwise a pending rating (Const.saveRateBookingData, "bookingId-providerId") opens its
     * pre-rating screen.
     */
    private void openFromExtras() {
        String type = getIntent().getStringExtra(Const.intentTypeKey);
        String subServiceId = getIntent().getStringExtra(Const.intentSubServiceIdKey);
        String requestId = getIntent().getStringExtra(Const.intentReqIdKey);
        if (Const.oneCode.equals(getIntent().getStringExtra("GOOGLE_DEEP_LINK"))) {
            startActivity(new Intent(mContext, PreRequestChartData.class));
        } else if (("go_booking".equals(type) || Const.subServiceKey.equals(type)) && subServiceId != null && !subServiceId.isEmpty()) {
            startActivity(new Intent(mContext, PreRequestChartData.class).putExtra(Const.intentSubServiceIdKey, subServiceId));
        } else if (Const.oneCode.equals(Const.getRedirectMyBooking(mContext))) {
            Const.saveRedirectMyBooking(mContext, Const.nilCode);
            llRequestsClick();
        } else if (Const.chatKey.equals(type)) {
            showTab(TAB_CHAT);
        } else if (requestId != null && !requestId.isEmpty()) {
            String status = getIntent().getStringExtra(Const.intentReqIdStatusKey);
            boolean open = "0".equals(status) || "5".equals(status) || "15".equals(status);
            if (open || "8".equals(status)) {
                tinyDB.putString(Const.selectedRequestKey, requestId);
                Const.saveGoBookingDetail(mContext, open ? "open" : "close");
            }
            llRequestsClick();
        } else if (Const.threeStatusCode.equals(type)) {
            showTab(TAB_PROFILE);
        } else if (Const.oneCode.equals(Const.getRateBooking(mContext))) {
            String[] rate = Const.getRateBookingDataParts(mContext);
            Const.saveRateBookingData(mContext, Const.nilCode, "");
            startActivity(new Intent(mContext, PreRatingActivity.class)
                    .putExtra("BOOKING_ID", rate[0]).putExtra("PROVIDER_ID", rate.length > 1 ? rate[1] : "")
                    .putExtra("PROVIDER_NAME", ""));
        }
    }

    /**
     * What's new, once per launch (the splash resets the flag), when the version kept from the
     * backend is above the installed one; a forced update can't be dismissed.
     */
    private void showUpdatePrompt() {
        if (tinyDB.getBoolean(Const.isUpdateShownKey) || !isNewer(Const.getAppVersion(mContext), AppUtils.getAppVersionName(mContext))) return;
        tinyDB.putBoolean(Const.isUpdateShownKey, true);
        boolean force = Const.isAppUpdatedForce(mContext);
        new InfoDialogBuilder(this).setTitle("نسخه جدید").setMessage(Const.getWhatsNew(mContext))
                .setButtonText("به‌روزرسانی").setCancelable(!force).setShowClose(!force)
                .setButtonCallback(() -> new StoreUpdater(getPackageName(), "customer").openStore("Bazaar", this))
                .show();
    }

    /** Compares number by number, so "1.10" is above "1.9". */
    private static boolean isNewer(String version, String installed) {
        String[] a = version.split("\\D+"), b = installed.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int diff = Long.compare(part(a, i), part(b, i));
            if (diff != 0) return diff > 0;
        }
        return false;
    }

    private static long part(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Long.parseLong(parts[i]) : 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentTab", currentTab);
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationCountReceiver);
        unregisterEventBus();
        super.onDestroy();
    }
}
