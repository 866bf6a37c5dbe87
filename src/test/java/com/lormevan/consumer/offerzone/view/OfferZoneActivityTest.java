package com.lormevan.consumer.offerzone.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PermissionUtils;

@RunWith(RobolectricTestRunner.class)
public class OfferZoneActivityTest {

    // The home page's offer zone widget (OfferZoneWidgetConfig): its title, one offer and the footer CTA's link.
    private static final String HOME = "{\"data\":{\"home_content_widgets\":[{\"type\":\"offer_zone_widget\",\"id\":7,"
            + "\"title\":\"Offers for you\",\"data\":{\"content_list\":[{\"image_url\":\"http://127.0.0.1:8080/offer.png\"}],"
            + "\"footer_cta\":{\"text\":\"Explore all\",\"action_url\":\"https://www.stays.example/offer-zone\"}}}]}}";
    // The offer zone page (OfferZoneWidgets): an image widget (ImageWidgetSectionConfig) with its title and one image.
    private static final String OFFERS = "{\"home_content_widgets\":[{\"type\":\"image_widget\",\"id\":3,"
            + "\"title\":\"Weekend deals\",\"data\":{\"content_list\":[{\"image_url\":\"http://127.0.0.1:8080/deal.png\"}]}}]}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/homepage", HOME).start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Explore all on the home page's offer widget opens the offer zone, which shows the widgets the API gives it; back closes it. */
    @Test
    public void exploreAllOnTheHomeOfferWidgetShowsTheOfferZone() throws Exception {
        api.respond("/api/offer_zone", OFFERS);
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Explore all").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(home), "Offers for you").size());
        Drawer.click(Drawer.layout(home), "Explore all");

        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OfferZoneActivity.class.getName(), next.getComponent().getClassName());
        OfferZoneActivity offers = AppStart.open(OfferZoneActivity.class, next);
        LocalApi.Request request = api.await("/api/offer_zone");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("is_logged_in_user=true"));
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(offers), "Weekend deals").isEmpty()));
        assertEquals(1, Drawer.find(Drawer.layout(offers), "Weekend deals").size());

        // Back, which the page's fragment hands to the view model, closes the offer zone.
        offers.onBackPressed();
        AppStart.idle(1);
        assertTrue(offers.isFinishing());
    }

    /**
     * The offer zone checks the network, not the location permission: with location granted it shows the offers
     * (its retry had looped, as if offline); offline it asks the API for nothing and stays open.
     */
    @Test
    public void theOfferZoneLoadsWithLocationGrantedAndWaitsWhenOffline() throws Exception {
        api.respond("/api/offer_zone", OFFERS);
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(home), "Explore all").isEmpty()));
        Drawer.click(Drawer.layout(home), "Explore all");
        Intent next = shadowOf(home).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS_Q);

        OfferZoneActivity offers = AppStart.open(OfferZoneActivity.class, next);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(offers), "Weekend deals").isEmpty()));

        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        api.requests.clear();
        OfferZoneActivity offline = AppStart.open(OfferZoneActivity.class, next);
        AppStart.idle(2);
        assertFalse(offline.isFinishing());
        assertTrue(api.requests.stream().noneMatch(r -> r.path.equals("/api/offer_zone")));
    }
}
