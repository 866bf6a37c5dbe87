package com.lormevan.consumer.search_v2.presentation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AccountDetailActivity;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.hotel_v2.view.HotelDetailsActivity;
import com.lormevan.consumer.hotel_v2.view.HotelPageScreensTest;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsHotelView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderToolbarView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CalendarFragment;
import unnamed.Resource;
import unnamed.SearchResultsViewModel;
import unnamed.SearchUriParser2;

/**
 * The search page of the second search version. SearchIntentFactory picks its builders once, when the class loads, from the
 * A/B flag; in a test JVM another class may load it first with the first version's builders. So each test builds the intent
 * with the builder that SearchIntentFactory.createDefaultSearchIntent calls for this page (SearchUriParser2's booking landing)
 * and opens the page with it, signed in and with the app config answered by the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityV2Test {

    /** One place suggestion, written from TypeAheadServiceResponse's location model. */
    private static final String SUGGESTIONS = "{\"responseObject\":{\"locations\":{\"title\":\"Places\",\"priority\":1,"
            + "\"values\":[{\"id\":\"p2\",\"locationType\":\"locality\",\"name\":\"Colaba\",\"displayName\":\"Colaba, Mumbai\","
            + "\"centerPoint\":{\"lat\":18.91,\"lng\":72.81}}]}}}";

    /** SearchResultResponse: one hotel card widget (SearchResultsHotelConfig, type hotel_item). */
    private static final String HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"hotel_item\",\"data\":"
            + "{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** The results' date/guest header (SearchResultsHeaderDateGuestConfig, type listing_date_guest) above one hotel. */
    private static final String DATED_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"listing_date_guest\",\"data\":"
            + "{\"checkin\":{\"title\":\"20 Dec\"},\"checkout\":{\"title\":\"21 Dec\"},\"room\":{\"title\":\"1 Room\"}}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** The results' header bar (SearchResultsHeaderToolbarConfig, type listing_header) with a right button that links to the account. */
    private static final String HEADED_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"listing_header\",\"data\":"
            + "{\"right_cta\":{\"text\":\"My account\",\"action_url\":\"https://www.stays.example/account\",\"is_visible\":true,\"badge_count\":0}}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** A couple-mode banner (SearchResultsCoupleModeConfig, type listing_couple_mode) whose button names a filter key and value. */
    private static final String COUPLE_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"listing_couple_mode\",\"data\":"
            + "{\"title\":\"Couple friendly stays\",\"btn_text\":\"Show them\",\"cta_key\":{\"key\":\"couple\",\"value\":\"true\"}}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** The relationship-mode banner (SearchResultsRelationshipBannerConfig, type relationship_banner) above one hotel. */
    private static final String BANNERED_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"relationship_banner\",\"data\":"
            + "{\"title\":\"Stays for couples\",\"sub_title\":\"Turn it on\",\"value\":false}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** A quick-filter strip (SearchResultsHeaderQuickFilterConfig, type quick_filter) whose chip sorts by price, highest first. */
    private static final String SORTABLE_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"quick_filter\",\"data\":"
            + "{\"content_list\":[{\"title\":\"Price high to low\",\"selected\":false,"
            + "\"selection_data\":{\"id\":\"price\",\"filterKey\":\"sort_by\",\"descending_order\":true}}]}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** A quick-filter strip whose chip filters by an amenity (key amenities, id 12). */
    private static final String FILTERABLE_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"quick_filter\",\"data\":"
            + "{\"content_list\":[{\"title\":\"Free Wi-Fi\",\"selected\":false,"
            + "\"selection_data\":{\"id\":\"12\",\"filterKey\":\"amenities\"}}]}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** The filter list (SearchFiltersResponse) that holds the chip's amenity in a horizontal selective filter. */
    private static final String FILTERS = "{\"data\":{\"content_widgets\":[{\"type\":\"selective_horizontal_filter\",\"data\":"
            + "{\"title\":\"Amenities\",\"filterKey\":\"amenities\",\"multiselect\":true,"
            + "\"content_list\":[{\"id\":\"12\",\"name\":\"Free Wi-Fi\"}]}}]}}";

    /** The first of two pages of results (batch_info's total_batches), one hotel. */
    private static final String PAGED_HOTELS = "{\"data\":{\"batch_info\":[{\"data\":{\"total_batches\":2}}],\"content_widgets\":"
            + "[{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** The second page: another hotel. */
    private static final String SECOND_PAGE = "{\"data\":{\"content_widgets\":[{\"type\":\"hotel_item\",\"data\":"
            + "{\"title\":\"Colaba Court\",\"meta_data\":{\"id\":102}}}]}}";

    /** The results' footer bar (SearchResultsFooterFilterConfig, type listing_footer): sort, one filter button, all filters with a count. */
    private static final String FOOTED_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"hotel_item\",\"data\":"
            + "{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}},{\"type\":\"listing_footer\",\"data\":{"
            + "\"left_footer\":{\"text\":\"Sort\",\"data\":{\"title\":\"Sort by\",\"content_list\":[{\"title\":\"Price low to high\","
            + "\"sort_data\":{\"sort_id\":\"price\",\"descending_order\":false}}]}},"
            + "\"center_footer\":{\"content_list\":[{\"text\":\"Price range\",\"action_url\":\"https://www.stays.example/filters/price\","
            + "\"filter_group_id\":\"price\"}]},"
            + "\"right_footer\":{\"text\":\"All filters\",\"action_url\":\"https://www.stays.example/filters\",\"badge_count\":2}}}]}}";

    /** A global info widget (SearchResultsGlobalInfoConfig, listing_global_info), which the list draws no row for, above one hotel. */
    private static final String INFO_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"listing_global_info\",\"data\":{}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    /** A corporate wallet notice (SearchResultsCorporateInfoConfig, type listing_corporate_info) with the wallet filter off. */
    private static final String CORPORATE_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"listing_corporate_info\",\"data\":"
            + "{\"on_wallet_data\":{\"title\":\"Stays within your wallet\"},\"off_wallet_data\":{\"title\":\"All stays\"},"
            + "\"is_corporate_filter_applied\":false}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}}]}}";

    private final LocalApi api = new LocalApi();

    @Before
    public void signInAndStart() throws Exception {
        api.respond("/api/autocomplete", SUGGESTIONS);
        api.respond("/api/search_listing_primary", HOTELS).start();
        AppStart.signIn();
        AppStart.launch();
    }

    @After
    public void stop() {
        api.stop();
        AppStart.signOut();
    }

    private static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), SearchActivityV2.class);
    }

    /** The search landing, as the home page's search bar opens it. */
    private static SearchActivityV2 openLanding() {
        return AppStart.open(SearchActivityV2.class, new SearchUriParser2().addBookingLanding(intent(), "Home", null));
    }

    private static View shown(SearchActivityV2 search, String text) {
        ArrayList<View> found = new ArrayList<>();
        search.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Types in the landing's box and picks the place the API suggests; returns the results request. */
    private LocalApi.Request pickColaba(SearchActivityV2 search) throws Exception {
        ((TextView) search.findViewById(R.id.auto_complete_text_view)).setText("Mum");
        AppStart.idle(1);
        assertNotNull(api.await("/api/autocomplete"));
        assertTrue(LocalApi.until(() -> shown(search, "Colaba") != null));
        clickable(shown(search, "Colaba")).performClick();
        LocalApi.Request request = api.await("/api/search_listing_primary");
        assertNotNull(api.requests.toString(), request);
        return request;
    }

    @Test
    public void pickingASuggestedPlaceListsTheHotelsAroundIt() throws Exception {
        SearchActivityV2 search = openLanding();
        LocalApi.Request request = pickColaba(search);

        assertTrue(request.body, request.body.contains("\"coordinate\":[\"18.91,72.81\"]"));
        assertTrue(request.query, request.query.contains("searchText=Colaba%2C%20Mumbai"));
        assertTrue(LocalApi.until(() -> shown(search, "Harbour View Inn") != null));
    }

    /** A search opened for wizard stays asks the results for them (the filter went to a search data that was never built). */
    @Test
    public void aWizardSearchAsksForWizardStays() throws Exception {
        Intent wizard = new SearchUriParser2().addBookingLanding(intent(), "Home", null).putExtra("filter_oyo_wizard", true);
        LocalApi.Request request = pickColaba(AppStart.open(SearchActivityV2.class, wizard));
        assertTrue(request.body, request.body.contains("\"wizard\":"));
    }

    /** A place searched shows among the landing's recent searches next time (the results kept no recent search). */
    @Test
    public void aSearchedPlaceShowsInTheRecentSearches() throws Exception {
        api.respond("/api/homepage", "{\"data\":{}}")
                .respond("/api/search_city", "{\"data\":{\"content_widgets\":[{\"type\":\"recent_search\",\"title\":\"Recent searches\"}]}}");
        AppStart.open(HomeActivityV2.class, AppStart.launch());
        assertNotNull(api.await("/api/search_city"));
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Harbour View Inn") != null));

        SearchActivityV2 again = openLanding();
        assertTrue(LocalApi.until(() -> shown(again, "Recent searches") != null && shown(again, "Colaba, Mumbai") != null));
    }

    /** The calendar's Apply hands the rooms to the page: it closes, the landing shows them and the search asks for them. */
    @Test
    public void guestsAddedInTheCalendarAreShownAndSearched() throws Exception {
        SearchActivityV2 search = openLanding();
        search.findViewById(R.id.rooms_config_container).performClick();
        AppStart.idle(2);
        assertTrue(search.getSupportFragmentManager().findFragmentById(R.id.fl_search_root_fragment_container) instanceof CalendarFragment);
        search.findViewById(R.id.btn_increase).performClick();
        search.findViewById(R.id.apply).performClick();
        AppStart.idle(2);

        for (Fragment fragment : search.getSupportFragmentManager().getFragments()) {
            assertTrue(String.valueOf(fragment), !(fragment instanceof CalendarFragment));
        }
        assertEquals("2 Guests", ((TextView) search.findViewById(R.id.guest_count)).getText().toString());
        LocalApi.Request request = pickColaba(search);
        assertTrue(request.query, request.query.contains("display_total_guests=2&"));
    }

    /** The results' header hands its date tap to the page (the results list was given no navigator): the calendar opens. */
    @Test
    public void tappingTheResultsDateOpensTheCalendar() throws Exception {
        api.respond("/api/search_listing_primary", DATED_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "20 Dec") != null));

        clickable(shown(search, "20 Dec")).performClick();
        AppStart.idle(2);
        assertTrue(search.getSupportFragmentManager().findFragmentById(R.id.fl_search_root_fragment_container) instanceof CalendarFragment);
    }

    /** A button of the results' header opens its link (the link was put in a LiveData nothing observed). */
    @Test
    public void theResultsHeaderButtonOpensItsLink() throws Exception {
        api.respond("/api/search_listing_primary", HEADED_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "My account") != null));

        clickable(shown(search, "My account")).performClick();
        AppStart.started(search, AccountDetailActivity.class);
    }

    /** The results' header bar fits on the screen (the action bar size attribute's id was taken for its height in pixels). */
    @Test
    public void theResultsHeaderBarFitsOnTheScreen() throws Exception {
        api.respond("/api/search_listing_primary", HEADED_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "My account") != null));

        View bar = shown(search, "My account");
        while (!(bar instanceof SearchResultsHeaderToolbarView)) {
            bar = (View) bar.getParent();
        }
        assertTrue(bar.getMinimumHeight() < search.getResources().getDisplayMetrics().heightPixels);
    }

    /** The couple-mode banner's button hands its key and value on (its event was of another class than the bus's: the tap crashed). */
    @Test
    public void theCoupleModeButtonKeepsTheResults() throws Exception {
        api.respond("/api/search_listing_primary", COUPLE_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Show them") != null));

        clickable(shown(search, "Show them")).performClick();
        AppStart.idle(1);
        assertNotNull(shown(search, "Harbour View Inn"));
    }

    /** The banner's close button takes it off the results (its remove link was opened as a web link, and the banner stayed). */
    @Test
    public void closingTheRelationshipBannerRemovesIt() throws Exception {
        api.respond("/api/search_listing_primary", BANNERED_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Stays for couples") != null));

        View banner = clickable(shown(search, "Stays for couples"));
        ((View) banner.getParent()).findViewById(R.id.close_button).performClick();
        assertTrue(LocalApi.until(() -> shown(search, "Stays for couples") == null));
        assertNotNull(shown(search, "Harbour View Inn"));
    }

    /** A sort chip searches again with its field and its direction (the option's direction was dropped, so no sort was sent). */
    @Test
    public void pickingASortSearchesWithItsFieldAndDirection() throws Exception {
        api.respond("/api/search_listing_primary", SORTABLE_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Price high to low") != null));

        api.requests.clear();
        clickable(shown(search, "Price high to low")).performClick();
        LocalApi.Request request = api.await("/api/search_listing_primary");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.query, request.query.contains("sortBy.sortOn=price&"));
        assertTrue(request.query, request.query.contains("sortBy.descending=true"));
    }

    /** A quick-filter chip that is no sort searches again with its filter (the filter list was not loaded when it was tapped, so the chip was dropped). */
    @Test
    public void aQuickFilterChipSearchesWithItsFilter() throws Exception {
        api.respond("/api/search_listing_primary", FILTERABLE_HOTELS).respond("/api/search_listing_filter", FILTERS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Free Wi-Fi") != null));

        api.requests.clear();
        clickable(shown(search, "Free Wi-Fi")).performClick();
        LocalApi.Request request = api.await("/api/search_listing_primary");
        assertNotNull(api.requests.toString(), request);
        assertTrue(api.requests.toString(), request.body.contains("\"amenities\":[\"12\"]"));
    }

    /** A second tap on the chip, which the answer now shows selected, searches without its filter (the tap added it again). */
    @Test
    public void aSelectedQuickFilterChipRemovesItsFilter() throws Exception {
        api.respond("/api/search_listing_primary", FILTERABLE_HOTELS).respond("/api/search_listing_filter", FILTERS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Free Wi-Fi") != null));

        api.respond("/api/search_listing_primary", FILTERABLE_HOTELS.replace("\"selected\":false", "\"selected\":true"));
        api.requests.clear();
        clickable(shown(search, "Free Wi-Fi")).performClick();
        assertNotNull(api.requests.toString(), api.await("/api/search_listing_primary"));
        assertTrue(LocalApi.until(() -> shown(search, "Free Wi-Fi") != null
                && ((TextView) shown(search, "Free Wi-Fi")).getCurrentTextColor() == Color.WHITE));

        api.requests.clear();
        clickable(shown(search, "Free Wi-Fi")).performClick();
        LocalApi.Request request = api.await("/api/search_listing_primary");
        assertNotNull(api.requests.toString(), request);
        assertFalse(request.body, request.body.contains("\"12\""));
    }

    /** A filter chip tapped after a sort chip searches with both (the sort's new search data left the filters editing the old). */
    @Test
    public void aFilterChipAfterASortSearchesWithBoth() throws Exception {
        api.respond("/api/search_listing_primary", SORTABLE_HOTELS.replace("true}}]", "true}},{\"title\":\"Free Wi-Fi\",\"selected\":false,"
                + "\"selection_data\":{\"id\":\"12\",\"filterKey\":\"amenities\"}}]"));
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Free Wi-Fi") != null));

        api.requests.clear();
        clickable(shown(search, "Price high to low")).performClick();
        assertNotNull(api.requests.toString(), api.await("/api/search_listing_primary"));
        AppStart.idle(1);
        assertTrue(LocalApi.until(() -> shown(search, "Free Wi-Fi") != null));

        api.requests.clear();
        clickable(shown(search, "Free Wi-Fi")).performClick();
        LocalApi.Request request = api.await("/api/search_listing_primary");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.query, request.query.contains("sortBy.sortOn=price&"));
        assertTrue(request.body, request.body.contains("\"amenities\":[\"12\"]"));
    }

    /** The end of the first page loads the next one below it (no page info reached the list, whose adapter could not page, and a next page replaced the list). */
    @Test
    public void theNextPageIsAddedBelowTheFirst() throws Exception {
        api.respond("/api/search_listing_primary", PAGED_HOTELS).respond("/api/search_listing_primary?batchOffset=1", SECOND_PAGE);
        SearchActivityV2 search = openLanding();
        pickColaba(search);

        assertTrue(api.requests.toString(), LocalApi.until(() -> shown(search, "Colaba Court") != null));
        assertNotNull(shown(search, "Harbour View Inn"));
    }

    /** A next page that failed is asked for again at the list's next end (the failure left the list waiting and the page moved on). */
    @Test
    public void aFailedNextPageIsAskedForAgain() throws Exception {
        StringBuilder hotels = new StringBuilder();
        for (int id = 101; id <= 110; id++) {
            hotels.append(id > 101 ? "," : "").append("{\"type\":\"hotel_item\",\"data\":{\"title\":\"Inn ").append(id)
                    .append("\",\"meta_data\":{\"id\":").append(id).append("}}}");
        }
        api.respond("/api/search_listing_primary", PAGED_HOTELS.substring(0, PAGED_HOTELS.indexOf("[{\"type")) + "[" + hotels + "]}}")
                .respond("/api/search_listing_primary?batchOffset=1", "not json");
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        RecyclerView list = search.findViewById(R.id.rv_search_results_list);
        assertTrue(LocalApi.until(() -> shown(search, "Inn 101") != null));
        list.scrollBy(0, 100000);
        assertTrue(api.requests.toString(), LocalApi.until(() -> pages("secondary", 1) == 1));
        assertEquals(1, pages("primary", 1));

        api.respond("/api/search_listing_primary?batchOffset=1", SECOND_PAGE);
        assertTrue(api.requests.toString(), LocalApi.until(() -> {
            list.scrollBy(0, -100);
            list.scrollBy(0, 100000);
            return pages("primary", 1) == 2;
        }));
        assertTrue(LocalApi.until(() -> {
            list.scrollBy(0, 100000);
            return shown(search, "Colaba Court") != null;
        }));
        assertEquals(0, pages("primary", 2));
    }

    /** How many results requests of that kind (primary, or secondary, sent once the primary is answered) asked for the page at that batch offset. */
    private long pages(String kind, int offset) {
        return api.requests.stream().filter(r -> r.path.equals("/api/search_listing_" + kind)
                && r.query.contains("&batchOffset=" + offset + "&")).count();
    }

    /** The results' footer bar shows the answer's buttons and count, and its filter button asks the page for the filter screen (the list had no row for it). */
    @Test
    public void theResultsFooterShowsItsFiltersAndOpensOne() throws Exception {
        api.respond("/api/search_listing_primary", FOOTED_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Price range") != null));
        assertNotNull(shown(search, "All filters"));
        assertNotNull(shown(search, "2"));

        clickable(shown(search, "Price range")).performClick();
        Fragment results = search.getSupportFragmentManager().findFragmentByTag("result_fragment_v2");
        SearchResultsViewModel model = ViewModelProviders.of(results).get(SearchResultsViewModel.class);
        assertEquals("filter_fragment", model.searchResultView.getPageState());
    }

    /** A chip's tap loads the filter list, which reaches the page (its answer was handled off the main thread, which threw). */
    @Test
    public void aQuickFilterChipLoadsTheFilterList() throws Exception {
        api.respond("/api/search_listing_primary", FILTERABLE_HOTELS).respond("/api/search_listing_filter", FILTERS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Free Wi-Fi") != null));

        clickable(shown(search, "Free Wi-Fi")).performClick();
        assertNotNull(api.requests.toString(), api.await("/api/search_listing_filter"));
        Fragment results = search.getSupportFragmentManager().findFragmentByTag("result_fragment_v2");
        SearchResultsViewModel model = ViewModelProviders.of(results).get(SearchResultsViewModel.class);
        assertTrue(LocalApi.until(() -> model.searchResultView.getWidgetsLiveData().getValue() instanceof Resource.Success));
    }

    /** A widget the list has no row for takes the empty row and the hotels still show (the empty row cast every config to its own: the list crashed). */
    @Test
    public void aWidgetWithNoRowLeavesTheHotelsShown() throws Exception {
        api.respond("/api/search_listing_primary", INFO_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Harbour View Inn") != null));
    }

    /** The corporate notice with the wallet filter off shows the off-wallet text (it showed the on-wallet text either way). */
    @Test
    public void theCorporateNoticeShowsTheTextForTheWalletFilter() throws Exception {
        api.respond("/api/search_listing_primary", CORPORATE_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Harbour View Inn") != null));
        assertNotNull(shown(search, "All stays"));
    }

    /** A tapped hotel card opens that hotel's page. */
    @Test
    public void tappingAHotelOpensItsPage() throws Exception {
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Harbour View Inn") != null));
        clickable(shown(search, "Harbour View Inn")).performClick();
        Intent page = AppStart.started(search, HotelDetailsActivity.class);
        assertEquals(101, page.getIntExtra("hotel_id", 0));
    }

    /** The hotel page opened from a card loads the hotel for the search's dates and rooms (it asked for no stay). */
    @Test
    public void theHotelPageFromACardLoadsTheSearchsStay() throws Exception {
        api.respond("/api/hotel_info_v2/101", "{\"data\":{\"hotel\":{\"id\":101,\"name\":\"Harbour View Inn\"}}}");
        SearchActivityV2 search = openLanding();
        String query = pickColaba(search).query;
        assertTrue(LocalApi.until(() -> shown(search, "Harbour View Inn") != null));
        clickable(shown(search, "Harbour View Inn")).performClick();
        AppStart.open(HotelDetailsActivity.class, AppStart.started(search, HotelDetailsActivity.class));
        LocalApi.Request load = api.await("/api/hotel_info_v2/101");
        assertNotNull(api.requests.toString(), load);
        String stay = query.replaceAll(".*&(checkin=[^&]*&checkout=[^&]*)&.*&(rooms_config=[^&]*)&.*", "$1&$2");
        assertTrue(stay, stay.matches("checkin=[\\d-]+&checkout=[\\d-]+&rooms_config=1%2C0%2C0"));
        String expected = stay.replace("%2C", ",").replaceAll("(\\w+)=([\\d,-]+)&?", "\"$1\":\"$2\",");
        assertTrue(load.body, load.body.contains(expected));
    }

    /** New dates picked on the hotel page opened from a card come back to the results: they search again for them. */
    @Test
    public void datesPickedOnTheHotelPageSearchTheResultsAgain() throws Exception {
        api.respond("/api/lazy_app_init", "{\"max_searchable_days\":30}");
        AppStart.launch();
        api.respond("/api/hotel_info_v2/101", "{\"data\":{\"hotel\":{\"id\":101,\"name\":\"Harbour View Inn\"},\"content_widgets\":["
                + "{\"type\":\"date_guest\",\"id\":13,\"title\":\"Your stay\",\"data\":{" + HotelPageScreensTest.STAY_DATES + ","
                + "\"hotel_config\":{\"max_rooms\":3},\"room_occupancy\":{\"room_count\":1,\"guest_count\":2}}}]}}");
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Harbour View Inn") != null));
        clickable(shown(search, "Harbour View Inn")).performClick();
        Intent toHotel = AppStart.started(search, HotelDetailsActivity.class);
        HotelDetailsActivity hotel = AppStart.open(HotelDetailsActivity.class, toHotel);
        assertTrue(LocalApi.until(() -> !Drawer.find(Drawer.layout(hotel), HotelPageScreensTest.STAY).isEmpty()));
        Drawer.click(Drawer.layout(hotel), HotelPageScreensTest.STAY);
        AppStart.idle(1);
        HotelPageScreensTest.tapDay(hotel, 0, 1);
        HotelPageScreensTest.tapDay(hotel, 1, 4);
        api.requests.clear();
        Drawer.click(Drawer.layout(hotel), "Select rooms");
        assertNotNull(api.requests.toString(), api.await("/api/hotel_info_v2/101"));

        hotel.onBackPressed();
        api.requests.clear();
        shadowOf(search).receiveResult(toHotel, shadowOf(hotel).getResultCode(), shadowOf(hotel).getResultIntent());
        LocalApi.Request request = api.await("/api/search_listing_primary");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.query, request.query.contains("checkin=" + HotelPageScreensTest.stayDay(1, "yyyy-MM-dd") + "&checkout=" + HotelPageScreensTest.stayDay(4, "yyyy-MM-dd") + "&"));
    }

    /** A card whose room categories (room_categories_config) list a Deluxe room besides the card's own category (3). */
    private static final String CATEGORY_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"hotel_item\",\"data\":"
            + "{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101,\"selected_room_category_id\":3},"
            + "\"room_categories_config\":{\"header\":{\"collapsed_label\":\"More rooms\"},"
            + "\"categories\":[{\"id\":\"7\",\"title\":\"Deluxe Room\"}]}}}]}}";

    /** A room category tapped on the card opens the hotel page for that category; a tap on the card for the card's own. */
    @Test
    public void aRoomCategoryOnTheCardOpensTheHotelForIt() throws Exception {
        api.respond("/api/search_listing_primary", CATEGORY_HOTELS);
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "More rooms") != null));
        clickable(shown(search, "More rooms")).performClick();
        AppStart.idle(1);
        clickable(shown(search, "Deluxe Room")).performClick();
        assertEquals(7, AppStart.started(search, HotelDetailsActivity.class).getIntExtra("selected_category_id", 0));

        clickable(shown(search, "Harbour View Inn")).performClick();
        assertEquals(3, AppStart.started(search, HotelDetailsActivity.class).getIntExtra("selected_category_id", 0));
    }

    /** A card with its images, heart, category, price row with a discount and coupon line, and a sold-out card. */
    private static final String PRICED_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"hotel_item\",\"data\":"
            + "{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101},\"shortlisted\":false,\"category_tag\":{\"label\":\"Premium\"},"
            + "\"images\":[\"http://127.0.0.1:8080/a.png\",\"http://127.0.0.1:8080/b.png\"],"
            + "\"price_config\":{\"room_price\":\"1,200\",\"slasher_price\":\"2,000\",\"discounts\":[{\"label\":\"40% off\"},{\"label\":\"WELCOME coupon\"}]}}},"
            + "{\"type\":\"hotel_item\",\"data\":{\"title\":\"Colaba Court\",\"meta_data\":{\"id\":102},"
            + "\"price_config\":{\"room_price\":\"900\"},\"sold_out_config\":{\"is_sold_out\":true,\"label\":\"Sold out\"}}}]}}";

    private SearchResultsHotelView pricedCard(SearchActivityV2 search) throws Exception {
        api.respond("/api/search_listing_primary", PRICED_HOTELS);
        pickColaba(search);
        assertTrue(LocalApi.until(() -> shown(search, "Colaba Court") != null));
        View view = shown(search, "Harbour View Inn");
        while (!(view instanceof SearchResultsHotelView)) {
            view = (View) view.getParent();
        }
        return (SearchResultsHotelView) view;
    }

    /** A card shows its price, struck price, discount and coupon rows; a sold-out card says so and shows no price. */
    @Test
    public void aCardShowsItsPriceRowsAndASoldOutCardNone() throws Exception {
        SearchActivityV2 search = openLanding();
        pricedCard(search);
        for (String text : new String[] {"1,200", "2,000", "40% off", "WELCOME coupon", "Premium", "Sold out"}) {
            assertNotNull(text, shown(search, text));
        }
        assertEquals(null, shown(search, "900"));
    }

    /** The heart on a card saves the hotel. */
    @Test
    public void theHeartOnACardSavesTheHotel() throws Exception {
        SearchResultsHotelView card = pricedCard(openLanding());
        api.respond("/api/shortlist_hotel/101", "{}");
        card.getBinding().shortlistIconView.performClick();
        LocalApi.Request request = api.await("/api/shortlist_hotel/101");
        assertNotNull(api.requests.toString(), request);
        assertTrue(request.body, request.body.contains("\"shortlisted\":true"));
    }

    /** The card's image carousel holds its images, and a tapped image opens the hotel's page. */
    @Test
    public void aCardsImageOpensTheHotel() throws Exception {
        SearchActivityV2 search = openLanding();
        SearchResultsHotelView card = pricedCard(search);
        assertEquals(2, card.getBinding().amenitiesRecyclerView.getAdapter().getItemCount());
        clickable(card.getBinding().amenitiesRecyclerView.getChildAt(1)).performClick();
        assertEquals(101, AppStart.started(search, HotelDetailsActivity.class).getIntExtra("hotel_id", 0));
    }

    /** Picking a check-in day moves the calendar to its check-out page (the page change closed the calendar). */
    @Test
    public void pickingACheckInDayKeepsTheCalendarOpenOnCheckOut() throws Exception {
        SearchActivityV2 search = openLanding();
        search.findViewById(R.id.check_in_date_container).performClick();
        AppStart.idle(2);
        View calendar = search.findViewById(R.id.cfs_calendar_view);
        ViewPager pages = calendar.findViewById(R.id.view_pager);
        assertEquals(0, pages.getCurrentItem());

        HotelPageScreensTest.tapDay(search, 0, 0);

        assertTrue(calendar.isShown());
        assertEquals(1, pages.getCurrentItem());
    }

    /** A recommendation strip (SearchRecoWidgetConfig, type hotel_list_horizontal_saved) whose hotels come from its data url
     *  (a HomeHotelResponseV2). */
    private static final String RECO_HOTELS = "{\"data\":{\"content_widgets\":[{\"type\":\"hotel_item\",\"data\":"
            + "{\"title\":\"Harbour View Inn\",\"meta_data\":{\"id\":101}}},{\"type\":\"hotel_list_horizontal_saved\",\"id\":7,"
            + "\"title\":\"Stays you may like\",\"data_url\":\"http://127.0.0.1:8080/api/reco_hotels\"}]}}";

    /** The recommendation strip loads its hotels from its link and a tapped one opens the hotel (nothing loaded them). */
    @Test
    public void theRecommendedHotelsLoadAndATapOpensTheHotel() throws Exception {
        api.respond("/api/search_listing_primary", RECO_HOTELS).respond("/api/reco_hotels", "{\"count\":2,\"hotels\":["
                + "{\"id\":101,\"name\":\"Harbour View Inn\",\"images\":[\"http://127.0.0.1:8080/harbour.png\"]},"
                + "{\"id\":102,\"name\":\"Lakeside Rooms\",\"images\":[\"http://127.0.0.1:8080/lakeside.png\"]}]}");
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertNotNull(api.await("/api/reco_hotels"));
        assertTrue(LocalApi.until(() -> shown(search, "Lakeside Rooms") != null));

        clickable(shown(search, "Lakeside Rooms")).performClick();
        AppStart.idle(1);
        Intent next = AppStart.started(search, HotelDetailsActivity.class);
        assertNotNull(next);
        assertEquals(102, next.getIntExtra("hotel_id", 0));
    }

    /** A recommended hotel with no photo shows in the strip (its failed image had crashed the results). */
    @Test
    public void aRecommendedHotelWithNoPhotoShows() throws Exception {
        api.respond("/api/search_listing_primary", RECO_HOTELS).respond("/api/reco_hotels",
                "{\"count\":1,\"hotels\":[{\"id\":102,\"name\":\"Lakeside Rooms\"}]}");
        SearchActivityV2 search = openLanding();
        pickColaba(search);
        assertNotNull(api.await("/api/reco_hotels"));
        assertTrue(LocalApi.until(() -> shown(search, "Lakeside Rooms") != null));
        AppStart.idle(1);
        assertNotNull(shown(search, "Lakeside Rooms"));
    }
}
