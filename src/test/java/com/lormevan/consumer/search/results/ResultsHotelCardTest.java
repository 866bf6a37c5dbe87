package com.lormevan.consumer.search.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;
import com.lormevan.consumer.wizardplus.ui.fragments.BaseNavActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The results' hotel card (hotel_item, SearchResultsHotelView) on the pages that list it through their widget factory. */
@RunWith(RobolectricTestRunner.class)
public class ResultsHotelCardTest {

    private final LocalApi api = new LocalApi();

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    /** A hotel card on the membership pages opens that hotel's page. */
    @Test
    public void aHotelCardOnTheMembershipPagesOpensTheHotel() throws Exception {
        // WizardPageResponse with one hotel card (SearchResultsHotelConfig: HotelCardData's title, subtitle and meta_data id).
        api.respond("/api/wizard_home", "{\"content_widgets\":[{\"type\":\"hotel_item\",\"id\":7,\"data\":{"
                + "\"title\":\"Harbour View Inn\",\"subtitle\":\"Colaba\",\"meta_data\":{\"id\":101}}}]}").start();
        HomeActivityV2 home = AppStart.push("https://www.stays.example/wizard-plus");
        BaseNavActivity page = AppStart.open(BaseNavActivity.class, AppStart.started(home, BaseNavActivity.class));
        assertNotNull(api.await("/api/wizard_home"));
        assertTrue(LocalApi.until(() -> !Drawer.findWhole(Drawer.layout(page), "Harbour View Inn").isEmpty()));
        assertEquals(1, Drawer.findWhole(Drawer.layout(page), "Colaba").size());

        Drawer.click(Drawer.layout(page), "Harbour View Inn");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("hotel_id", -1));
    }
}
