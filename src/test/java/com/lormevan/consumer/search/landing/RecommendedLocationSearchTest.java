package com.lormevan.consumer.search.landing;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.core.view.SearchActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AppStart.idle(1);
        android.content.Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull(next);
        api.requests.clear();
        AppStart.open(SearchActivity.class, next);
        LocalApi.Request asked = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), asked);
        assertTrue(asked.query, asked.query.contains("filters%5Bcity_id%5D=3&"));
    }

    /** The shown view with that text, or null. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(View::isShown).findFirst().orElse(null);
    }
}
