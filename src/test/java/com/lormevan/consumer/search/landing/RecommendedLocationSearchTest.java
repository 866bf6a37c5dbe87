package com.lormevan.consumer.search.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.LocationPermissionActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.core.view.SearchActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The search page's recommended locations: a tapped tag searches with the params the API gave it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedLocationSearchTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/search_city", "{\"data\":{\"content_widgets\":[{\"type\":\"scattered_list\",\"data\":{\"displayName\":\"Trending\","
                + "\"content_list\":[{\"displayText\":\"Couple friendly\",\"searchBarText\":\"Couple friendly\",\"params\":[{\"key\":\"city_id\",\"value\":\"2\"}]}]}}]}}");
        api.respond("/api/homepage", "{\"data\":{}}");
        api.respondFile("/api/search_hotels", "search_hotels.json").start();
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    @Test
    public void aTappedTagSearchesWithItsParams() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        assertNotNull(api.await("/api/search_city"));
        // Home keeps the answer for the search page, which shows the kept rows when it opens.
        assertTrue(LocalApi.until(() -> SearchWidgetListResponseCache.cache != null
                && SearchWidgetListResponseCache.cache.getCachedContentWidgets() != null));
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        SearchActivity search = AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());
        View landing = search.findViewById(R.id.rv_search_citylanding);
        assertTrue(LocalApi.until(() -> shown(landing, "Couple friendly") != null));

        shown(landing, "Couple friendly").performClick();
        LocalApi.Request asked = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), asked);
        assertTrue(asked.query, asked.query.contains("filters%5Bcity_id%5D=2"));
        assertTrue(LocalApi.until(() -> {
            RecyclerView results = search.findViewById(R.id.rv_search_results_list);
            return results != null && results.isShown() && shown(results, "Harbour View Inn") != null;
        }));
    }

    /** The popular cities section: a tapped city opens the search of that city. */
    @Test
    public void aTappedPopularCitySearchesIt() throws Exception {
        api.respond("/api/search_city", "{\"data\":{\"content_widgets\":[{\"type\":\"cities\",\"title\":\"Popular cities\","
                + "\"data\":{\"content_list\":[{\"city_id\":3},{\"city_id\":2}]}}]}}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        assertNotNull(api.await("/api/search_city"));
        assertTrue(LocalApi.until(() -> SearchWidgetListResponseCache.cache != null
                && SearchWidgetListResponseCache.cache.getCachedContentWidgets() != null));
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        SearchActivity search = AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());
        View landing = search.findViewById(R.id.rv_search_citylanding);
        assertTrue(LocalApi.until(() -> shown(landing, "Bangalore") != null));

        View city = shown(landing, "Bangalore");
        while (!city.hasOnClickListeners()) {
            city = (View) city.getParent();
        }
        city.performClick();
        Intent next = AppStart.started(search, SearchActivity.class);
        api.requests.clear();
        AppStart.open(SearchActivity.class, next);
        LocalApi.Request asked = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), asked);
        assertTrue(asked.query, asked.query.contains("filters%5Bcity_id%5D=3&"));
    }

    /** The popular cities section's Nearby tile: with the device's fix read, the search of the hotels around it opens. */
    @Test
    public void thePopularCitiesNearbyTileSearchesAroundTheDevice() throws Exception {
        api.respond("/api/search_city", "{\"data\":{\"content_widgets\":[{\"type\":\"cities\",\"title\":\"Popular cities\","
                + "\"data\":{\"show_nearby\":true,\"content_list\":[{\"city_id\":3}]}}]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        assertNotNull(api.await("/api/search_city"));
        assertTrue(LocalApi.until(() -> SearchWidgetListResponseCache.cache != null
                && SearchWidgetListResponseCache.cache.getCachedContentWidgets() != null));
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        SearchActivity search = AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());
        View landing = search.findViewById(R.id.rv_search_citylanding);
        assertTrue(LocalApi.until(() -> shown(landing, "Nearby") != null));

        View nearby = shown(landing, "Nearby");
        while (!nearby.hasOnClickListeners()) {
            nearby = (View) nearby.getParent();
        }
        nearby.performClick();
        AppStart.idle(1);
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocationPermissionActivity.class.getName(), ask.getComponent().getClassName());
        ActivityController<LocationPermissionActivity> fetch = Robolectric.buildActivity(LocationPermissionActivity.class, ask).setup();
        fetch.pause().stop().destroy();
        Intent next = AppStart.started(search, SearchActivity.class);
        api.requests.clear();
        AppStart.open(SearchActivity.class, next);
        LocalApi.Request asked = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), asked);
        assertTrue(asked.query, asked.query.contains("filters%5Bcoordinates%5D%5Blongitude%5D=72.87&filters%5Bcoordinates%5D%5Blatitude%5D=19.07"));
    }

    /** The shown view with that text, or null. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }
}
