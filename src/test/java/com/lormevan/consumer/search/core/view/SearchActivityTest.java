package com.lormevan.consumer.search.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.search.voice_search.SpeechToTextActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SearchLandingFragment;
import unnamed.UserPrefs;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void signOut() {
        AppStart.signOut();
    }

    @Test
    public void theHomeSearchBarOpensSearch() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();

        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = AppStart.open(SearchActivity.class, next);

        assertFalse(search.isFinishing());
        SearchLandingFragment landing = (SearchLandingFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.fl_search_root_fragment_container);
        assertNotNull(landing.getChildFragmentManager().findFragmentById(R.id.subfragment_search_landing));
    }

    /** A city searched shows among the search page's recent searches next time; tapping it searches it again. */
    @Test
    public void aSearchedCityShowsInRecentSearchesAndATapSearchesItAgain() throws Exception {
        LocalApi api = new LocalApi();
        // SearchWidgetListResponse with a RecentSearchWidgetConfig, which the app fills from the searches it saved.
        api.respond("/api/homepage", "{\"data\":{}}")
                .respond("/api/search_city", "{\"data\":{\"content_widgets\":[{\"type\":\"recent_search\",\"title\":\"Recent searches\"}]}}")
                .respondFile("/api/search_hotels", "search_hotels.json").start();
        try {
            HomeActivityV2 home = signedInHome(api);
            SearchActivity search = openSearch(home);
            RecyclerView cities = search.findViewById(R.id.rv_search_citylanding);
            assertTrue(LocalApi.until(() -> cities.getAdapter() != null && cities.getAdapter().getItemCount() > 1));
            cities.scrollToPosition(cities.getAdapter().getItemCount() - 1);
            assertTrue(LocalApi.until(() -> shown(cities, "Mumbai") != null));
            clickable(shown(cities, "Mumbai")).performClick();
            assertNotNull(api.await("/api/search_hotels"));
            // The results keep the search once its answer is handled (posted to the main thread), not when it is asked.
            assertTrue(LocalApi.until(() -> String.valueOf(UserPrefs.getUserRecentSearchesList()).contains("Mumbai")));
            search.finish();

            SearchActivity again = openSearch(home);
            RecyclerView landing = again.findViewById(R.id.rv_search_citylanding);
            assertTrue(LocalApi.until(() -> shown(landing, "Recent searches") != null && shown(landing, "Mumbai") != null));
            clickable(shown(landing, "Mumbai")).performClick();
            Intent next = shadowOf(again).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
            api.requests.clear();
            AppStart.open(SearchActivity.class, next);
            LocalApi.Request searched = api.await("/api/search_hotels");
            assertNotNull(searched);
            assertTrue(searched.query, searched.query.contains("filters%5Bcity_id%5D=2&"));
        } finally {
            api.stop();
        }
    }

    /** The search page's mic, which its header offers (voice icon 463), opens voice search. */
    @Test
    public void theSearchPagesMicOpensVoiceSearch() throws Exception {
        LocalApi api = new LocalApi();
        // SearchWidgetListResponse's header: a SearchHeaderConfig whose search container has the voice icon.
        api.respond("/api/homepage", "{\"data\":{}}")
                .respond("/api/search_city", "{\"data\":{\"header_widgets\":[{\"type\":\"search_page_header\",\"data\":"
                        + "{\"search_container\":{\"text\":\"Search\",\"right_icon\":{\"voice_icon_code\":463}}}}]}}").start();
        try {
            SearchActivity search = openSearch(signedInHome(api));
            View mic = search.findViewById(R.id.speech_icon);
            assertTrue(LocalApi.until(mic::isShown));
            mic.performClick();
            AppStart.started(search, SpeechToTextActivity.class);
        } finally {
            api.stop();
        }
    }

    /** Signs in and opens home, which loads the search page's widgets from the API. */
    private static HomeActivityV2 signedInHome(LocalApi api) throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        assertNotNull(api.await("/api/search_city"));
        return home;
    }

    private static SearchActivity openSearch(HomeActivityV2 home) {
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        return AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());
    }

    /** The shown view with exactly that text, or null. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
                return view;
            }
        }
        return null;
    }

    /** The view or its nearest parent that takes taps. */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
