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

/** The search page's "near me" row: with location allowed, it searches the hotels around where the user is. */
@RunWith(RobolectricTestRunner.class)
public class NearMeSearchTest {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/search_city", "{\"data\":{\"content_widgets\":[{\"type\":\"nearby_widget\",\"data\":{\"icon_code\":1,\"text\":\"Near me\"}}]}}");
        api.respond("/api/homepage", "{\"data\":{}}");
        api.respondFile("/api/search_hotels", "search_hotels.json").start();
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    /** With location allowed, the device's fix is read, the location screen closes, and the API is asked for the hotels around it. */
    @Test
    public void nearMeSearchesTheHotelsAroundTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.07);
        here.setLongitude(72.87);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The device's geocoder finds no name for the place.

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
        RecyclerView rows = search.findViewById(R.id.rv_search_citylanding);
        assertTrue(LocalApi.until(() -> row(rows, "Near me") != null));
        row(rows, "Near me").performClick();
        AppStart.idle(1);

        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LocationPermissionActivity.class.getName(), ask.getComponent().getClassName());
        ActivityController<LocationPermissionActivity> fetch = Robolectric.buildActivity(LocationPermissionActivity.class, ask).setup();
        assertTrue(fetch.get().isFinishing());
        fetch.pause().stop().destroy();

        LocalApi.Request nearby = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), nearby);
        assertTrue(nearby.query, nearby.query.contains("nearby_search=true"));
        assertTrue(nearby.query, nearby.query.contains("filters%5Bcoordinates%5D%5Blongitude%5D=72.87&filters%5Bcoordinates%5D%5Blatitude%5D=19.07"));
        assertTrue(LocalApi.until(() -> {
            RecyclerView results = search.findViewById(R.id.rv_search_results_list);
            return results != null && results.isShown() && row(results, "Harbour View Inn") != null;
        }));
    }

    /** The list's item that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
