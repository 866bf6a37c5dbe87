package com.lormevan.consumer.search.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;
import com.lormevan.consumer.hotel_v2.view.HotelPageScreensTest;
import com.lormevan.consumer.search.core.view.SearchActivity;
import com.lormevan.consumer.search.deal.presenter.DealSearchPresenter;
import com.lormevan.consumer.search_v2.domain.SearchData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DealSearchFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsTest {

    private LocalApi api = new LocalApi();
    private SearchActivity search;
    private RecyclerView results;

    @Before
    public void searchMumbaiFromHome() throws Exception {
        // HotelListResponse: the hotels, and the price filter that the results name (new_applicable_filters).
        api.respond("/api/search_hotels", "{\"count\":2,\"new_applicable_filters\":[{\"server_key_name\":\"room_pricing\","
                + "\"display_name\":\"Price\",\"min\":500,\"max\":4950}],\"hotels\":[{\"id\":101,\"name\":\"Harbour View Inn\"},"
                + "{\"id\":102,\"name\":\"Lakeside Rooms\"}]}")
                // LazyInitResponse: check-out may be picked up to 30 days after check-in.
                .respond("/api/lazy_app_init", "{\"max_searchable_days\":30}").start();
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        home.findViewById(R.id.itv_het_search_bar).performClick();
        AppStart.idle(1);
        search = AppStart.open(SearchActivity.class, shadowOf(home).getNextStartedActivity());

        RecyclerView cities = search.findViewById(R.id.rv_search_citylanding);
        assertTrue(LocalApi.until(() -> row(cities, "Mumbai") != null));
        row(cities, "Mumbai").performClick();
        LocalApi.until(() -> (results = search.findViewById(R.id.rv_search_results_list)) != null
                && results.isShown() && row(results, "Harbour View Inn") != null);
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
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

    @Test
    public void pickingACityListsTheHotelsTheApiReturnedForIt() throws Exception {
        LocalApi.Request request = api.await("/api/search_hotels");
        assertTrue(request.query, request.query.contains("filters%5Bcity_id%5D=2&"));
        assertTrue(request.query, request.query.contains("filters%5Bcoordinates%5D%5Bcity%5D=Mumbai"));

        List<String> names = new ArrayList<>();
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            results.scrollToPosition(i);
            AppStart.idle(1);
            RecyclerView.ViewHolder holder = results.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.tv_hotel_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        assertEquals(List.of("Harbour View Inn", "Lakeside Rooms"), names);
    }

    /** The footer's shortcut to the price filter the results name reads Price and opens the filters at its range. */
    @Test
    public void theFootersPriceShortcutOpensThePriceRange() throws Exception {
        View footer = search.findViewById(R.id.filter_footer_search_results);
        assertEquals(1, Drawer.findWhole(footer, "Price").size());
        Drawer.click(footer, "Price");
        TextView range = search.findViewById(R.id.tv_price_range);
        assertTrue(LocalApi.until(() -> range != null && range.isShown()));
        assertTrue(range.getText().toString(), range.getText().toString().endsWith("500 - 5,000"));
    }

    @Test
    public void aResultsClickOpensThatHotelsPage() throws Exception {
        api.respond("/api/hotel_info_v2/101", "{\"data\":{\"hotel\":{\"id\":101,\"name\":\"Harbour View Inn\"}}}");
        row(results, "Harbour View Inn").performClick();
        AppStart.idle(1);

        Intent next = shadowOf(search).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HotelDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("hotel_id", -1));

        HotelDetailsActivity hotel = AppStart.open(HotelDetailsActivity.class, next);
        assertNotNull(api.await("/api/hotel_info_v2/101"));
        TextView name = hotel.findViewById(R.id.fhd_hotel_name);
        assertTrue(LocalApi.until(() -> "Harbour View Inn".contentEquals(name.getText())));
        // The name sits in the toolbar, which shows it once the page scrolls; the page itself fills the screen.
        assertTrue(hotel.findViewById(R.id.contentFrame).getHeight() > 0);
        // No payment page is asked for before the user books.
        assertTrue(api.requests.toString(), api.requests.stream().noneMatch(request -> request.path.contains("payment")));
    }

    @Test
    public void aHotelPageTheApiCannotLoadCloses() throws Exception {
        row(results, "Harbour View Inn").performClick();
        AppStart.idle(1);
        HotelDetailsActivity hotel = AppStart.open(HotelDetailsActivity.class, shadowOf(search).getNextStartedActivity());

        assertNotNull(api.await("/api/hotel_info_v2/101"));
        assertTrue(LocalApi.until(hotel::isFinishing));
    }

    /** Dates changed in the hotel page's calendar come back to the results: on Update the results are searched for them. */
    @Test
    public void datesChangedOnTheHotelPageAreSearchedOnReturn() throws Exception {
        api.respond("/api/hotel_info_v2/101", "{\"data\":{\"hotel\":{\"id\":101,\"name\":\"Harbour View Inn\"},\"content_widgets\":["
                + "{\"type\":\"date_guest\",\"id\":13,\"data\":{" + HotelPageScreensTest.STAY_DATES + ","
                + "\"hotel_config\":{\"max_rooms\":3},\"room_occupancy\":{\"room_count\":1,\"guest_count\":2}}}]}}");
        assertNotNull(api.await("/api/search_hotels"));
        row(results, "Harbour View Inn").performClick();
        AppStart.idle(1);
        Intent next = shadowOf(search).getNextStartedActivity();
        HotelDetailsActivity hotel = AppStart.open(HotelDetailsActivity.class, next);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(hotel), HotelPageScreensTest.STAY).isEmpty()));
        Drawer.click(Drawer.layout(hotel), HotelPageScreensTest.STAY);
        AppStart.idle(1);
        HotelPageScreensTest.tapDay(hotel, 0, 1);
        HotelPageScreensTest.tapDay(hotel, 1, 3);
        api.requests.clear();
        Drawer.click(Drawer.layout(hotel), "Select rooms");
        assertNotNull(api.await("/api/hotel_info_v2/101"));
        hotel.onBackPressed();
        AppStart.idle(1);
        shadowOf(search).receiveResult(next, shadowOf(hotel).getResultCode(), shadowOf(hotel).getResultIntent());
        AppStart.idle(1);

        api.requests.clear();
        Drawer.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Update");
        LocalApi.Request request = api.await("/api/search_hotels");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.query, request.query.contains("available_room_count%5Bcheckin%5D=" + HotelPageScreensTest.stayDay(1, "yyyy-MM-dd")));
        assertTrue(request.query, request.query.contains("available_room_count%5Bcheckout%5D=" + HotelPageScreensTest.stayDay(3, "yyyy-MM-dd")));
    }

    /** The footer's Sort opens the sort options; a picked order is searched for with its direction. */
    @Test
    public void aSortPickedFromTheSortButtonIsSearchedWithItsDirection() throws Exception {
        assertNotNull(api.await("/api/search_hotels"));
        api.requests.clear();
        search.findViewById(R.id.filter_sort_container).performClick();
        AppStart.idle(1);
        assertTrue(search.findViewById(R.id.view_searchresults_sort_options).isShown());
        Drawer.click(search.getWindow().getDecorView(), "Price: high to low");

        LocalApi.Request request = api.await("/api/search_hotels");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("format_response%5Bsort_params%5D%5Bsort_on%5D=price&"
                + "format_response%5Bsort_params%5D%5Bascending%5D=false&"));
    }

    /** A card's heart saves the hotel: the server is told, the heart stays on and the header counts it. */
    @Test
    public void theHeartOnACardSavesTheHotel() throws Exception {
        assertNotNull(api.await("/api/search_hotels"));
        api.respond("/api/shortlist_hotel/101", "{}");
        View heart = row(results, "Harbour View Inn").findViewById(R.id.shortlist_button);
        assertTrue(heart.isShown() && !heart.isActivated());
        heart.performClick();

        LocalApi.Request request = api.await("/api/shortlist_hotel/101");
        assertNotNull(request);
        assertTrue(request.body, request.body.contains("\"shortlisted\":true"));
        TextView count = search.findViewById(R.id.tv_search_header_shortlist_count);
        assertTrue(LocalApi.until(() -> "1".contentEquals(count.getText())));
        assertTrue(heart.isActivated());
    }

    /**
     * A search with no hotels says so and offers Edit search, which goes back to the search page: its search box, with
     * the search's dates and guests, and no results entry left behind, so one back leaves the search screen.
     */
    @Test
    public void noHotelsFoundOffersToEditTheSearch() throws Exception {
        String query = api.await("/api/search_hotels").query;
        api.respond("/api/search_hotels?ascending", "{\"count\":0,\"hotels\":[]}");
        search.findViewById(R.id.filter_sort_container).performClick();
        AppStart.idle(1);
        Drawer.click(search.getWindow().getDecorView(), "Price: low to high");

        assertTrue(LocalApi.until(() -> {
            TextView action = search.findViewById(R.id.no_result_action);
            return action != null && action.isShown() && "Edit search".contentEquals(action.getText());
        }));
        search.findViewById(R.id.no_result_action).performClick();
        AppStart.idle(1);
        assertTrue(LocalApi.until(() -> search.findViewById(R.id.rv_search_citylanding).isShown() && !results.isShown()));
        DealSearchFragment page = (DealSearchFragment) search.getSupportFragmentManager().findFragmentByTag("deal_search_fragment");
        assertTrue(LocalApi.until(() -> page.searchInput != null && page.searchInput.isShown()));
        SearchData data = ((DealSearchPresenter) page.presenter).searchData;
        assertTrue(query, query.contains("%5Bcheckin%5D=" + data.getCheckInDate().getDate() + "&")
                && query.contains("%5Bcheckout%5D=" + data.getCheckOutDate().getDate() + "&"));
        assertEquals(1, data.getRoomsConfig().getAdultsCount());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /** An answer with a keyword correction heads the hotels with its row, which names the applied and the tryable query. */
    @Test
    public void aKeywordCorrectionShowsItsRowAboveTheHotels() throws Exception {
        assertNotNull(api.await("/api/search_hotels"));
        api.respond("/api/search_hotels?ascending", "{\"count\":1,\"hotels\":[{\"id\":103,\"name\":\"Sea Breeze Stay\"}],"
                + "\"keyword_query_info\":{\"applied_keyword_query\":{\"placeholder\":\"Showing results for %s\",\"value\":\"Sea Breeze\"},"
                + "\"tryable_keyword_query\":{\"placeholder\":\"Search instead for %s\",\"value\":\"Sea Breez\"}}}");
        search.findViewById(R.id.filter_sort_container).performClick();
        AppStart.idle(1);
        Drawer.click(search.getWindow().getDecorView(), "Price: low to high");

        assertTrue(LocalApi.until(() -> row(results, "Sea Breeze Stay") != null));
        View correction = row(results, "Showing results for Sea Breeze");
        assertNotNull(correction);
        assertTrue(correction == row(results, "Search instead for Sea Breez") && correction.isShown());
    }

    /** Back from the results returns to the search page on the first press (a tips overlay the cards only prepare, never shown, took it). */
    @Test
    public void backFromTheResultsReturnsToTheSearchPage() throws Exception {
        assertNotNull(api.await("/api/search_hotels"));
        AppStart.idle(2);
        search.onBackPressed();
        AppStart.idle(1);
        assertTrue(LocalApi.until(() -> search.findViewById(R.id.rv_search_citylanding).isShown() && !results.isShown()));
    }

    /** The map/list toggle shows the map page with its quick filters, and brings the list back. */
    @Test
    public void theMapToggleShowsTheMapAndTheListAgain() throws Exception {
        View toggle = search.findViewById(R.id.map_list_toggle);
        View quickFilters = search.findViewById(R.id.view_search_results_quick_filter_view);
        toggle.performClick();
        AppStart.idle(1);
        assertTrue(quickFilters.isShown());
        toggle.performClick();
        AppStart.idle(1);
        assertTrue(!quickFilters.isShown());
        assertTrue(LocalApi.until(() -> results.isShown() && row(results, "Harbour View Inn") != null));
    }

    /** A search the server cannot answer offers Try again, which searches once more and lists the hotels. */
    @Test
    public void aFailedSearchOffersTryAgainWhichSearchesAgain() throws Exception {
        assertNotNull(api.await("/api/search_hotels"));
        api.stop();
        search.findViewById(R.id.filter_sort_container).performClick();
        AppStart.idle(1);
        Drawer.click(search.getWindow().getDecorView(), "Price: low to high");

        assertTrue(LocalApi.until(() -> {
            TextView action = search.findViewById(R.id.no_result_action);
            return action != null && action.isShown() && "Try again".contentEquals(action.getText());
        }));
        api = new LocalApi().respond("/api/search_hotels", "{\"count\":1,\"hotels\":[{\"id\":103,\"name\":\"Sea Breeze Stay\"}]}").start();
        search.findViewById(R.id.no_result_action).performClick();
        LocalApi.Request request = api.await("/api/search_hotels");
        assertNotNull(request);
        assertTrue(request.query, request.query.contains("format_response%5Bsort_params%5D%5Bascending%5D=true&"));
        assertTrue(LocalApi.until(() -> results.isShown() && row(results, "Sea Breeze Stay") != null));
    }

    /** The header's guests open the calendar; a guest added there and applied comes back to the results' header. */
    @Test
    public void guestsAddedFromTheHeaderComeBackToTheResults() throws Exception {
        assertNotNull(api.await("/api/search_hotels"));
        View header = search.findViewById(R.id.header_search_results);
        header.findViewById(R.id.rooms_config_container).performClick();
        assertTrue(LocalApi.until(() -> search.findViewById(R.id.cfs_calendar_view) != null
                && search.findViewById(R.id.cfs_calendar_view).isShown()));
        View calendar = search.findViewById(R.id.cfs_calendar_view);
        // The second adult box (tag 1) picks two adults in the room.
        calendar.findViewWithTag(1).performClick();
        api.requests.clear();
        calendar.findViewById(R.id.apply).performClick();
        AppStart.idle(2);

        assertTrue(LocalApi.until(() -> "2 Guests".contentEquals(((TextView) header.findViewById(R.id.guest_count)).getText())));
        assertTrue(!calendar.isShown());
        LocalApi.Request again = api.await("/api/search_hotels");
        assertNotNull(again);
        // The new results search carries the two adults (one two-guest room), and is no shortlist search.
        assertTrue(again.query, again.query.contains("rooms_config=0%2C1%2C0")
                && again.query.contains("%5Bcount%5D=10&") && !again.query.contains("show_shortlisted"));
    }

    /** The header's check-in and check-out each open the calendar on their own page (each opened the next page). */
    @Test
    public void theHeadersDatesOpenTheCalendarOnTheirPages() throws Exception {
        assertNotNull(api.await("/api/search_hotels"));
        View header = search.findViewById(R.id.header_search_results);
        header.findViewById(R.id.check_in_date_container).performClick();
        AppStart.idle(2);
        assertEquals("Select checkin date", ((TextView) search.findViewById(R.id.toolbar_title)).getText().toString());
        search.onBackPressed();
        AppStart.idle(2);
        header.findViewById(R.id.check_out_date_container).performClick();
        AppStart.idle(2);
        assertEquals("Select checkout date", ((TextView) search.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
