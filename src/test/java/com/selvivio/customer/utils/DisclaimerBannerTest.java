/*
 * Checks the disclaimer banner view under Robolectric. A POJO with an HTML title, an empty
 * description and a URL target is shown on a bare activity, its rows and tap are checked, and then
 * the same banner is shown again with null.
 */
package com.selvivio.customer.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.DisclaimerBannerPOJO;
import com.selvivio.customer.pojoclasses.TargetPOJO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerBannerTest {

    @Test
    public void bannerShowsItsTextHidesWhatIsMissingAndATapOpensItsTarget() {
        // A started activity is needed because the tap below starts the target's intent through
        // it; the banner is built with a null attribute set.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisclaimerBanner banner = new DisclaimerBanner(activity, null);
        DisclaimerBannerPOJO pojo = new DisclaimerBannerPOJO();
        pojo.title = "<b>توجه</b>";
        // An empty description, not only a null one, is expected to hide the description row.
        pojo.description = "";
        pojo.target = new TargetPOJO();
        pojo.target.type = "url";
        pojo.target.data = "https://blog.example/safety";

        banner.show(pojo, activity);

        // The title comes back without the bold tags, so show renders it as HTML rather than as
        // plain text.
        assertEquals("توجه", ((TextView) banner.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, banner.findViewById(R.id.description).getVisibility());
        // No icon is set on the POJO, so the icon view is expected to be gone too.
        assertEquals(View.GONE, banner.findViewById(R.id.icon).getVisibility());
        banner.findViewById(R.id.content).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://blog.example/safety", opened.getDataString());

        // Passing null hides the whole banner, not just its rows, so the same method clears it.
        banner.show(null, activity);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
