package com.lormevan.consumer.search_v2.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.annotation.Config;

/**
 * The app picks its search screen once a process, when it first builds a search intent: this test runs in a
 * sandbox of its own (its own instrumentation config), as a fresh start of the app would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.lormevan.consumer.search_v2.presentation.ui.activity")
public class SearchActivityV2Test {

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        // SearchResultResponse: one hotel card (SearchResultsHotelConfig) among the content widgets.
        api.respond("/api/search_listing_primary", "{\"data\":{\"content_widgets\":[{\"type\":\"hotel_item\","
                + "\"data\":{\"meta_data\":{\"id\":101},\"title\":\"Harbour View Inn\"}}]}}").start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** With the server's search v2 flag on, the home search bar opens the new search; a city lists its hotels. */
    @Test
    public void theFlaggedSearchBarOpensTheNewSearchWhichListsACitysHotels() throws Exception {
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|sv2a:true\"}}");
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivityV2.class.getName(), next.getComponent().getClassName());
        SearchActivityV2 search = AppStart.open(SearchActivityV2.class, next);

        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(search), "Mumbai").size() == 1));
        Drawer.click(Drawer.layout(search), "Mumbai");
        LocalApi.Request request = api.await("/api/search_listing_primary");
        assertNotNull(request);
        assertEquals("POST", request.method);
        assertTrue(request.query, request.query.contains("searchText=Mumbai"));
        assertTrue(request.body, request.body.contains("\"city_id\":[\"2\"]"));
        assertTrue(LocalApi.until(() -> Drawer.findWhole(Drawer.layout(search), "Harbour View Inn").size() == 1));
        View results = search.findViewById(R.id.rv_search_results_list);
        assertTrue(results.isShown());
    }
}
