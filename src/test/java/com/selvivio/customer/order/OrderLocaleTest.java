package com.selvivio.customer.order;

import static com.selvivio.customer.order.OrderTest.choose;
import static com.selvivio.customer.order.OrderTest.description;
import static com.selvivio.customer.order.OrderTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.UserDetailPOJO;
import com.selvivio.customer.utils.Const;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.backend.Backend;
import stubs.host.Host;
import stubs.host.HostApplication;
import ui.search.LocaleSearchView;

@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class OrderLocaleTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = HostApplication.standIns.backend;
        UserDetailPOJO.Data user = new UserDetailPOJO.Data();
        user.id = "7";
        user.token = "abcdefghijklmnopqrstuvwxyz012345";
        Const.saveLoggedInUser(RuntimeEnvironment.getApplication(), user);
        Const.saveBookingCityId(RuntimeEnvironment.getApplication(), "1");
        Const.loadBaseUrl(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        HostApplication.standIns.stop();
        backend.stop();
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        if (type.isInstance(view)) return Collections.singletonList(type.cast(view));
        List<T> found = new ArrayList<>();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    @Test
    public void typedLocaleIsSuggestedPickedAndSentWithTheOrder() {
        OrderActivity activity = OrderTest.openForm();
        choose(activity, "معمولی");
        next(activity);
        choose(activity, "یک");
        description(activity).setText("طبقه سوم");
        next(activity);
        choose(activity, "فردا");
        choose(activity, "۸ تا ۱۲");

        LocaleSearchView locale = find(activity.getWindow().getDecorView(), LocaleSearchView.class).get(0);
        ((EditText) locale.findViewById(R.id.editText)).setText("ولن");
        ShadowLooper.idleMainLooper();
        PopupWindow suggestions = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(suggestions.isShowing());
        List<TextView> rows = find(suggestions.getContentView(), TextView.class);
        assertEquals(1, rows.size());
        assertEquals("ولنجک", rows.get(0).getText().toString());
        ((View) rows.get(0).getParent()).performClick();
        ShadowLooper.idleMainLooper();

        next(activity);
        assertTrue(Host.texts(activity).contains("ولنجک"));
        next(activity);
        JsonArray bookings = backend.data().getAsJsonArray("bookings");
        JsonObject booking = bookings.get(bookings.size() - 1).getAsJsonObject();
        assertEquals("l2", booking.get("locale_id").getAsString());
        assertEquals("ولنجک", booking.get("address").getAsString());
    }
}
