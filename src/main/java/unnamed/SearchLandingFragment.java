/*
 * Hosts the search landing screen: a header view plus one child container that swaps among
 * autocomplete, Search Page 1, city and locality fragments. A LandingPresenter created in
 * onViewCreated drives the screen and calls back through the view methods here. The host activity,
 * when it implements SearchListenerProvider, supplies the navigator and a calendar stream that the
 * presenter observes. A local broadcast receiver, live only between onResume and onPause, resets
 * the child stack on the corporate toggle. Back presses pop the child back stack before the base
 * class handles them.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.landing.presenter.LandingPresenter;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search.landing.header.view.LandingHeaderView;

public class SearchLandingFragment extends BaseFragment implements DealsSearchView {

    //region Constants
    public static final boolean featureEnabled = AbConfigManager.getInstance().isLandingFeatureEnabled();
    //endregion

    //region UI Components
    public View landingView;
    public LandingHeaderView headerView;
    //endregion

    //region Managers and Presenters
    public SearchNavigator searchNavigator;
    public FragmentGuard fragmentGuard;
    public LandingPresenterContract presenter;
    //endregion

    //region Observers and Receivers
    public LiveEvent<CalendarData> calendarObserver;
    /**
     * After any back stack change, the fragment now in the child container gets onResume again, so
     * a revealed fragment refreshes itself.
     */
    private final FragmentManager.OnBackStackChangedListener backStackListener =
            () -> resumeLandingFragment(getChildFragmentManager());
    public final BroadcastReceiver corporateToggleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNotActive()) return;

            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();

                switch (action) {
                    case "action_corporate_toggle":
                        FragmentManager fragmentManager = getChildFragmentManager();
                        // Pops only while the child manager's state is not saved.
                        // hasChildFragments returns isStateSaved, and popping after the state is
                        // saved throws IllegalStateException.
                        if (fragmentManager.getBackStackEntryCount() > 0 && !hasChildFragments()) {
                            fragmentManager.popBackStack();
                        }
                        // Dropping the reference makes the next showSearchResult build a fresh
                        // autocomplete fragment through openAutocomplete.
                        autocompleteFragment = null;

                        if (cityFragment != null && cityFragment.isAdded()) {
                            cityFragment.onResume();
                        }

                        // Safe to use presenter here because the receiver is registered only in
                        // onResume, after onViewCreated has created it.
                        presenter.bindSearchContainer();
                        break;
                }
            }
        }
    };
    //endregion

    //region Fragment Navigation
    public SearchPage1Fragment sp1Fragment;
    public CityLandingFragment cityFragment;
    public CalendarFragmentBase localityFragment;
    public BaseFragment2 autocompleteFragment;
    //endregion

    public static SearchLandingFragment newInstance(Intent source, int launchMode, SP1DealsSetupModel model) {
        SearchLandingFragment landingFragment = new SearchLandingFragment();

        LandingBundleFactory bundleFactory = new LandingBundleFactory();

        Bundle bundle;
        // Launch mode 1 builds a search bundle, 2 a city bundle and 3 a search-data bundle. Any
        // other mode starts with no bundle.
        switch (launchMode) {
            case 1:
                bundle = bundleFactory.createSearchBundle(source);
                break;

            case 2:
                bundle = bundleFactory.createCityBundle(source);
                break;

            case 3:
                bundle = bundleFactory.createSearchDataBundle(source);
                break;

            default:
                bundle = null;
                break;
        }

        // A bundle is created only when a value must be stored. For example, mode 0 with no deals
        // model and no SearchResultInitData extra leaves the arguments null.
        if (model != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }

            bundle.putParcelable(LandingArguments.KEY_DEALS_SETUP, model);
        }

        // Reads the intent without a null check, so source must be non-null whatever the launch
        // mode.
        Parcelable searchData = source.getParcelableExtra("search_data");
        if (searchData instanceof SearchResultInitData) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            bundle.putString("user_flow", ((SearchResultInitData) searchData).getUserFlow());
        }

        landingFragment.setArguments(bundle);

        return landingFragment;
    }

    @Override
    public boolean shouldHandleBack() {
        // Pop child fragments before letting the base class handle back
        FragmentManager fragmentManager = getChildFragmentManager();
        // While the child back stack has entries, back is consumed here: it pops when the state is
        // not saved and then refreshes the header button. It returns true even if the pop was
        // skipped.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            if (!hasChildFragments()) {
                fragmentManager.popBackStack();
            }
            toggleSearchPage1();
            return true;
        }

        return super.shouldHandleBack();
    }

    @Override
    public DateFilter getDateFilter() {
        // Has no null check, so it must only be called while presenter exists, after onViewCreated
        // and before onDestroy.
        return presenter.getLandingHeaderListener();
    }

    @Override
    public LocalityListener getRoomsFilter() {
        // Returns null before onViewCreated and after onDestroy.
        return presenter == null ? null : presenter.getLocalityListener();
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public void onDatesSelected(CalendarData data) {
        // Dates are ignored until showCitySelected has created a locality fragment.
        if (localityFragment == null) return;

        localityFragment.onCalendarSelected(data);
    }

    @Override
    public City getSelectedCity() {
        return localityFragment != null ? localityFragment.getCity() : null;
    }

    public final void showChildFragment(BaseFragment fragment, boolean animate, String prevFragmentTag,
                                        String currentFragmentTag) {

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Only a fragment shown over an existing one goes on the back stack. The first fragment
        // placed in the container becomes the base, and back from it is not consumed by the child
        // stack.
        boolean shouldAddToBackStack = fragmentManager.findFragmentById(R.id.subfragment_search_landing) != null;

        if (animate) {
            transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right,
                    R.anim.fragment_pop_back_in, R.anim.fragment_pop_out);
        }

        // A fragment that is already added is only shown, because adding the same instance twice
        // throws.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.subfragment_search_landing, fragment, currentFragmentTag);
        }

        if (shouldAddToBackStack) {
            // prevFragmentTag becomes the back stack entry name; showEmpty matches
            // "autocomplete_fragment" against it.
            transaction.addToBackStack(prevFragmentTag);
        }

        // The commit is asynchronous. openAutocomplete follows it with executePendingTransactions
        // so the change applies at once.
        transaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        landingView = LayoutInflater.from(context).inflate(R.layout.fragment_search_landing,
                container, false);
        return landingView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CalendarData calendarData = null;
        int source = -1;
        String deepLinkUserFlow = "";
        // With no arguments: calendarData stays null, source is -1 and the user flow is empty.
        if (getArguments() != null) {
            calendarData = getArguments().getParcelable("calendar_data");
            source = getArguments().getInt("launch_mode", -1);
            deepLinkUserFlow = getArguments().getString("user_flow", "");
        }

        LandingArguments landingArguments = new LandingArguments(this.getArguments());

        presenter = new LandingPresenter(this,
                landingArguments,
                calendarData,
                source,
                new BundleUpdateCallback(context),
                new SearchScreenTracker(), deepLinkUserFlow);

        // Setup UI
        headerView = landingView.findViewById(R.id.header_search_landing);

        // The header must be bound and handed to the presenter before start() runs.
        headerView.setListener(this);

        presenter.setHeaderView(headerView);

        // Start
        presenter.start();

        FragmentManager fragmentManager = getChildFragmentManager();
        // Paired with the removal in onDestroyView, so a recreated view does not stack duplicate
        // listeners.
        fragmentManager.addOnBackStackChangedListener(backStackListener);

        // Needs the presenter's calendar observer, so it must run after the presenter is created.
        bindHostCallbacks();

        // Only launch mode 1 plays the entry animation.
        if (landingArguments.getLaunchMode() == 1) {
            headerView.animateEntry();
            animateLandingIn();
        }
    }

    public final void bindHostCallbacks() {
        // If the activity is not a SearchListenerProvider, searchNavigator and calendarObserver
        // stay null. close, applySearch, getSearchParams callers and onDestroyView use them
        // without checks, so the host is expected to implement it.
        if (baseActivity instanceof SearchListenerProvider) {
            searchNavigator = ((SearchListenerProvider) baseActivity).getSearchService();
            calendarObserver = ((SearchListenerProvider) baseActivity).getCalendarDataStream();

            calendarObserver.observe(presenter.getCalendarObserver(), false);
        }
    }

    public final void registerCorporateReceiver() {
        // Registered in onResume and removed in onPause, so broadcasts arriving while paused are
        // not received.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(baseActivity);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_corporate_toggle");
        manager.registerReceiver(corporateToggleReceiver, filter);
    }

    public final void unregisterCorporateReceiver() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(baseActivity);
        manager.unregisterReceiver(corporateToggleReceiver);
    }

    private void hideKeyboardLater() {
        // Run by animateLandingIn after the entry animation's duration.
        AppUtils2.toggleKeyboard(baseActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerCorporateReceiver();
    }

    /**
     * The receiver is registered in onResume and removed in onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterCorporateReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        // presenter is still set here because onDestroy, which clears it, runs after
        // onDestroyView.
        calendarObserver.removeObserver(presenter.getCalendarObserver());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // onDestroy can run without onViewCreated ever having created a presenter.
        if (presenter == null) {
            return;
        }
        presenter.stop();
        presenter = null;
    }

    /**
     * Static so the field-initialized back stack lambda can call it with the child manager.
     */
    public static void resumeLandingFragment(FragmentManager fragmentManager) {
        Fragment fragment = fragmentManager.findFragmentById(R.id.subfragment_search_landing);
        if (fragment != null) fragment.onResume();
    }

    /**
     * Refreshes each child only if it exists and is added: it tracks the Search Page 1 screen
     * view, refetches cities and dismisses the locality calendar.
     */
    public void resumeChildFragments() {
        if (sp1Fragment != null && sp1Fragment.isAdded()) {
            sp1Fragment.trackScreenView();
        }

        if (cityFragment != null && cityFragment.isAdded()) {
            cityFragment.fetchCities();
        }

        if (localityFragment != null && localityFragment.isAdded()) {
            localityFragment.onCalendarDismissed();
        }
    }

    @Override
    public SearchNavigator getSearchParams() {
        return searchNavigator;
    }

    //region Handling UI Views

    @Override
    public String getScreenName() {
        // headerView is only set in onViewCreated, so this needs the view to exist.
        return headerView.getActiveScreenName();
    }

    @Override
    public void showSearchResult(String query, boolean isFocused, String bookingSource,
                                 String dealId) {
        // An autocomplete fragment that is already added gets the new query directly; otherwise a
        // new one is opened.
        if (autocompleteFragment != null && autocompleteFragment.isAdded()) {
            autocompleteFragment.onTabAction(query, isFocused);
        } else {
            openAutocomplete(query, bookingSource, dealId);
        }
    }

    public final void openAutocomplete(String query, String bookingSource, String dealId) {
        Bundle bundle = new Bundle();

        // The deal id is included only when non-empty.
        if (!StringUtils4.isEmpty(dealId)) {
            bundle.putString("deal_id", dealId);
        }

        bundle.putString("search_text", query);
        bundle.putString("booking_source", bookingSource);
        bundle.putString("user_flow", presenter.getSourceName());

        CalendarData calendarData = presenter.getCalendarData();
        // Passes the presenter's calendar through copy(), or CalendarData.createDefault() when the
        // presenter has none.
        bundle.putParcelable("calendar_data",
                calendarData != null ? calendarData.copy() : CalendarData.createDefault());
        // One instance is reused across openings, and its arguments are replaced each time.
        if (autocompleteFragment == null) {
            autocompleteFragment = BaseFragment2.FACTORY.newInstance(bundle);
        }

        autocompleteFragment.setArguments(bundle);
        autocompleteFragment.onBottomSheetAction(this);

        // Removes any autocomplete instance that is already added and pops its back stack entry
        // before adding it again. executePendingTransactions then applies both commits before this
        // method returns.
        showEmpty();
        showChildFragment(autocompleteFragment, false, "autocomplete_fragment",
                "autocomplete_fragment");
        getChildFragmentManager().executePendingTransactions();
    }

    public void hideKeyboard() {
        AppUtils2.hideSoftKeyboard(baseActivity);
    }

    @Override
    public void close() {
        searchNavigator.onBackPressed();
    }

    @Override
    public void applySearch(int source, int position, SearchDate checkInDate,
                            SearchDate checkOutDate, RoomsConfig roomsConfig, ApiDataInfo dataInfo,
                            boolean shouldUpdateSearch, ViewModeEvent viewModeEvent) {
        hideKeyboard();
        searchNavigator.onSearchApplied(source, position, checkInDate, checkOutDate, roomsConfig, dataInfo,
                shouldUpdateSearch, viewModeEvent);
    }

    @Override
    public void showEmpty() {
        // Acts only when the autocomplete fragment is added. The removal is queued, and then the
        // top back stack entry is popped only if its name is "autocomplete_fragment" and the state
        // is not saved.
        if (autocompleteFragment != null && autocompleteFragment.isAdded()) {
            // Remove the autocomplete fragment
            FragmentManager fragmentManager = getChildFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(autocompleteFragment).commit();

            // Pop previous transaction from backstack.
            int backStackCount = fragmentManager.getBackStackEntryCount();
            if (backStackCount > 0) {
                String name = fragmentManager.getBackStackEntryAt(backStackCount - 1).getName();
                if ("autocomplete_fragment".equals(name) && !hasChildFragments()) {
                    fragmentManager.popBackStack();
                }
            }
        }
    }

    public final boolean hasChildFragments() {
        // Callers use this to avoid popping the back stack after the child manager's state has
        // been saved.
        return getChildFragmentManager().isStateSaved();
    }

    @Override
    public void showError(String title, String caption) {
        headerView.showError(title, caption);
    }

    @Override
    public void showDeals(SP1DealsSetupModel sp1SetupModel, int mode, String city) {
        // One Search Page 1 instance is reused. Its tag "Search Page 1" is what toggleSearchPage1
        // looks up.
        if (sp1Fragment == null) {
            sp1Fragment = new SearchPage1Fragment();
        }

        Bundle bundle = new Bundle();

        // Put model and launch mode
        bundle.putInt("sp1_landing_mode", mode);

        // The deals model and city id are added only when non-null; the mode is always stored.
        if (sp1SetupModel != null) {
            bundle.putParcelable("sp1_deals_setup_model", sp1SetupModel);
        }

        if (city != null) {
            bundle.putString("city_id", city);
        }

        sp1Fragment.setArguments(bundle);

        showChildFragment(sp1Fragment, false, "landing_fragment",
                "Search Page 1");
    }

    @Override
    public void showCitySelected(City city, String dealId) {
        if (fragmentGuard == null) {
            fragmentGuard = new FragmentGuard();
        }
        // When the guard refuses the locality fragment, nothing happens. This check runs before
        // the null-city check.
        if (!fragmentGuard.allow("locality_fragment")) {
            return;
        }

        if (city == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("city", city);
        bundle.putString("deal_id", dealId);
        bundle.putParcelable("calendar_data", presenter.getCalendarData());

        // A new locality fragment is built when none exists or when the presenter reports a page
        // change for this city id. LocalityFragment2 is used when the new locality page flag is on
        // and the user is not corporate; otherwise LocalityFragment is used.
        if (localityFragment == null || presenter.isPageChanged(city.id)) {
            presenter.setPageIndex(city.id);
            if (AbConfigManager.getInstance().isNewLocalityPageEnabled()
                    && !UserSession.getInstance().isCorporateUser()) {
                localityFragment = LocalityFragment2.Companion.newInstance();
            } else {
                localityFragment = LocalityFragment.newInstance();
            }
        }

        localityFragment.setArguments(bundle);
        showChildFragment(localityFragment, true, "landing_fragment",
                "locality_base_fragment");
    }

    @Override
    public void setButtonState(boolean enable, Boolean checkCity) {
        headerView.setHeaderVisible(enable, checkCity);
    }

    @Override
    public void setLoading(boolean automateClick) {
        // The city fragment is reused once created; only its automate-nearby flag changes per
        // call.
        if (cityFragment == null)
            cityFragment = CityLandingFragment.newInstance();

        Bundle bundle = new Bundle();
        bundle.putBoolean("automate_nearby_click", automateClick);

        cityFragment.setArguments(bundle);

        showChildFragment(cityFragment, false, "landing_fragment",
                "city_fragment");
    }
    //endregion

    //region Handling Navigation / Button Actions
    public final void toggleSearchPage1() {
        // Acts only when the feature flag is on and the presenter's tab index is 1.
        if (!featureEnabled) return;
        int currentMode = presenter.getTabIndex();
        if (currentMode != 1)
            return;

        Fragment sp1Fragment = getChildFragmentManager().findFragmentByTag("Search Page 1");
        // The header button is enabled when Search Page 1 is missing, not added or hidden, and
        // disabled while it is visible.
        if (sp1Fragment == null || !sp1Fragment.isAdded() || !sp1Fragment.isVisible()) {
            setButtonState(true, null);
        } else {
            setButtonState(false, null);
        }
    }
    //endregion

    //region Animations
    public final void animateLandingIn() {
        View landingLayout = findViewSafe(R.id.subfragment_search_landing);

        int duration = ResourceUtils.getInteger(R.integer.anim_duration_long);
        // Slides the child container from 700dp below its place up to 0 over the
        // anim_duration_long resource.
        AnimationHelper.animateProperty(landingLayout, View.TRANSLATION_Y, duration,
                AppUtils2.dpToPx(700f), 0f);

        boolean skipAutomate = false;
        LandingArguments landingArguments = new LandingArguments(getArguments());
        if (landingArguments.getDealsConfig() != null) {
            skipAutomate = landingArguments.getDealsConfig()
                    .isShowDeals();
        }

        // When the deals config asks to show deals, the keyboard call is skipped.
        if (skipAutomate) {
            return;
        }

        if (!featureEnabled) {
            // With the feature flag off, the keyboard call waits the same duration as the
            // animation.
            landingLayout.postDelayed(this::hideKeyboardLater, duration);
        }
    }
    //endregion
}
