package com.lormevan.consumer.wizardplus.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseNavActivityTest {

    // WizardPageResponse: one content widget, a title_subtitle_cta (TitleSubtitleWidgetData's title).
    private static final String HOME = "{\"content_widgets\":[{\"type\":\"title_subtitle_cta\",\"id\":5,"
            + "\"data\":{\"title\":\"Your membership\"}}]}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    private BaseNavActivity openFromPush() throws Exception {
        HomeActivityV2 home = AppStart.push("https://www.stays.example/wizard-plus");
        return AppStart.open(BaseNavActivity.class, AppStart.started(home, BaseNavActivity.class));
    }

    private static boolean shows(BaseNavActivity page, String text) {
        return !Drawer.findWhole(Drawer.layout(page), text).isEmpty();
    }

    /** A membership push opens the membership pages, which show the member home the API gives. */
    @Test
    public void aMembershipPushShowsTheMemberHome() throws Exception {
        api.respond("/api/wizard_home", HOME);
        BaseNavActivity page = openFromPush();

        assertNotNull(api.await("/api/wizard_home"));
        assertTrue(LocalApi.until(() -> shows(page, "Your membership")));
        assertEquals(View.GONE, page.findViewById(R.id.loading_retry_container).getVisibility());
    }

    /** A member home the API cannot give offers Retry, which asks again and shows the home. */
    @Test
    public void aMemberHomeTheApiCannotGiveOffersRetry() throws Exception {
        BaseNavActivity page = openFromPush();
        assertNotNull(api.await("/api/wizard_home"));
        View retry = page.findViewById(R.id.retry);
        assertTrue(LocalApi.until(() -> retry.getVisibility() == View.VISIBLE));

        api.respond("/api/wizard_home", HOME);
        retry.performClick();
        assertTrue(LocalApi.until(() -> shows(page, "Your membership")));
        assertEquals(2, api.requests.stream().filter(r -> r.path.equals("/api/wizard_home")).count());
    }
}
