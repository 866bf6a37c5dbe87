/*
 * Hosts the search flow in one container, fl_search_root_fragment_container, swapping tagged
 * fragments for the landing screen, deal search, calendar and results. The presenter is built and
 * started in onCreate and handed the launching intent. The listener and provider getters return
 * its state objects. newSearchEnabled chooses landing fragments over DealSearchFragment.
 * landingMode, set by showDeals and showDealsDetail, chooses which landing fragment and tag later
 * lookups use. Hotel pages are started for result with request code 1002, and onActivityResult
 * routes the reply to the results fragment or to presenter.onSearchSubmit.
 */
package com.lormevan.consumer.search_v2.presentation.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.moengage.widgets.NudgeView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AuthHandlerActivity;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.calendar.CalendarInitProvider;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.landing.view.LandingFragmentV2;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.presentation.presenter.SearchActivityPresenterV2;
import unnamed.SearchResultsFragment;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;

import unnamed.AbConfigManager;
import unnamed.AppShortcutManager;
import unnamed.AppUtils2;
import unnamed.AutocompleteClickListener;
import unnamed.BackPressListener;
import unnamed.BaseFragment;
import unnamed.BaseNavigator;
import unnamed.BooleanUtils;
import unnamed.CalendarFragment;
import unnamed.CartSource;
import unnamed.DealSearchFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DebugLogger2;
import unnamed.FragmentGuard;
import unnamed.HotelDetailsIntentBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LiveEvent;
import unnamed.HotelGaTracking;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LocationHelper;
import unnamed.SearchNavigator;
import unnamed.NotificationUtils;
import unnamed.CalendarCallback;
import unnamed.ResourceProvider;
import unnamed.SearchActivityView;
import unnamed.SearchContract;
import unnamed.SearchDateStore;
import unnamed.SearchLandingFragment;
import unnamed.SearchListenerProvider;
import unnamed.SearchNavigationListener;
import unnamed.SearchScreenView;
import unnamed.Tracker;
import unnamed.UserSession;

public final class SearchActivityV2 extends AuthHandlerActivity implements SearchScreenView, SearchListenerProvider, SearchActivityView{

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Set true by showDeals and false by showDealsDetail; removeLandingFragment, refreshScreen and
     * openSearchResults use it to choose between the "landing_fragment_v2" and "landing_fragment"
     * tags.
     */
    public boolean landingMode;
    /**
     * Created on first use in openSearchResults; its allow check for "result_fragment_v2" decides
     * whether a results request goes ahead.
     */
    public FragmentGuard fragmentGuard;
    /**
     * Assigned only in initPresenter, which onCreate calls, so startPresenter and every delegating
     * getter need onCreate to have run.
     */
    public SearchContract presenter;
    /**
     * Read once when the activity is constructed; true sends search to the landing fragments,
     * false to DealSearchFragment.
     */
    public final boolean newSearchEnabled = AbConfigManager.getInstance().isSp1DealsEnabled();
    public final BaseNavigator hostCallbacks = new BaseNavigator(this);
    public static final SearchActivityV2.Companion companion = new SearchActivityV2.Companion(null);

    /**
     * Checked before popBackStackImmediate, which throws IllegalStateException once the fragment
     * manager has saved its state.
     */
    public final boolean isFragmentStateSaved() {
        return getSupportFragmentManager().isStateSaved();
    }

    /**
     * Removes only the landing fragment that matches landingMode, and only when it is found and
     * added; the commit is queued, not run at once.
     */
    public final void removeLandingFragment() {
        if (this.landingMode) {
            LandingFragmentV2 landingFragmentV2 = (LandingFragmentV2) getSupportFragmentManager().findFragmentByTag("landing_fragment_v2");
            if (landingFragmentV2 != null && landingFragmentV2.isAdded()) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                supportFragmentManager.beginTransaction().remove(landingFragmentV2).commit();
                return;
            }
            return;
        }
        SearchLandingFragment searchLandingFragment = (SearchLandingFragment) getSupportFragmentManager().findFragmentByTag("landing_fragment");
        if (searchLandingFragment != null && searchLandingFragment.isAdded()) {
            FragmentManager supportFragmentManager2 = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
            supportFragmentManager2.beginTransaction().remove(searchLandingFragment).commit();
        }
    }

    public final void initPresenter() {

        // The location helper gets the same source label that getSource returns.
        presenter = new SearchActivityPresenterV2(this, new ResourceProvider(this.context), new LocationHelper (this, getSource()), this.hostCallbacks);
    }

    @Override
    public String getSource() {
        return "Search Activity";
    }

    @Override
    public void openCalendar(CalendarInitProvider calendarFragment, SearchData microStayBundleData, HotelPageInitModel calendarBackData) {
        Intrinsics.checkNotNullParameter(calendarFragment, "calendarFragment");
        AppUtils2.hideSoftKeyboard(selfActivity);
        CalendarFragment calendarFragmentV2 = CalendarFragment.newInstance();
        // The opening config, search data and hotel page model go in as arguments under these
        // keys; nothing here checks the last two for null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("calendar_opening_config", calendarFragment);
        bundle.putParcelable("search_data", microStayBundleData);
        bundle.putParcelable("hotel_page_init", calendarBackData);
        calendarFragmentV2.setArguments(bundle);

        // The fourth flag is true only when getRoomCount() returns 103; the tag
        // "calendar_fragment_v2" differs from showCalendar's "calendar_fragment".
        addFragmentFromRight(calendarFragmentV2, R.id.fl_search_root_fragment_container,
                true, calendarFragment.getRoomCount() == 103,
                "calendar_fragment_v2");
    }

    @Override
    public SearchNavigationListener getSearchNavigationListener() {
        // Like the other provider getters below, this returns an object owned by the presenter
        // rather than one built here.
        return this.presenter.getSearchState();
    }

    @Override
    public void openSearchResults(SearchResultInitData searchData, int launchMode,
                                  LogParamsForSearchRequest
                                          logParamsForSearchRequest,
                                  boolean isCameFromCalendar) {
        Intrinsics.checkNotNullParameter(searchData, "searchData");
        // Dates and rooms are saved and the refresh broadcast is sent before the guard check, so
        // both happen even when no results fragment opens.
        SearchDateStore.INSTANCE.saveSearchDates(searchData.getCheckInDate(), searchData.getCheckOutDate(),
                searchData.getRoomsConfig());
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.selfActivity);
        Intent intent = new Intent("action_refresh_search_widget");
        localBroadcastManager.sendBroadcast(intent);

        FragmentGuard fragmentGuard = this.fragmentGuard;
        if (fragmentGuard == null) {
            fragmentGuard = new FragmentGuard();
            this.fragmentGuard = fragmentGuard;
        }
        // If the guard refuses, the method ends here and no fragment changes.
        if (fragmentGuard.allow("result_fragment_v2")) {
            Bundle bundle = new Bundle();
            SearchContract presenter = this.presenter;
            // The presenter combines the new search data with the "search_data" extra of the
            // launching intent, which reads as null when absent.
            bundle.putParcelable("request", presenter.buildSearchData(searchData,
                    (SearchResultInitData) getIntent().getParcelableExtra("search_data")));
            bundle.putParcelable("Log Params", logParamsForSearchRequest);
            // A value of -1 means no launch mode, so the key is left out of the arguments.
            if (launchMode != -1) {
                bundle.putInt("launch_mode", launchMode);
            }
            FragmentManager fm = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
            SearchResultsFragment fragmentV2 = (SearchResultsFragment) fm.findFragmentByTag("result_fragment_v2");
            // A found fragment is reused only while it still has a view; otherwise a fresh one is
            // made, which is not added and so takes the newInstance path.
            if (fragmentV2 == null || fragmentV2.getView() == null) {
                fragmentV2 = new SearchResultsFragment();
            }
            boolean newInstance;
            // An added results fragment is removed at once with commitNowAllowingStateLoss, the
            // back stack may be popped, and a fresh fragment replaces it, with newInstance false.
            if (fragmentV2.isAdded()) {
                fm.beginTransaction().remove(fragmentV2).commitNowAllowingStateLoss();
                int backStackCount = fm.getBackStackEntryCount();
                if (backStackCount > 0) {
                    FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(backStackCount - 1);
                    // Whether the screen that opened the results is on top of the back stack
                    boolean landingOnTop = this.newSearchEnabled
                            ? this.landingMode ? Intrinsics.areEqual("landing_fragment_v2", backStackEntry.getName())
                            : Intrinsics.areEqual("landing_fragment", backStackEntry.getName())
                            : Intrinsics.areEqual("deal_search_fragment", backStackEntry.getName());
                    // The top entry is popped when it is the results entry or, coming from the
                    // calendar, the active landing or deal search entry, and never after state is
                    // saved. For example, from the calendar with newSearchEnabled true,
                    // landingMode false and top entry "landing_fragment", landingOnTop is true and
                    // the entry is popped.
                    if ((isCameFromCalendar
                            ? Intrinsics.areEqual("result_fragment_v2", backStackEntry.getName()) || landingOnTop
                            : Intrinsics.areEqual("result_fragment_v2", backStackEntry.getName()))
                            && !isFragmentStateSaved()) {
                        fm.popBackStackImmediate();
                    }
                }
                fragmentV2 = new SearchResultsFragment();
                newInstance = false;
            } else {
                newInstance = true;
            }
            fragmentV2.setArguments(bundle);
            Fragment searchContainer = fm.findFragmentById(R.id.fl_search_root_fragment_container);
            boolean isReplace;
            // From the calendar, isReplace is true only when the container holds something other
            // than the active landing or deal search fragment, so newSearchEnabled true,
            // landingMode true and a LandingFragmentV2 in the container give false. Otherwise any
            // fragment in the container gives true. An empty container gives false either way.
            if (isCameFromCalendar) {
                if (searchContainer != null) {
                    if (this.newSearchEnabled)
                        isReplace = this.landingMode ? !(searchContainer instanceof LandingFragmentV2) :
                                !(searchContainer instanceof SearchLandingFragment);
                    else
                        isReplace = !(searchContainer instanceof DealSearchFragment);
                } else
                    isReplace = false;
            } else
                isReplace = searchContainer != null;


            addFragmentFromRight(fragmentV2,
                    R.id.fl_search_root_fragment_container,
                    newInstance,
                    isReplace,
                    "result_fragment_v2");
        }
    }

    @Override
    public LiveEvent<CalendarData> getCalendarDataStream() {
        return this.presenter.getCalendarData();
    }

    @Override
    public void clearSearch() {
        // Removes the landing fragment in the new flow, or an added DealSearchFragment otherwise;
        // nothing happens if the fragment is not there.
        if (this.newSearchEnabled)
            removeLandingFragment();
        else {
            DealSearchFragment dealSearchFragment = (DealSearchFragment) getSupportFragmentManager().findFragmentByTag("deal_search_fragment");
            if (dealSearchFragment != null && dealSearchFragment.isAdded()) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                supportFragmentManager.beginTransaction().remove(dealSearchFragment).commit();
            }
        }
    }

    @Override
    public void refreshScreen() {
        // Only the landing fragment that matches landingMode is asked to resume its children, and
        // only if it is added.
        if (this.landingMode) {
            LandingFragmentV2 landingFragmentV2 = (LandingFragmentV2) getSupportFragmentManager().findFragmentByTag("landing_fragment_v2");
            if (landingFragmentV2 != null && landingFragmentV2.isAdded()) {
                landingFragmentV2.resumeChildFragments();
                return;
            }
            return;
        }
        SearchLandingFragment searchLandingFragment = (SearchLandingFragment) getSupportFragmentManager().findFragmentByTag("landing_fragment");
        if (searchLandingFragment != null && searchLandingFragment.isAdded()) {
            searchLandingFragment.resumeChildFragments();
        }
    }

    @Override
    public HotelGaTracking getListingTrackingData() {
        Fragment findFragment = getSupportFragmentManager().findFragmentByTag("result_fragment_v2");
        // Returns null unless an added results fragment also implements SearchActivityView.
        if (findFragment != null && (findFragment instanceof SearchActivityView) && findFragment.isAdded()) {
            return ((SearchActivityView) findFragment).getListingTrackingData();
        }
        return null;
    }

    @Override
    public Intent getIntent() {
        // Logs on every call, and many methods here call getIntent, so this logs often.
        DebugLogger2.log("fetching Intent");
        Intent intent = super.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "super.getIntent()");
        return intent;
    }

    @Override
    public void showDeals(int popBackStackId, SP1DealsSetupModel dealsSetupModel) {
        // landingMode is set before any fragment work, so later lookups use the
        // "landing_fragment_v2" tag.
        this.landingMode = true;
        LandingFragmentV2 landingFragmentV2 = (LandingFragmentV2) getSupportFragmentManager().findFragmentByTag("landing_fragment_v2");
        // An already added landing fragment is shown again with animation rather than rebuilt, so
        // popBackStackId and dealsSetupModel are ignored in that case.
        if (landingFragmentV2 != null && landingFragmentV2.isAdded()) {
            replaceFragmentWithAnimation(landingFragmentV2, R.id.fl_search_root_fragment_container, false,
                    true, "landing_fragment_v2");
            return;
        }
        LandingFragmentV2 landingFragmentV22 = LandingFragmentV2.Companion.create(getIntent(),
                popBackStackId, dealsSetupModel);
        boolean withoutDeals = dealsSetupModel != null && !dealsSetupModel.hasDeals();
        // Both sides of | are always evaluated. The non-animated, state-loss path is taken for no
        // setup or a setup without deals; a null model, for instance, gives withoutDeals false and
        // the null check true.
        if ((dealsSetupModel == null) | withoutDeals) {
            replaceFragmentAllowingStateLoss(landingFragmentV22, R.id.fl_search_root_fragment_container, false, "landing_fragment_v2");
        } else {
            replaceFragmentWithAnimation(landingFragmentV22, R.id.fl_search_root_fragment_container, false, true,
                    "landing_fragment_v2");
        }
    }

    @Override
    public void showDealsDetail(int popBackStackId, SP1DealsSetupModel dealsSetupModel) {
        this.landingMode = false;
        SearchLandingFragment searchLandingFragment = (SearchLandingFragment) getSupportFragmentManager().findFragmentByTag("landing_fragment");
        // Unlike showDeals, the existing fragment is reused only when no setup model is given, so
        // any setup builds a new SearchLandingFragment.
        if (searchLandingFragment != null && searchLandingFragment.isAdded() && dealsSetupModel == null) {
            replaceFragmentWithAnimation(searchLandingFragment, R.id.fl_search_root_fragment_container, false,
                    true, "landing_fragment");
            return;
        }
        SearchLandingFragment newInstance = SearchLandingFragment.newInstance(getIntent(), popBackStackId,
                dealsSetupModel);
        boolean withoutDeals = dealsSetupModel != null && !dealsSetupModel.hasDeals();
        if (withoutDeals | (dealsSetupModel == null)) {
            replaceFragmentAllowingStateLoss(newInstance, R.id.fl_search_root_fragment_container, false, "landing_fragment");
            return;
        }
        replaceFragmentWithAnimation(newInstance, R.id.fl_search_root_fragment_container, false, true,
                "landing_fragment");
    }

    @Override
    public void showNotification(Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        NotificationUtils.show(this.context, notification);
    }

    @Override
    public SearchNavigator getSearchService() {
        return this.presenter.getLocationState();
    }

    @Override
    public void showMessage(String progressDisplayTag, boolean animated, boolean fromDeeplink) {
        boolean z;
        Intrinsics.checkNotNullParameter(progressDisplayTag, "progressDisplayTag");
        // In the new flow no fragment is added here; the options go to the presenter as a deals
        // setup together with the number 1.
        if (this.newSearchEnabled) {
            SP1DealsSetupModel.Builder builder = new SP1DealsSetupModel.Builder();
            builder.setProgressDisplayTag(progressDisplayTag);
            builder.setAnimated(animated);
            builder.setFromDeeplink(fromDeeplink);
            SP1DealsSetupModel dealsSetupModel = builder.build();
            this.presenter.setDealsSetup(1, dealsSetupModel);
            return;
        }
        DealSearchFragment dealSearchFragment = (DealSearchFragment) getSupportFragmentManager().findFragmentByTag("deal_search_fragment");
        // An existing added DealSearchFragment is passed to attachFragment instead of being
        // rebuilt, so the new tag and flags are not used.
        if (dealSearchFragment != null && dealSearchFragment.isAdded()) {
            attachFragment(dealSearchFragment);
            return;
        }
        DealSearchFragment newInstance = DealSearchFragment.newInstance(getIntent(), progressDisplayTag, fromDeeplink);
        // z always equals animated; non-animated adds use the variant that allows state loss.
        if (!animated) {
            z = false;
        } else {
            z = true;
        }
        if (!animated) {
            addFragmentFromRightAllowingStateLoss(newInstance, R.id.fl_search_root_fragment_container, false, z, "deal_search_fragment");
        } else {
            addFragmentFromRight(newInstance, R.id.fl_search_root_fragment_container, false,
                    z, "deal_search_fragment");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 is the request code that openHotelPage uses.
        if (requestCode == 1002) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            SearchResultsFragment resultsFragment = (SearchResultsFragment)
                    supportFragmentManager.findFragmentByTag("result_fragment_v2");
            if (resultsFragment != null  && resultsFragment.isAdded()) {
                // -1 is Activity.RESULT_OK. A cancelled result or missing data only clears the
                // refresh flag for corporate users, and an OK result with data is handed to the
                // results fragment.
                if (resultCode != -1 || data == null) {
                    if (UserSession.getInstance().isCorporateUser()) {
                        resultsFragment.setRefreshRequired(false);
                    }
                } else {
                    resultsFragment.handleSearchResultIntent(data);
                }
                return;
            }

            // With no added results fragment, only an OK result with data goes further.
            if (resultCode != -1 || data == null) {
                return;
            }

            SearchData parcelableExtra = data.getParcelableExtra("search_params");
            boolean booleanExtra = data.getBooleanExtra("on_hotel_click", false);
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("selected_restrictions");
            // Missing coordinates read as 0.0, and the constructor gets longitude first, then
            // latitude, then the nearby hotels label.
            double doubleExtra = data.getDoubleExtra("location_lat", 0.0d);
            double doubleExtra2 = data.getDoubleExtra("location_long", 0.0d);
            GoogleLocation googleLocation = new GoogleLocation(doubleExtra2, doubleExtra, getString(R.string.nearby_hotels));
            // The search is submitted only when the restrictions list and search params are
            // present and the hotel-click flag is true; otherwise the result is dropped.
            if (stringArrayListExtra != null && parcelableExtra != null && booleanExtra) {
                String stringExtra = getIntent().getStringExtra("booking_source");
                SearchContract searchContract = this.presenter;
                searchContract.onSearchSubmit(parcelableExtra, stringArrayListExtra, googleLocation, stringExtra);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment in the container gets the first chance at back; if it has a view and
        // shouldHandleBack returns true, the activity does nothing more.
        BaseFragment fragment = (BaseFragment) findFragmentById(R.id.fl_search_root_fragment_container);
        if (fragment != null && fragment.getView() != null && fragment.shouldHandleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before findViewById for the nudge view, and initPresenter
        // before startPresenter, which uses presenter.
        setContentView(R.layout.activity_search);
        initPresenter();
        startPresenter();
        ((NudgeView) findViewById(R.id.nudge)).initialiseNudgeView(this);

        // Launches carrying the "from_shortcut" extra are counted as a shortcut click under
        // "search".
        if (getIntent().getBooleanExtra("from_shortcut", false)) {
            new AppShortcutManager().trackClick("search");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the activity's own teardown runs.
        this.presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {

        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Starts the presenter again and runs handleIntent on whatever getIntent returns.
        startPresenter();
    }

    @Override
    public void showProgress() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        SearchResultsFragment resultFragment = (SearchResultsFragment)supportFragmentManager.findFragmentByTag("result_fragment_v2");
        // Removes an added results fragment, allowing state loss, then pops the top back stack
        // entry if it is the results entry and state is not yet saved.
        if (resultFragment != null && resultFragment.isAdded()) {
            supportFragmentManager.beginTransaction().remove((Fragment) resultFragment).commitAllowingStateLoss();
            int backStackCount = supportFragmentManager.getBackStackEntryCount();
            if (backStackCount > 0) {
                FragmentManager.BackStackEntry backStackEntryAt = supportFragmentManager.getBackStackEntryAt(backStackCount - 1);
                Intrinsics.checkNotNullExpressionValue(backStackEntryAt, "fm.getBackStackEntryAt(backStackCount - 1)");
                if (!isFragmentStateSaved() && "result_fragment_v2".equals(backStackEntryAt.getName())) {
                    supportFragmentManager.popBackStackImmediate();
                }
            }
        }
    }

    @Override
    public void openHotelPage(HotelPageInitModel hotelPageInitModel) {
        SearchDateStore instance = SearchDateStore.INSTANCE;
        SearchParams searchParams;
        // Each value falls back to null when the model or its searchParams is null, so null dates
        // and rooms can be saved.
        SearchDate checkInDate = (hotelPageInitModel == null || (searchParams = hotelPageInitModel.searchParams) == null) ? null : searchParams.getCheckInDate();
        SearchDate checkOutDate = (hotelPageInitModel == null || (searchParams = hotelPageInitModel.searchParams) == null) ? null : searchParams.getCheckOutDate();
        RoomsConfig roomsConfig = (hotelPageInitModel == null || (searchParams = hotelPageInitModel.searchParams) == null) ? null : searchParams.getRoomsConfig();
        instance.saveSearchDates(checkInDate, checkOutDate, roomsConfig);
        LocalBroadcastManager.getInstance(this.selfActivity)
                .sendBroadcast(new Intent("action_refresh_search_widget"));
        Tracker.getInstance().trackEvent("hotel_page_load");
        HotelDetailsIntentBuilder builder = new HotelDetailsIntentBuilder(this.selfActivity)
                .setScreenName(hotelPageInitModel != null ? hotelPageInitModel.screenName : null)
                .setSearchImpression(hotelPageInitModel != null ? hotelPageInitModel.searchImpression : null);
        builder.setBookingSource(hotelPageInitModel != null ? hotelPageInitModel.bookingSource : null);
        // A null model gives hotel id 0 through unboxOrZero.
        builder.setHotelId(BooleanUtils.unboxOrZero(hotelPageInitModel != null ? Integer.valueOf(hotelPageInitModel.hotelId) : null));
        builder.setCorporateViewSelected(hotelPageInitModel != null ? Boolean.valueOf(hotelPageInitModel.corporateViewSelected) : null);
        builder.setCameFromSearchCriteria(Boolean.TRUE);
        builder.setOnHotelClick(Boolean.TRUE);
        builder.setSearchParams(hotelPageInitModel != null ? hotelPageInitModel.searchParams : null);
        builder.setDeal(hotelPageInitModel != null ? hotelPageInitModel.deal : null);
        Intent intent = builder.getIntent();
        // The hotel page is kept out of the recent apps list, and its result comes back to
        // onActivityResult under 1002.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivityForResult(intent, 1002);

    }

    @Override
    public BackPressListener getBackPressListener() {
        return this.presenter.getRecordState();
    }

    @Override
    public void showCalendar(CalendarInitProvider calendarInitProvider) {
        Intrinsics.checkNotNullParameter(calendarInitProvider, "calendarInitProvider");
        CalendarFragment newInstance = CalendarFragment.newInstance();
        Bundle bundle = new Bundle();
        // Unlike openCalendar, only the opening config is passed, both flags are true and the tag
        // is "calendar_fragment".
        bundle.putParcelable("calendar_opening_config", calendarInitProvider);
        newInstance.setArguments(bundle);
        addFragmentFromRight(newInstance,
                R.id.fl_search_root_fragment_container,
                true,
                true,
                "calendar_fragment");
    }

    @Override
    public CalendarCallback getSearchDataProvider() {
        return this.presenter.getPermissionState();
    }

    @Override
    public AutocompleteClickListener getAutocompleteClickListener() {
        return this.presenter.getTrackingState();
    }

    @Override
    public CartSource getBookingDataProvider() {
        CartSource cartSource = this.presenter.getCartSource();

        return cartSource;
    }

    public final void startPresenter() {
        // start runs before handleIntent, so the presenter is already started when it receives the
        // intent.
        this.presenter.start();
        SearchContract searchContract = this.presenter;
        searchContract.handleIntent(getIntent());
    }
}
