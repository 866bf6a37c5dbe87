package com.lormevan.consumer.search.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.search.core.view.SearchActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A city's results that name their filters (12 hotels, 10 a page): the filter list, and the next page. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultsFiltersTest {

    private final LocalApi api = new LocalApi();
    private SearchActivity search;
    private RecyclerView results;

    @Before
    public void searchMumbaiFromHome() throws Exception {
        // The server's flag for the filter list screen (ndlf).
        api.respond("/api/app_init", "{\"locale\":\"en\",\"ab_service_data\":{\"config\":\"t|ndlf:true\"}}");
        api.respondFile("/api/search_hotels", "search_hotels_filters.json").start();
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        search = AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());

        RecyclerView cities = search.findViewById(R.id.rv_search_citylanding);
        assertTrue(LocalApi.until(() -> find(cities, "Mumbai") != null));
        find(cities, "Mumbai").performClick();
        assertTrue(LocalApi.until(() -> (results = search.findViewById(R.id.rv_search_results_list)) != null
                && results.isShown() && find(results, "Harbour View Inn") != null));
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    /** The clickable view that shows the text, or null. */
    private static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.isEmpty() ? null : found.get(0);
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Edit filters lists the results' filters; a picked one, applied, is searched for and its hotels listed. */
    @Test
    public void aFilterPickedInEditFiltersIsSearchedFor() throws Exception {
        View page = search.getWindow().getDecorView();
        View edit = find(page, "Edit filters");
        assertNotNull(edit);
        edit.performClick();
        assertTrue(LocalApi.until(() -> find(page, "Couple friendly") != null));
        assertNotNull(find(page, "Family"));

        api.requests.clear();
        api.respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":103,\"name\":\"Couples Cove\"}]}");
        find(page, "Couple friendly").performClick();
        // The pick shows as an applied filter above the list.
        RecyclerView applied = search.findViewById(R.id.selected_rv_list);
        assertTrue(LocalApi.until(() -> applied.getChildCount() == 1));
        // The list then folds the pick into the filters it applies, on the background pool.
        Thread.sleep(500);
        AppStart.idle(1);
        search.findViewById(R.id.apply_filters).performClick();

        assertTrue(api.requests.toString(), LocalApi.until(() -> api.requests.stream().anyMatch(request ->
                request.path.equals("/api/search_hotels") && request.query.contains("filters%5Btags%5D%5Blist%5D=7&"))));
        assertTrue(LocalApi.until(() -> find(results, "Couples Cove") != null));
        assertTrue(find(page, "Couple friendly") == null);
    }

    /** Two filters picked one right after the other both show as applied. */
    @Test
    public void twoFiltersPickedInARowAreBothApplied() throws Exception {
        View page = search.getWindow().getDecorView();
        find(page, "Edit filters").performClick();
        assertTrue(LocalApi.until(() -> find(page, "Family") != null));
        find(page, "Couple friendly").performClick();
        find(page, "Family").performClick();
        Thread.sleep(500);
        AppStart.idle(1);
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.selected_rv_list)).getAdapter().getItemCount());
    }

    /** Scrolling to the end of the first page asks for the next ten and lists them below. */
    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        api.requests.clear();
        api.respond("/api/search_hotels", "{\"count\":12,\"hotels\":[{\"id\":103,\"name\":\"Sea Breeze Stay\"}]}");
        results.scrollToPosition(results.getAdapter().getItemCount() - 1);
        AppStart.idle(1);
        results.scrollBy(0, 2000);

        LocalApi.Request request = api.await("/api/search_hotels");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("format_response%5Bbatch%5D%5Boffset%5D=10&"));
        assertTrue(LocalApi.until(() -> {
            results.scrollToPosition(results.getAdapter().getItemCount() - 1);
            return find(results, "Sea Breeze Stay") != null;
        }));
    }

    /** A filter that leaves no hotels offers Edit filters, which opens the filter list again. */
    @Test
    public void aFilterWithNoHotelsOffersToEditTheFilters() throws Exception {
        View page = search.getWindow().getDecorView();
        find(page, "Edit filters").performClick();
        assertTrue(LocalApi.until(() -> find(page, "Couple friendly") != null));
        api.respond("/api/search_hotels", "{\"count\":0,\"hotels\":[]}");
        find(page, "Couple friendly").performClick();
        RecyclerView applied = search.findViewById(R.id.selected_rv_list);
        assertTrue(LocalApi.until(() -> applied.getChildCount() == 1));
        Thread.sleep(500);
        AppStart.idle(1);
        search.findViewById(R.id.apply_filters).performClick();

        assertTrue(LocalApi.until(() -> {
            TextView action = search.findViewById(R.id.no_result_action);
            return action != null && action.isShown() && "Edit filters".contentEquals(action.getText());
        }));
        assertTrue(find(page, "Family") == null || !find(page, "Family").isShown());
        search.findViewById(R.id.no_result_action).performClick();
        assertTrue(LocalApi.until(() -> find(page, "Family") != null && find(page, "Family").isShown()));
    }

    /** Reset all in Edit filters takes back a pick: no filter stays applied, and Apply searches without it. */
    @Test
    public void resetAllTakesBackThePickedFilters() throws Exception {
        View page = search.getWindow().getDecorView();
        find(page, "Edit filters").performClick();
        assertTrue(LocalApi.until(() -> find(page, "Couple friendly") != null));
        find(page, "Couple friendly").performClick();
        RecyclerView applied = search.findViewById(R.id.selected_rv_list);
        assertTrue(LocalApi.until(() -> applied.getChildCount() == 1));
        Thread.sleep(500);
        AppStart.idle(1);

        search.findViewById(R.id.reset_all).performClick();
        assertTrue(LocalApi.until(() -> applied.getChildCount() == 0));
        Thread.sleep(500);
        AppStart.idle(1);
        api.requests.clear();
        search.findViewById(R.id.apply_filters).performClick();
        LocalApi.Request request = api.await("/api/search_hotels");
        assertNotNull(request);
        assertTrue(request.query, !request.query.contains("filters%5Btags%5D"));
    }

    /** A value filter searched for shows alone among the applied filters when Edit filters opens again (its group's other items were applied too). */
    @Test
    public void aSearchedValueFilterIsTheOnlyOneApplied() throws Exception {
        View page = search.getWindow().getDecorView();
        find(page, "Edit filters").performClick();
        assertTrue(LocalApi.until(() -> find(page, "Pay at hotel") != null));
        find(page, "Pay at hotel").performClick();
        RecyclerView applied = search.findViewById(R.id.selected_rv_list);
        assertTrue(LocalApi.until(() -> applied.getChildCount() == 1));
        Thread.sleep(500);
        AppStart.idle(1);
        api.requests.clear();
        api.respond("/api/search_hotels", "{\"count\":1,\"new_applicable_filters\":[{\"server_key_name\":\"value_filters\","
                + "\"display_name\":\"Pay and stay\",\"items\":[{\"id\":\"postpaid_allowed\",\"name\":\"Pay at hotel\"},"
                + "{\"id\":\"early_checkin\",\"name\":\"Early check-in\"}]}],\"hotels\":[{\"id\":104,\"name\":\"Pay Later Lodge\"}]}");
        search.findViewById(R.id.apply_filters).performClick();
        LocalApi.Request request = api.await("/api/search_hotels");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("filters%5Brestrictions%5D%5Bpostpaid_allowed%5D=true"));
        // The first filter list is gone before Edit filters opens a new one.
        assertTrue(LocalApi.until(() -> find(results, "Pay Later Lodge") != null && find(page, "Edit filters") != null
                && (search.findViewById(R.id.selected_rv_list) == null || !search.findViewById(R.id.selected_rv_list).isShown())));

        find(page, "Edit filters").performClick();
        assertTrue(LocalApi.until(() -> search.findViewById(R.id.selected_rv_list) != null
                && ((RecyclerView) search.findViewById(R.id.selected_rv_list)).getChildCount() > 0));
        AppStart.idle(1);
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.selected_rv_list)).getAdapter().getItemCount());
    }
}
