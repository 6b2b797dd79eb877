package com.selvivio.customer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.DeepLinkHandler;
import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class HomeActivityTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    private void addBooking(String status, int unreadChat) {
        JsonObject booking = new JsonObject();
        booking.addProperty("id", String.valueOf(backend.data().getAsJsonArray("bookings").size() + 1));
        booking.addProperty("customer_id", "7");
        booking.addProperty("provider_id", "3");
        booking.addProperty("status", status);
        booking.addProperty("unread_chat", unreadChat);
        booking.addProperty("rating", "5");
        backend.data().getAsJsonArray("bookings").add(booking);
    }

    /** The program's start with a saved city: the splash screen, then the home screen it opens. */
    private HomeActivity startHome() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = Host.nextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void bookingAndOrderLinksOpenTheSubServicePriceChart() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("myappkhedcust://booking?subId=22"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup();
        Intent chart = Host.nextStartedActivity();
        assertEquals(PreRequestChartData.class.getName(), chart.getComponent().getClassName());
        assertEquals("22", chart.getStringExtra(Const.intentSubServiceIdKey));

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/order/A100"))).setup();
        Robolectric.buildActivity(HomeActivity.class, Host.nextStartedActivity()).setup();
        assertEquals(PreRequestChartData.class.getName(), Host.nextStartedActivity().getComponent().getClassName());
        assertEquals("17", Const.getSubServiceParam(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aTabLinkShowsThatTab() {
        HomeActivity home = startHome();
        new DeepLinkHandler(home).handleUri(Uri.parse("myappkhedcust://link?type=tab&data=profile"));
        assertTrue(home.findViewById(R.id.tabProfile).isSelected());

        new DeepLinkHandler(home).handleUri(Uri.parse("myappkhedcust://link?type=tab&data=home"));
        assertTrue(home.findViewById(R.id.tabHome).isSelected());
    }

    @Test
    public void tabBadgesShowOpenRequestsAndUnreadChats() {
        addBooking("open", 2);
        addBooking("closed", 0);
        HomeActivity home = startHome();
        TextView requests = home.findViewById(R.id.tvRequestsCount);
        TextView chats = home.findViewById(R.id.tvChatCount);
        Host.runUntil(() -> requests.getVisibility() == View.VISIBLE);

        assertEquals("1", requests.getText().toString());
        assertEquals("2", chats.getText().toString());
        assertEquals("7", backend.received("bookingCount").get(0).params.get("customer_id"));
    }
}
