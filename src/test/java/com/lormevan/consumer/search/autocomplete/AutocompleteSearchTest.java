package com.lormevan.consumer.search.autocomplete;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;
import com.lormevan.consumer.search.core.view.SearchActivity;
import com.lormevan.consumer.search.results.request.SearchRequest;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SearchResultsFragment2;

/** Typing in the search page's box lists the places, searches and hotels the API suggests; picking one searches it. */
@RunWith(RobolectricTestRunner.class)
public class AutocompleteSearchTest {

    /** One suggestion of each kind, written from TypeAheadServiceResponse and its suggestion models. */
    private static final String SUGGESTIONS = "{\"responseObject\":{"
            + "\"sentences\":{\"title\":\"Searches\",\"priority\":1,\"values\":[{\"value\":\"Hotels near Mumbai airport\",\"id\":\"s1\",\"intents\":{}}]},"
            + "\"locations\":{\"title\":\"Places\",\"priority\":2,\"values\":[{\"id\":\"p2\",\"locationType\":\"locality\",\"name\":\"Colaba\","
            + "\"displayName\":\"Colaba, Mumbai\",\"centerPoint\":{\"lat\":18.91,\"lng\":72.81}}]},"
            + "\"hotels\":{\"title\":\"Hotels\",\"priority\":3,\"values\":[{\"id\":\"101\",\"name\":\"Harbour View Inn\",\"displayName\":\"Apollo Bunder, Mumbai\"}]}}}";

    private final LocalApi api = new LocalApi();
    private String citiesServed;

    @Before
    public void startApi() throws Exception {
        api.respond("/api/autocomplete", SUGGESTIONS);
        api.respondFile("/api/search_hotels", "search_hotels.json").start();
    }

    @After
    public void stop() throws Exception {
        if (citiesServed != null) {
            // The app keeps the served list in memory: later tests get the bundled one back.
            api.respond("/api/cities", citiesServed);
            CitiesManager.get().expireData();
            LocalApi.until(() -> !CitiesManager.get().shouldShowLocalitiesSearch(8));
        }
        api.stop();
        AppStart.signOut();
    }

    @Test
    public void typingListsTheSuggestionsAndPickingAPlaceSearchesAroundIt() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        SearchActivity search = AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());

        ((TextView) search.findViewById(R.id.auto_complete_text_view)).setText("Mum");
        AppStart.idle(1);
        LocalApi.Request asked = api.await("/api/autocomplete");
        assertNotNull(api.requests.toString(), asked);
        assertTrue(asked.query, asked.query.startsWith("query=Mum&"));

        // The sections come in the order of their priorities, each under its title.
        View decor = search.getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> shown(decor, "Colaba") != null));
        RecyclerView list = search.findViewById(R.id.rv_autocomplete);
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(shown(decor, "Searches"));
        assertNotNull(shown(decor, "Hotels near Mumbai airport"));
        assertNotNull(shown(decor, "Colaba, Mumbai"));

        clickable(shown(decor, "Colaba")).performClick();
        LocalApi.Request nearby = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), nearby);
        assertTrue(nearby.query, nearby.query.contains("filters%5Bcoordinates%5D%5Blongitude%5D=72.81&filters%5Bcoordinates%5D%5Blatitude%5D=18.91"));
        assertTrue(LocalApi.until(() -> {
            RecyclerView results = search.findViewById(R.id.rv_search_results_list);
            return results != null && results.isShown() && shown(results, "Harbour View Inn") != null;
        }));
    }

    /** Picking a hotel suggestion opens that hotel's page. */
    @Test
    public void pickingAHotelOpensItsPage() throws Exception {
        SearchActivity search = typeMum();
        RecyclerView list = search.findViewById(R.id.rv_autocomplete);
        list.scrollToPosition(2);
        assertTrue(LocalApi.until(() -> shown(list, "Harbour View Inn") != null));
        clickable(shown(list, "Harbour View Inn")).performClick();
        assertTrue(LocalApi.until(() -> shadowOf(search).peekNextStartedActivity() != null));
        Intent hotel = shadowOf(search).getNextStartedActivity();
        assertEquals(HotelDetailsActivity.class.getName(), hotel.getComponent().getClassName());
        assertTrue(String.valueOf(hotel.getExtras()), String.valueOf(hotel.getExtras()).contains("101"));
    }

    /** Picking a suggested search searches its words. */
    @Test
    public void pickingASuggestedSearchSearchesItsWords() throws Exception {
        SearchActivity search = typeMum();
        clickable(shown(search.getWindow().getDecorView(), "Hotels near Mumbai airport")).performClick();
        LocalApi.Request keyword = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), keyword);
        assertTrue(keyword.query, keyword.query.contains("filters%5Bkeywords%5D=Hotels%20near%20Mumbai%20airport"));
    }

    /**
     * A searched sentence the server narrows to a city (its primary city filter) stays that city's search when the
     * results screen is restored: the request read back from its parcel searches the same city.
     */
    @Test
    public void aSearchedSentenceNarrowedToACityKeepsTheCityWhenRestored() throws Exception {
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"}],"
                + "\"new_applicable_filters\":[{\"server_key_name\":\"primary_filter_city\",\"items\":[{\"id\":\"2\"}]}]}");
        SearchActivity search = typeMum();
        clickable(shown(search.getWindow().getDecorView(), "Hotels near Mumbai airport")).performClick();
        assertTrue(LocalApi.until(() -> {
            RecyclerView results = search.findViewById(R.id.rv_search_results_list);
            return results != null && results.isShown() && shown(results, "Harbour View Inn") != null;
        }));
        SearchRequest live = ((SearchResultsFragment2) search.getSupportFragmentManager()
                .findFragmentByTag("search_results_fragment")).getSearchRequest();
        assertEquals("2", live.buildSearchObject().cityId);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(live, 0);
        parcel.setDataPosition(0);
        SearchRequest restored = parcel.readParcelable(SearchRequest.class.getClassLoader());
        parcel.recycle();
        assertEquals("2", restored.buildSearchObject().cityId);
        assertEquals("Hotels near Mumbai airport", restored.getSearchText());
    }

    /**
     * A city whose localities the app lists (the server's city list enables them): picking it opens its localities,
     * and a tapped locality searches around that locality.
     */
    @Test
    public void pickingACityListsItsLocalitiesAndATappedOneSearchesAroundIt() throws Exception {
        View decor = openLocalitiesOfJaipur(false);
        clickable(shown(decor, "Malviya Nagar")).performClick();
        LocalApi.Request nearby = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), nearby);
        assertTrue(nearby.query, nearby.query.contains("filters%5Bcoordinates%5D%5Blongitude%5D=75.81&filters%5Bcoordinates%5D%5Blatitude%5D=26.85"));
    }

    /** A popular locality shows as a tag above the city's localities; a tapped tag searches around it. */
    @Test
    public void aTappedPopularLocalityTagSearchesAroundIt() throws Exception {
        View decor = openLocalitiesOfJaipur(true);
        ArrayList<View> found = new ArrayList<>();
        decor.findViewsWithText(found, "Malviya Nagar", View.FIND_VIEWS_WITH_TEXT);
        View tag = found.stream().filter(view -> view.getParent() instanceof FlexboxLayout).findFirst().orElse(null);
        assertNotNull(tag);
        tag.performClick();
        LocalApi.Request nearby = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), nearby);
        assertTrue(nearby.query, nearby.query.contains("filters%5Bcoordinates%5D%5Blongitude%5D=75.81&filters%5Bcoordinates%5D%5Blatitude%5D=26.85"));
    }

    /** Types "Jai", picks the city suggestion Jaipur, whose one locality (popular or not) the server's city list gives. */
    private View openLocalitiesOfJaipur(boolean popular) throws Exception {
        String cities;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("cities.data")) {
            cities = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        citiesServed = cities;
        api.respond("/api/cities", cities.replaceFirst("(\"name\": \"Jaipur\"[^}]*\"widgets_enabled\": )false,\\s*\"popular_location\": \\[\\]",
                "$1true, \"popular_location\": [{\"name\": \"Malviya Nagar\", \"is_popular\": " + popular + ", \"lat\": 26.85, \"lng\": 75.81}]"));
        api.respond("/api/autocomplete", "{\"responseObject\":{\"locations\":{\"title\":\"Places\",\"values\":[{\"id\":\"c8\","
                + "\"locationType\":\"city\",\"name\":\"Jaipur\",\"displayName\":\"Jaipur, Rajasthan\",\"city\":{\"id\":8,\"name\":\"Jaipur\"}}]}}}");
        // The app keeps the list it has for a day; this one replaces it. A city request of an earlier test in this
        // process, whose answer went with that test's looper, leaves the manager's one-request guard set: clear it.
        Field loading = CitiesManager.class.getDeclaredField("isLoading");
        loading.setAccessible(true);
        loading.setBoolean(CitiesManager.get(), false);
        CitiesManager.get().expireData();
        SearchActivity search = type("Jai", "Jaipur");
        assertTrue(LocalApi.until(() -> CitiesManager.get().shouldShowLocalitiesSearch(8)
                && CitiesManager.get().getCityById(8).popularLocations.get(0).isPopular == popular));
        RecyclerView list = search.findViewById(R.id.rv_autocomplete);
        assertTrue(LocalApi.until(() -> shown(list, "Jaipur") != null));

        clickable(shown(list, "Jaipur")).performClick();
        View decor = search.getWindow().getDecorView();
        assertTrue(LocalApi.until(() -> shown(decor, "Malviya Nagar") != null));
        return decor;
    }

    /** Opens the search page from home signed in and types "Mum" until the suggestions show. */
    private SearchActivity typeMum() throws Exception {
        return type("Mum", "Colaba");
    }

    /** Opens the search page from home signed in and types the query until a suggestion with that text shows. */
    private SearchActivity type(String query, String suggestion) throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        SearchActivity search = AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());
        ((TextView) search.findViewById(R.id.auto_complete_text_view)).setText(query);
        AppStart.idle(1);
        assertTrue(LocalApi.until(() -> shown(search.getWindow().getDecorView(), suggestion) != null));
        return search;
    }

    /** The shown view with exactly that text, or null. */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
