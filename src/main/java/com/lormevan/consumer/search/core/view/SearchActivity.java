/*
 * Hosts the search screen: one container view swaps between a landing or deals page, a calendar
 * and the search results, while a presenter decides what to show and calls back through the
 * listener methods here. initPresenter reads searchRepository, dealsRepository,
 * locationRepository, searchTracker and searchNavigator, and this class never assigns any of them,
 * so onCreate runs initInjector first to let the component set them. Fragments are found again by
 * string tags. newSearchFlowEnabled and landingV2Enabled choose which landing class and tag a
 * method looks for. The hotel page is started under request code 1002, and onActivityResult sends
 * its result either to a live results fragment or to the presenter as a locality pick.
 */
package com.lormevan.consumer.search.core.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.moengage.widgets.NudgeView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AuthHandlerActivity;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.calendar.CalendarInitProvider;
import com.lormevan.consumer.search.core.presenter.SearchActivityPresenter;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.landing.view.LandingFragmentV2;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;

import unnamed.AbConfigManager;
import unnamed.AppShortcutManager;
import unnamed.AppUtils2;
import unnamed.Tracker;
import unnamed.AuthRedirectHandler;
import unnamed.BackPressListener;
import unnamed.BaseFragment;
import unnamed.CalendarCallback;
import unnamed.CalendarDateListener;
import unnamed.CalendarFragment;
import unnamed.DealSearchFragment;
import unnamed.DealsRepository;
import unnamed.DebugLogger2;
import unnamed.FragmentFinder;
import unnamed.FragmentGuard;
import unnamed.HotelDetailsIntentBuilder;
import unnamed.HotelGaTracking;
import unnamed.HotelGaTrackingProvider;
import unnamed.SearchNavigationListener;
import unnamed.LiveEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LocationHelper;
import unnamed.NotificationUtils;
import unnamed.ResourceProvider;
import unnamed.SearchActionListener;
import unnamed.SearchComponent;
import unnamed.SearchComponentFactory;
import unnamed.SearchLandingFragment;
import unnamed.SearchListenerProvider;
import unnamed.SearchModule;
import unnamed.SearchNavigator;
import unnamed.SearchPresenterContract;
import unnamed.SearchRepository;
import unnamed.SearchResultsFragment2;
import unnamed.SearchSubmitter;
import unnamed.SearchDateStore;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.AutocompleteClickListener;

public class SearchActivity extends AuthHandlerActivity
    implements SearchActionListener, SearchListenerProvider, HotelGaTrackingProvider {

    /**
     * Kept after onCreate because showMessage also uses it to inject a DealSearchFragment it
     * builds by hand.
     */
    public SearchComponent diComponent;
    public SearchPresenterContract searchPresenter;
    /**
     * False until showDeals sets it. This class never sets it back to false. It picks the landing
     * tag used by removeLandingFragment, hideProgress and the back-stack checks in
     * searchWithLogging.
     */
    public boolean landingV2Enabled;

    /**
     * Read once when the activity is constructed. When true, dismissSearch, showMessage and
     * searchWithLogging use the landing-page flow instead of the DealSearchFragment path.
     */
    public final boolean newSearchFlowEnabled = AbConfigManager.getInstance().isSp1DealsEnabled();
    public ResourceProvider locationRepository;
    public LocationHelper searchTracker;
    public SearchRepository searchRepository;
    public DealsRepository dealsRepository;
    public SearchNavigator searchNavigator;
    /**
     * Null until the first searchWithLogging call creates it.
     */
    public FragmentGuard fragmentGuard;

    /**
     * Checked before each popBackStackImmediate, because FragmentManager throws on that call once
     * the state has been saved.
     */
    public final boolean isFragmentManagerStateSaved() {
        return getSupportFragmentManager().isStateSaved();
    }

    /**
     * Does nothing when no results fragment is tagged or when it is no longer attached.
     */
    public final void refreshSearchResults() {
        SearchResultsFragment2 fragment = (SearchResultsFragment2) getSupportFragmentManager()
            .findFragmentByTag("search_results_fragment");

        if (fragment != null && fragment.isAdded()) {
            fragment.reloadResults();
        }
    }

    /**
     * Removes whichever landing fragment the current landingV2Enabled value points to. If none is
     * attached, nothing happens.
     */
    public final void removeLandingFragment() {
        if (landingV2Enabled) {
            LandingFragmentV2 landingFragment = (LandingFragmentV2) getSupportFragmentManager()
                .findFragmentByTag("landing_fragment_v2");

            if (landingFragment != null && landingFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(landingFragment).commit();
            }
        } else {
            SearchLandingFragment fragment = (SearchLandingFragment) getSupportFragmentManager()
                .findFragmentByTag("landing_fragment");
            if (fragment != null && fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    /**
     * Builds the component with a module bound to this activity and injects the activity. This
     * must come before initPresenter.
     */
    public final void initInjector() {
        diComponent = SearchComponentFactory.builder().module(new SearchModule(this)).build();
        diComponent.inject(this);
    }

    /**
     * The activity is passed as the presenter's view. start() is called here and again in
     * onNewIntent, and stop() in onDestroy.
     */
    public final void initPresenter() {
        searchPresenter = new SearchActivityPresenter(searchRepository, dealsRepository, this,
            locationRepository, searchTracker, searchNavigator);
        searchPresenter.start();
    }

    /**
     * This getter and the ones below hand out callbacks owned by the presenter, so fragments reach
     * it through the activity. They rely on onCreate having built searchPresenter.
     */
    @Override
    public SearchNavigationListener getSearchNavigationListener() {
        return searchPresenter.getHotelPageCallback();
    }

    @Override
    public void openHotelPageWithCalendar(CalendarInitProvider calendarInitProvider,
        SearchRequest searchRequest, HotelPageInitModel hotelPageInitModel) {
        AppUtils2.hideSoftKeyboard(selfActivity);
        final CalendarFragment fragment = CalendarFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable("calendar_opening_config",
            calendarInitProvider);
        // search_data is null when there is no request or when buildSearchObject returns null.
        // Otherwise it holds that object's searchParams.
        args.putParcelable("search_data", searchRequest != null && searchRequest.buildSearchObject() != null ?
            searchRequest.buildSearchObject().searchParams : null);
        args.putParcelable("hotel_page_init", hotelPageInitModel);
        fragment.setArguments(args);
        // The fourth argument, which searchWithLogging uses for its back-stack choice, is true
        // only when getRoomCount() returns 103.
        addFragmentFromRight(fragment,
            R.id.fl_search_root_fragment_container, true,
            calendarInitProvider.getRoomCount() == 103,
            "calendar_fragment_v2");
    }

    @Override
    public LiveEvent<CalendarData> getCalendarDataStream() {
        return searchPresenter.getCalendarStore();
    }

    /**
     * In the new flow this removes the landing page. In the old flow it removes an attached
     * DealSearchFragment, and does nothing if none is found.
     */
    @Override
    public void dismissSearch() {
        if (newSearchFlowEnabled) {
            removeLandingFragment();
        } else {
            DealSearchFragment fragment = (DealSearchFragment) getSupportFragmentManager()
                .findFragmentByTag("deal_search_fragment");
            if (fragment != null && fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    /**
     * Hides nothing itself. It asks whichever landing fragment is attached to resume its child
     * fragments.
     */
    @Override
    public void hideProgress() {
        if (landingV2Enabled) {
            LandingFragmentV2 fragment = (LandingFragmentV2) getSupportFragmentManager()
                .findFragmentByTag("landing_fragment_v2");

            if (fragment != null && fragment.isAdded()) {
                fragment.resumeChildFragments();
            }
        } else {
            SearchLandingFragment fragment = (SearchLandingFragment) getSupportFragmentManager()
                .findFragmentByTag("landing_fragment");

            if (fragment != null && fragment.isAdded()) {
                fragment.resumeChildFragments();
            }
        }

    }

    /**
     * Returns null unless the tagged results fragment implements HotelGaTrackingProvider and is
     * attached, so callers must handle null. The instanceof test also rules out a missing
     * fragment.
     */
    @Override
    public HotelGaTracking getHotelGaTracking() {
        Fragment fragment =
            FragmentFinder.Companion.findFragmentByTag(this, "search_results_fragment");
        if (fragment instanceof HotelGaTrackingProvider && fragment.isAdded()) {
            return ((HotelGaTrackingProvider) fragment).getHotelGaTracking();
        }
        return null;
    }

    /**
     * Logs each lookup. Several methods here read extras through this override.
     */
    @Override
    public Intent getIntent() {
        DebugLogger2.log("fetching Intent");
        return super.getIntent();
    }

    /**
     * Sets landingV2Enabled first, so later tag lookups use the v2 landing page. An attached v2
     * fragment is replaced again with animation, and dealsSetupModel is then not applied to it.
     * Otherwise a new one is built: with deals shown it is replaced with animation, and with a
     * null model or isShowDeals() false it is replaced allowing state loss.
     */
    @Override
    public void showDeals(int entryPoint, SP1DealsSetupModel dealsSetupModel) {
        landingV2Enabled = true;
        LandingFragmentV2 fragment =
            (LandingFragmentV2) getSupportFragmentManager()
                .findFragmentByTag("landing_fragment_v2");
        if (fragment != null && fragment.isAdded()) {
            replaceFragmentWithAnimation(fragment,
                R.id.fl_search_root_fragment_container, false, true,
                "landing_fragment_v2");
        } else {
            fragment = LandingFragmentV2.Companion.create(getIntent(), entryPoint, dealsSetupModel);
            if (dealsSetupModel == null || !dealsSetupModel.isShowDeals()) {
                replaceFragmentAllowingStateLoss(fragment,
                    R.id.fl_search_root_fragment_container, false,
                    "landing_fragment_v2");
            } else {
                replaceFragmentWithAnimation(fragment,
                    R.id.fl_search_root_fragment_container, false, true,
                    "landing_fragment_v2");
            }

        }
    }

    /**
     * Reuses the attached older landing fragment only when dealsSetupModel is null. Any non-null
     * model builds a new fragment so the model reaches it, and the same deals rule as showDeals
     * then picks the transition.
     */
    @Override
    public void updateDeals(int entryPoint, SP1DealsSetupModel dealsSetupModel) {
        SearchLandingFragment fragment = (SearchLandingFragment) getSupportFragmentManager()
            .findFragmentByTag("landing_fragment");
        if (fragment != null && fragment.isAdded() && dealsSetupModel == null) {
            replaceFragmentWithAnimation(fragment,
                R.id.fl_search_root_fragment_container, false, true,
                "landing_fragment");
        } else {
            fragment = SearchLandingFragment.newInstance(getIntent(), entryPoint, dealsSetupModel);
            if (dealsSetupModel == null || !dealsSetupModel.isShowDeals()) {
                replaceFragmentAllowingStateLoss(fragment,
                    R.id.fl_search_root_fragment_container, false,
                    "landing_fragment");
            } else {
                replaceFragmentWithAnimation(fragment,
                    R.id.fl_search_root_fragment_container, false, true,
                    "landing_fragment");
            }

        }
    }

    /**
     * Saves the dates and broadcasts the widget refresh before the guard check, so both happen
     * even when the navigation is refused.
     */
    @Override
    public void searchWithLogging(SearchRequest searchRequest, int launchMode,
        LogParamsForSearchRequest paramsForSearchRequest, boolean fromDeeplink) {
        SearchDateStore.INSTANCE.saveSearchDates(
            searchRequest.getCheckInDate(),
            searchRequest.getCheckOutDate(),
            searchRequest.getRoomsConfig()
        );
        LocalBroadcastManager.getInstance(selfActivity)
            .sendBroadcast(new Intent("action_refresh_search_widget"));

        // The guard is created lazily on first search; if allow refuses, the whole navigation
        // is skipped.
        if (fragmentGuard == null) fragmentGuard = new FragmentGuard();
        if (!fragmentGuard.allow("search_results_fragment")) return;

        Bundle bundle = new Bundle();
        bundle.putParcelable("request", searchRequest);
        bundle.putParcelable("Log Params", paramsForSearchRequest);
        // -1 means no launch mode, and the key is left out of the bundle.
        if (launchMode != -1) {
            bundle.putInt("launch_mode", launchMode);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        SearchResultsFragment2 fragment =
            (SearchResultsFragment2) fragmentManager.findFragmentByTag("search_results_fragment");
        // A tagged fragment without a view is treated as absent and replaced by a fresh instance.
        if (fragment == null || fragment.getView() == null) {
            fragment = new SearchResultsFragment2();
        }
        boolean newFragment = true;
        // An attached results fragment is removed and swapped for a new instance, and newFragment
        // is then passed as false.
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            // Only the top back-stack entry is inspected, and only when the stack is not empty.
            if (backStackEntryCount > 0) {
                FragmentManager.BackStackEntry backStackEntry =
                    fragmentManager.getBackStackEntryAt(backStackEntryCount - 1);

                boolean isLandingFragOnBackStack = false;
                // Picks the landing tag that counts for the active flow: v2 or older landing in
                // the new flow, the deal search page in the old flow.
                if (newSearchFlowEnabled) {
                    if (landingV2Enabled) {
                        isLandingFragOnBackStack = "landing_fragment_v2".equals(
                            backStackEntry.getName());
                    } else {
                        isLandingFragOnBackStack = "landing_fragment".equals(
                            backStackEntry.getName());
                    }

                } else {
                    isLandingFragOnBackStack = "deal_search_fragment".equals(
                        backStackEntry.getName());
                }
                // Pops when the top entry is the results page. A deeplink also pops when the top
                // entry is the active landing page. For example, a deeplink with
                // "landing_fragment_v2" on top in v2 mode pops, but a normal search with that
                // entry on top does not.
                if ((fromDeeplink && ("search_results_fragment".equals(backStackEntry.getName()) ||
                    isLandingFragOnBackStack)) || (!fromDeeplink && (
                    "search_results_fragment".equals(backStackEntry.getName())))) {
                    if (!isFragmentManagerStateSaved()) {
                        fragmentManager.popBackStackImmediate();
                    }
                }
            }
            fragment = new SearchResultsFragment2();
            newFragment = false;
        }

        fragment.setArguments(bundle);
        Fragment currentFragment = fragmentManager
            .findFragmentById(R.id.fl_search_root_fragment_container);

        // A deeplink pushes the results onto the back stack unless the container holds the active
        // flow's landing page. A normal search pushes whenever the container holds anything. An
        // empty container is never pushed in either case.
        boolean addToBackStack = false;
        if (fromDeeplink) {
            if (currentFragment != null) {
                if (newSearchFlowEnabled) {
                    if (landingV2Enabled) {
                        addToBackStack = !(currentFragment instanceof LandingFragmentV2);
                    } else {
                        addToBackStack = !(currentFragment instanceof SearchLandingFragment);
                    }
                } else {
                    addToBackStack = !(currentFragment instanceof DealSearchFragment);
                }
            }
        } else {
            if (currentFragment != null) {
                addToBackStack = true;
            }
        }

        addFragmentFromRight(fragment,
            R.id.fl_search_root_fragment_container, newFragment, addToBackStack,
            "search_results_fragment");
    }

    /**
     * Uses the context field from the base activity.
     */
    @Override
    public void showNotification(Notification notification) {
        NotificationUtils.show(context, notification);
    }

    /**
     * The new flow wraps message, showDeals and retry in an SP1DealsSetupModel and hands it to the
     * presenter with 1. searchParams is read only in the old flow.
     */
    @Override
    public void showMessage(String message, boolean showDeals, boolean retry, SearchParams searchParams) {
        if (newSearchFlowEnabled) {
            SP1DealsSetupModel dealsSetupModel = new SP1DealsSetupModel.Builder().setMessage
                (message).setShowDeals(showDeals).setRetry(retry).build();
            searchPresenter.openSearchPage(1,
                dealsSetupModel);
        } else {
            DealSearchFragment fragment = (DealSearchFragment) getSupportFragmentManager()
                .findFragmentByTag("deal_search_fragment");
            if (fragment != null && fragment.isAdded()) {
                // An attached deal search page is reattached as it is, so message and retry are
                // not applied to it.
                attachFragment(fragment);
            } else {
                fragment = DealSearchFragment.newInstance(getIntent(), message, retry);
                // The page searches with the intent's search data, else with the search shown.
                if (!fragment.getArguments().containsKey("search_data")) {
                    fragment.getArguments().putParcelable("search_data", searchParams);
                }
                // Injected here because this fragment is built by hand rather than by the
                // component.
                diComponent.inject(fragment);

                // Without deals the page is added off the back stack and allows state loss. With
                // deals it is added onto the back stack.
                if (!showDeals) {
                    addFragmentFromRightAllowingStateLoss(fragment,
                        R.id.fl_search_root_fragment_container, false, false,
                        "deal_search_fragment");
                } else {
                    addFragmentFromRight(fragment,
                        R.id.fl_search_root_fragment_container, false, true,
                        "deal_search_fragment");
                }
            }
        }
    }

    /**
     * Request 1018 closes the relationship header when relationship mode is on, then reloads the
     * results. Request 1002 comes back from the hotel page started in openHotelPage.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1018) {
            if (UserSession.getInstance().isRelationshipMode()) {
                UserPrefs.setRelationshipHeaderClosed(true);
            }
            refreshSearchResults();
        } else if (requestCode == 1002) {
            SearchResultsFragment2 fragment = (SearchResultsFragment2) getSupportFragmentManager()
                .findFragmentByTag("search_results_fragment");

            // With a live results fragment, an OK result with data goes to it. Any other outcome
            // only stops filter refreshing, and only for corporate users.
            if (fragment != null && fragment.isAdded()) {
                if (resultCode == RESULT_OK && data != null) {
                    fragment.handleSearchIntent(data);
                } else if (UserSession.getInstance().isCorporateUser()) {
                    fragment.setFilterRefreshing(false);
                }
            } else if (resultCode == RESULT_OK && data != null) {
                SearchParams params = data.getParcelableExtra("search_params");
                boolean onHotelClick = data.getBooleanExtra("on_hotel_click", false);
                ArrayList<String> restrictions =
                    data.getStringArrayListExtra("selected_restrictions");
                // Missing coordinates default to 0.
                double longitude = data.getDoubleExtra("location_long", 0);
                double latitude = data.getDoubleExtra("location_lat", 0);

                GoogleLocation location =
                    new GoogleLocation(longitude, latitude, getString(R.string.nearby_hotels));

                // The presenter hears of the locality only when restrictions and params are both
                // present and on_hotel_click is true.
                if (restrictions != null &&
                    params != null &&
                    onHotelClick) {
                    String bookingSource = getIntent().getStringExtra("booking_source");
                    searchPresenter.onLocalitySelected(params, restrictions, location, bookingSource);
                }
            }
        }
    }

    /**
     * The fragment in the container gets the first chance to consume back, but only while its view
     * exists. Every fragment placed in that container must extend BaseFragment, or the cast fails.
     */
    @Override
    public void onBackPressed() {
        BaseFragment fragment = (BaseFragment) findFragmentById(R.id.fl_search_root_fragment_container);
        if (fragment != null && fragment.getView() != null && fragment.shouldHandleBack()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The layout is set before findViewById looks up the nudge, and the injector runs before the
     * presenter, which then reads the launch intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initInjector();
        initPresenter();
        searchPresenter.handleIntent(getIntent());
        NudgeView nudge = findViewById(R.id.nudge);
        nudge.initialiseNudgeView(this);
        // Launches marked with from_shortcut are reported as a "search" shortcut click.
        if (getIntent().getBooleanExtra("from_shortcut", false)) {
            new AppShortcutManager().trackClick("search");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the base teardown runs.
        searchPresenter.stop();
        super.onDestroy();
    }

    /**
     * Starts the presenter again and hands it the intent that getIntent() returns.
     */
    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        searchPresenter.start();
        searchPresenter.handleIntent(getIntent());
    }

    /**
     * Removes an attached results fragment, allowing state loss. It then pops the top entry only
     * if that entry is named for results (case-insensitive) and state is not yet saved.
     */
    @Override
    public void clearSearch() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment =
            fragmentManager.findFragmentByTag("search_results_fragment");

        if (fragment instanceof SearchResultsFragment2 && fragment != null &&
            fragment.isAdded()) {
            fragmentManager.beginTransaction()
                .remove(fragment).commitAllowingStateLoss();
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            if (backStackEntryCount > 0) {
                FragmentManager.BackStackEntry backStackEntry =
                    fragmentManager.getBackStackEntryAt(backStackEntryCount - 1);
                if (!isFragmentManagerStateSaved()) {
                    if ("search_results_fragment".equalsIgnoreCase(backStackEntry.getName())) {
                        fragmentManager.popBackStackImmediate();
                    }
                }
            }
        }
    }

    /**
     * Search completion sends the user back to the home screen through AuthRedirectHandler.
     */
    @Override
    public void onSearchComplete() {
        final AuthRedirectHandler redirectHandler = new AuthRedirectHandler();
        redirectHandler.restartToHome(this);
    }

    /**
     * Stores the chosen dates and rooms and tracks the page load before building the hotel intent
     * from the model.
     */
    @Override
    public void openHotelPage(HotelPageInitModel hotelPageInitModel) {
        // We've opened the hotel page -> update widget
        SearchDateStore.INSTANCE.saveSearchDates(hotelPageInitModel.searchParams.getCheckInDate(),
            hotelPageInitModel.searchParams.getCheckOutDate(), hotelPageInitModel.searchParams.getRoomsConfig());
        LocalBroadcastManager.getInstance(selfActivity)
            .sendBroadcast(new Intent("action_refresh_search_widget"));

        Tracker.getInstance().trackEvent("hotel_page_load");
        HotelDetailsIntentBuilder builder = new HotelDetailsIntentBuilder(selfActivity)
            .setScreenName(hotelPageInitModel.screenName)
            .setSearchImpression(hotelPageInitModel.searchImpression);
        builder.setBookingSource(hotelPageInitModel.bookingSource);
        builder.setHotelId(hotelPageInitModel.hotelId);
        builder.setCorporateViewSelected(hotelPageInitModel.corporateViewSelected);
        builder.setCameFromSearchCriteria(Boolean.TRUE);
        builder.setOnHotelClick(Boolean.TRUE);
        builder.setSearchParams(hotelPageInitModel.searchParams);
        builder.setDeal(hotelPageInitModel.deal);

        Intent hotelIntent = builder.getIntent();
        // Keeps the hotel page out of the recents list.
        hotelIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // Request code 1002 routes the returned result to the matching branch in onActivityResult.
        startActivityForResult(hotelIntent, 1002);
    }

    @Override
    public BackPressListener getBackPressListener() {
        return searchPresenter.getBackCallback();
    }

    /**
     * Unlike openHotelPageWithCalendar, this passes only the calendar config, uses the
     * "calendar_fragment" tag and always sets the back-stack argument to true.
     */
    @Override
    public void showCalendar(CalendarInitProvider calendarInitProvider) {
        final CalendarFragment fragment = CalendarFragment.newInstance();
        Bundle args = new Bundle();
        args.putParcelable("calendar_opening_config",
            calendarInitProvider);
        fragment.setArguments(args);
        addFragmentFromRight(fragment,
            R.id.fl_search_root_fragment_container, true,
            true, "calendar_fragment");
    }

    @Override
    public CalendarCallback getSearchDataProvider() {
        return searchPresenter.getSearchDataCallback();
    }

    @Override
    public AutocompleteClickListener getAutocompleteClickListener() {
        return searchPresenter.getListingCallback();
    }

    @Override
    public CalendarDateListener getBookingDataProvider() {
        return searchPresenter.getCalendarCallback();
    }

    @Override
    public SearchSubmitter getSearchService() {
        return searchPresenter.getSearchCallback();
    }

    /**
     * Fixed label that identifies this screen as the source.
     */
    @Override
    public String getSource() {
        return "Search Activity";
    }
}
