package com.selvivio.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selvivio.customer.R;
import com.selvivio.customer.activities.PreRequestChartData;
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

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OrderTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        // As the splash screen does when the app starts.
        Const.loadBaseUrl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    /** The price chart of sub-service 17, and the order form that its button opens. */
    private OrderActivity openForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreRequestChartData.class)
                .putExtra(Const.intentSubServiceIdKey, "17");
        PreRequestChartData chart = Robolectric.buildActivity(PreRequestChartData.class, intent).setup().get();
        View next = chart.findViewById(R.id.linearLayout2);
        Host.runUntil(() -> next.getVisibility() == View.VISIBLE);
        assertTrue(Host.texts(chart).contains("نظافت آپارتمان"));
        next.performClick();
        Intent order = Host.nextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class, order).setup().get();
        Host.runUntil(() -> Host.texts(activity).contains("نوع نظافت"));
        return activity;
    }

    @Test
    public void chartOpensTheOrderFormOfItsSubService() {
        OrderActivity activity = openForm();
        assertEquals("17", backend.received("requestDetailV3").get(0).params.get("subservice_id"));
        assertTrue(Host.texts(activity).contains("کامل"));
    }
}
