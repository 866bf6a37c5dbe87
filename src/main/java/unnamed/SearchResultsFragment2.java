/*
 * Runs the hotel search results screen and acts as the view for a SearchResultsPresenter. In
 * onViewCreated it builds that presenter from the "request", "Log Params" and "launch_mode"
 * arguments, wires the header, filter footer, sort layout and map/list toggle, and then starts the
 * presenter. The presenter calls back into the many view methods here. These swap child fragments
 * (list, map, info, progress, filters) into containers, find them again by tag, and forward data
 * to them only while they are added. The presenter field and the view fields are usable only
 * between onViewCreated and onDestroyView, which saves calendar data, unregisters the local
 * broadcast receiver and nulls the presenter.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.listing.ui.HotelCategoryInfoLayout;
import com.lormevan.consumer.search.results.core.FilterFooterView;
import com.lormevan.consumer.search.results.core.SearchResultsPresenter;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.filters.FiltersData;
import com.lormevan.consumer.search.results.filters.FiltersInitData;
import com.lormevan.consumer.search.results.header.SearchResultsHeader;
import com.lormevan.consumer.search.results.info.ResultsInfoConfig;
import com.lormevan.consumer.search.results.info.SearchProgressConfig;
import com.lormevan.consumer.search.results.listing.ResultsListInitConfig;
import com.lormevan.consumer.search.results.map.MapInitConfig;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.consumer.search.views.quickfilter.QuickFilterView;
import com.lormevan.consumer.ui.custom.MultiTypefaceSpan;
import com.lormevan.consumer.ui.custom.SortOptionsLayout;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchResultsFragment2 extends BaseFragment implements SearchResultsView,
        PaymentOptionCallback, DependencyProvider2, SearchFiltersCallback, FiltersHost, SearchViewActions, RetryCallback {


    /**
     * Appended to each ErrorLogger breadcrumb so lifecycle and transaction events from this screen
     * can be told apart.
     */
    public static final String TAG = SearchResultsFragment2.class.getSimpleName();
    /**
     * Shared by showHeader; hideHeader keeps the animator's default interpolator.
     */
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Created in onViewCreated and set to null in onDestroyView. Only the dialog listeners,
     * handleSearchIntent's callers and getFilterSummary guard against null; every other use
     * assumes the view is alive.
     */
    public SearchResultsContract presenter;
    public BaseActivity activity;
    /**
     * Lets initResultsList bind the filter count from the argument request only on its first
     * successful call; later filter changes arrive through applyFilters.
     */
    public boolean isFirstLoad = true;
    /**
     * Tracks the header's target position, not the animation's progress: it flips as soon as an
     * animation starts. This makes repeated hide or show calls no-ops instead of restarting the
     * slide.
     */
    public boolean headerVisible;
    /**
     * Obtained from the host activity in onViewCreated; calendar and hotel-detail requests go out
     * through it.
     */
    public CalendarCallback searchDataController;
    /**
     * Observed by the presenter's calendar listener; onDestroyView writes the presenter's current
     * calendar data back into it before the presenter is dropped.
     */
    public LiveEvent<CalendarData> calendarDataHolder;
    public View nothingSavedView;
    public View rootView;
    public SearchResultsHeader header;
    public HotelListFooterHolder filterViewHolder;
    public SortOptionsLayout sortOptionsLayout;
    public SearchTracker titleProvider;
    public ResultsLayoutController resultsLayoutController;
    public HotelListListener hotelListListener;
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to schedule the
     * auto-hide of the empty-state view.
     */
    public Handler handler = new Handler();
    /**
     * Null check covers a run that fires before onViewCreated has looked the view up.
     */
    public Runnable hideNothingSavedRunnable = new Runnable() {
        @Override
        public void run() {
            if (nothingSavedView != null) {
                nothingSavedView.setVisibility(View.GONE);
            }
        }
    };
    /**
     * These three views are looked up in onViewCreated before initHeaderAndFilters runs, because
     * that method attaches the shared toggle listener to all of them.
     */
    public View mapListToggle;
    public SimpleIconView mapListIcon;
    public TextView mapListText;

    /**
     * Visible only while the map page is shown; setPageIndex switches it.
     */
    public QuickFilterView qmView;

    private void onSortClick(View view) {
        presenter.onSortClicked();
    }

    /**
     * The toggle passes -1 instead of a page number; whatever page results comes back through
     * setPageIndex.
     */
    private void onViewToggleClick(View view) {
        presenter.onViewModeChanged(-1);
    }

    /**
     * Clears the list only when the list fragment is attached; otherwise nothing happens.
     */
    @Override
    public void hideLoader() {
        ResultsListFragment resultListFragment =
                (ResultsListFragment) getChildFragmentManager().findFragmentByTag("result_list_fragment");
        if (resultListFragment != null && resultListFragment.isAdded()) {
            resultListFragment.clearResults();
        }
    }

    /**
     * Gives each child BaseFragment a chance to consume back first, so an open filter sheet closes
     * before the results screen reacts. If none consumes it, the presenter's answer decides, even
     * after the parent stack has been popped below.
     */
    @Override
    public boolean shouldHandleBack() {
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (!AppUtils2.isNullOrEmptyCollection(list)) {
            for (Fragment fragment : list) {
                if (fragment instanceof BaseFragment) {
                    if (((BaseFragment) fragment).shouldHandleBack()) {
                        return true;
                    }
                }
            }
        }

        // getFragmentManager can be null once the fragment is detached. The parent stack is popped
        // only when it holds more than one entry and the remote flag is on; the presenter is still
        // consulted afterwards.
        if (getFragmentManager() != null) {
            if (getFragmentManager().getBackStackEntryCount() > 1) {
                if (AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
                    getFragmentManager().popBackStack();
                }
            }
        }
        return presenter.onBackPressed();
    }

    @Override
    public void applyFilters(Filters filters) {
        // Only the footer badge is refreshed; the results are not reloaded here.
        filterViewHolder.bindFilterCount(filters, false);
    }

    /**
     * A new filter fragment replaces any previous one on each call. Adding it to the child back
     * stack is what lets shouldHandleBack's child check close it. The four animations are, in
     * order, enter, exit, pop-enter and pop-exit.
     */
    @Override
    public void initFilters(FiltersInitData config) {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = FilterListingFragment2.newInstance();
        Bundle bundle = new Bundle();
        bundle.putParcelable("filter_init_data", config);
        fragment.setArguments(bundle);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.fragment_exit, R.anim.fragment_pop_back_in, R.anim.slide_out_to_bottom);
        fragmentTransaction.replace(R.id.filter_fragment, fragment, "filter_fragment");
        fragmentTransaction.addToBackStack("filter_fragment");
        fragmentTransaction.commit();
    }

    @Override
    public LimitsListener getConfigRepository() {
        return presenter.getCouplesListener();
    }

    /**
     * The message appears only on an attached map fragment; the list page is not touched.
     */
    @Override
    public void showNoResults() {
        MapView2 mapResultsFragment =
                (MapView2) getChildFragmentManager().findFragmentByTag("result_map_fragment");
        if (mapResultsFragment != null && mapResultsFragment.isAdded()) {
            mapResultsFragment.showMessage(ResourceUtils.getString(R.string.fatching_properties));
        }
    }

    @Override
    public HotelCardListener getUserRepository() {
        return presenter.getListListener();
    }

    /**
     * The toggle moves up by top pixels on the map page and down by top on the list page. For
     * example, top = 120 animates to -120 on the map and to +120 on the list.
     */
    @Override
    public void updateHotelItem(int top, boolean isMap) {
        if (isMap) {
            ObjectAnimator.ofFloat(mapListToggle, View.TRANSLATION_Y, -top)
                    .setDuration(ResourceUtils.getInteger(R.integer.anim_duration_medium))
                    .start();
        } else {
            ObjectAnimator.ofFloat(mapListToggle, View.TRANSLATION_Y, top)
                    .setDuration(ResourceUtils.getInteger(R.integer.anim_duration_medium))
                    .start();
        }
    }

    @Override
    public boolean isLoading() {
        // Reports the sort layout's collapsed state, so "loading" here means the sort options are
        // collapsed.
        return sortOptionsLayout.isCollapsed();
    }

    /**
     * Builds and shows a dialog about search dates that are no longer valid. Only the positive
     * button acts: it hands the presenter CalendarData.create(false). The null check covers a tap
     * that comes after onDestroyView.
     */
    @Override
    public void hideFilters() {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity,
                R.string.relook_search_dates, R.string.got_it_thanks);
        builder.setContent(ResourceUtils.getString(R.string.dates_no_longer_valid)).setContentSize(14)
                .setTitleColour(ResourceUtils.getColor(R.color.black)).setTitleSize(16).setTransparent(true);
        final CustomAlertDialog dialog = builder.build();
        dialog.getWindow().setDimAmount(0.8f);
        dialog.setListener(new CustomAlertDialog.DialogClickListener() {
            @Override
            public void onPositiveClick() {
                if (presenter != null)
                    presenter.onCalendarSelected(CalendarData.create(false));
            }

            @Override
            public void onNegativeClick() {
            }
        });

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ResourceUtils.getColor(R.color.border_fill_color));
        drawable.setCornerRadius(4f);
        dialog.setBackground(drawable);
        dialog.show();

        // Margins are applied after show, once the dialog window exists; dpToPx turns 30 dp into
        // pixels for the current density.
        dialog.setMarginsDelayed(AppUtils2.dpToPx(30f), 0, AppUtils2.dpToPx(30f), 0);
    }

    /**
     * Normalises the launch mode to 1 or 2: a missing value or anything but 1 (for example 0 or 3)
     * becomes 2. Throws a NullPointerException if the fragment has no arguments.
     */
    public final int getLaunchMode() {
        int launchMode = getArguments().getInt("launch_mode", 2);
        if (launchMode == 1) {
            return launchMode;
        }
        return 2;
    }

    @Override
    public void setMapControls(boolean hideMap, boolean animate, boolean firstLoad) {
        // The rectangle spans the filter footer's main view from the origin, giving the sort
        // layout its bounds for the expand or collapse.
        sortOptionsLayout.setExpanded(hideMap,
                new Rect(0, 0, filterViewHolder.getMainViewWidth(), filterViewHolder.getMainViewHeight()),
                animate, firstLoad);

        sortOptionsLayout.isCollapsed();
    }

    @Override
    public ResultsPresenter getPaymentRepository() {
        return presenter.getResultsInfoListener();
    }

    /**
     * Puts the results list in place or refreshes it. A new fragment receives the config through
     * its arguments; an existing one receives it through setInitConfig and is replaced with
     * itself. If the existing fragment has no view yet, the call returns early and the footer is
     * left as it was.
     */
    @Override
    public void initResultsList(ResultsListInitConfig resultsListInitConfig) {
        // Skipped when the fragment is no longer active, so late presenter callbacks don't touch a
        // dead view.
        if (!isActive()) {
            return;
        }

        clearHeaderState();
        final FragmentManager fragmentManager = getChildFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("resultsListInitConfig", resultsListInitConfig);
        ResultsListFragment listFragment =
                (ResultsListFragment) fragmentManager.findFragmentByTag("result_list_fragment");
        if (listFragment == null) {
            listFragment = new ResultsListFragment();
            listFragment.setArguments(bundle);
        } else {
            if (listFragment.getView() == null) {
                return;
            }

            listFragment.setInitConfig(resultsListInitConfig);
        }
        ErrorLogger.log("setResultsListData " + TAG);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_search_results_container, listFragment, "result_list_fragment");
        // State-loss commit lets results arrive after onSaveInstanceState without throwing; the
        // transaction may be lost if state is restored. Committed now, so the list is added when
        // the presenter hands it the paging right after.
        transaction.commitNowAllowingStateLoss();

        // The search footer is shown with the list, while showResultsInfo and showSearchProgress
        // hide it.
        filterViewHolder.setSearchFooterVisible(true);

        filterViewHolder.bindHotelList(resultsListInitConfig.hotelListResponse);

        // Must come after the footer has been bound, so the initial filter count from the
        // "request" argument lands on a populated footer.
        if (isFirstLoad) {
            isFirstLoad = false;
            SearchRequest request = getSearchRequest();
            filterViewHolder.bindFilterCount(request.getFilters(), false);
        }
    }

    @Override
    public void initMap(MapInitConfig mapInitConfig) {
        MapView2 mapFragment =
                (MapView2) getChildFragmentManager().findFragmentByTag("result_map_fragment");
        if (mapFragment != null && mapFragment.isAdded()) {
            mapFragment.initMap(mapInitConfig);
        }
    }

    public final void resetHeader() {
        header.hideDateRoomSelection();
    }

    @Override
    public void showError(String errorMsg) {
        // The error text is shown as the header's search text; no dialog or toast is shown.
        header.setSearchText(errorMsg);
    }

    public final void notifyMapShown() {
        MapView2 mapFragment =
                (MapView2) getChildFragmentManager().findFragmentByTag("result_map_fragment");
        if (mapFragment != null && mapFragment.isAdded()) {
            mapFragment.setMapInteractive(true);
        }
    }

    /**
     * Routes hotel opening through the activity's search data controller, passing null in the slot
     * between roomsConfig and isFromMapTooltip.
     */
    @Override
    public void openHotelDetails(int position, int hotelId, SearchDate checkInDate,
                                 SearchDate checkOutDate, RoomsConfig roomsConfig, boolean isFromMapTooltip,
                                 ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot) {
        searchDataController.onCalendarRequested(position, hotelId, checkInDate, checkOutDate,
                roomsConfig, null, isFromMapTooltip,
                viewModeEvent, microStaySlot);
    }

    @Override
    public void onRoomSelected(int hotelPosition, RoomCallback roomCallback,
                               int roomCallbackPosition) {
        ResultsListFragment resultListFragment =
                (ResultsListFragment) getChildFragmentManager().findFragmentByTag("result_list_fragment");
        if (resultListFragment != null && resultListFragment.isAdded()) {
            resultListFragment.loadMore(hotelPosition, roomCallback, roomCallbackPosition);
        }
    }

    /**
     * Slides the header up by its full current height over 400 ms. The header must already be laid
     * out, or getHeight is 0 and it does not move.
     */
    public final void hideHeader() {
        if (headerVisible) {
            header.animate()
                    .setDuration(400L)
                    .translationY(-header.getHeight());
            headerVisible = false;
        }
    }

    /**
     * Must run after presenter.attachViews and after the map/list toggle views are found, since it
     * reads the presenter's listeners and sets click listeners on those views. The footer is
     * wrapped in a FilterViewHolder2 that routes actions to the presenter's sort listener.
     */
    public final void initHeaderAndFilters() {
        // header
        header = rootView.findViewById(R.id.header_search_results);
        header.setDateRoomSelectionListener(presenter.getDateRoomListener());
        header.setActionListener(presenter.getHeaderListener());
        header.getMeasuredHeight();
        headerVisible = true;

        // filters
        FilterFooterView filterFooterView = rootView.findViewById(R.id.filter_footer_search_results);
        ActionCallback actionCallback = presenter.getSortListener();
        filterViewHolder = new FilterViewHolder2(filterFooterView, actionCallback);
        filterViewHolder.setMainVisible(true);
        filterViewHolder.setActionEnabled(true);

        // sort options and map/list toggle
        sortOptionsLayout = rootView.findViewById(R.id.view_searchresults_sort_options);
        SortOptionsLayout.SortClickListener sortClickListener = presenter.getSortOptionsListener();
        sortOptionsLayout.setSortingViewClickListener(sortClickListener);
        sortOptionsLayout.setOnClickListener(view -> onSortClick(view));
        sortOptionsLayout.updateSelection();
        // The same listener serves the toggle container, its icon and its text, so a tap on any of
        // them changes the view mode.
        View.OnClickListener toggleCliClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewToggleClick(view);
            }
        };
        mapListToggle.setOnClickListener(toggleCliClickListener);
        mapListIcon.setOnClickListener(toggleCliClickListener);
        mapListText.setOnClickListener(toggleCliClickListener);

        AppUtils2.hideSoftKeyboard(baseActivity);
    }

    @Override
    public void showProgress() {
        // Implemented as a back press on the host activity, which leaves this screen.
        activity.onBackPressed();
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    /**
     * True only for a move from a non-micro-stay search to a micro-stay one; for example false
     * then true gives true, and true then true gives false.
     */
    public final boolean isBecomingMicroStay(SearchParams currentParams, SearchParams newParams) {
        return !currentParams.isMicroStay() && newParams.isMicroStay();
    }

    /**
     * The mirror case: a micro-stay search becoming a full-night one.
     */
    public final boolean isLeavingMicroStay(SearchParams currentParams, SearchParams newParams) {
        return currentParams.isMicroStay() && !newParams.isMicroStay();
    }

    @Override
    public String getScreenTitle() {
        return "search_results_fragment";
    }

    @Override
    public String getScreenName() {
        return presenter.getSearchCategory();
    }

    /**
     * The result count goes to the map as its zoom input, and only if the map fragment is
     * attached.
     */
    @Override
    public void setResultCount(int count) {
        MapView2 mapFragment =
                (MapView2) getChildFragmentManager().findFragmentByTag("result_map_fragment");
        if (mapFragment != null && mapFragment.isAdded()) {
            mapFragment.setZoom(count);
        }
    }

    @Override
    public String getSortLabel(int sortType) {
        return titleProvider.getSortLabel(sortType);
    }

    @Override
    public void setSortOrder(int sortOrder) {
        sortOptionsLayout.setAppliedSort(sortOrder);
    }

    @Override
    public void updateSearchParams(SearchParams updatedSearchParams) {
        searchDataController.onSearchDataSelected(updatedSearchParams);
    }

    /**
     * Inflated with no parent, so the item is created unattached for the dialog's vertical layout.
     * Chips start both selected and activated, meaning the change is accepted by default;
     * performSearch's positive button reads isActivated to decide what to apply.
     */
    public final View createFilterChip(String title) {
        TextView menuItem =
                (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.plugin_apply_changed_filter_item,
                        null);

        menuItem.setTextColor(ResourceUtils.getColor(R.color.black));
        menuItem.setTextSize(15f);
        menuItem.setText(title);
        menuItem.setSelected(true);
        menuItem.setActivated(true);
        menuItem.setOnClickListener(view -> onChipClick(view));
        return menuItem;
    }

    private void onChipClick(View view) {
        toggleSelectedState(view);
    }

    /**
     * Flips both flags together so the visual state (selected) and the accepted state (activated)
     * never diverge.
     */
    public final void toggleSelectedState(View view) {
        view.setSelected(!view.isSelected());
        view.setActivated(!view.isActivated());
    }

    @Override
    public void openSearch() {
        // The results sit over the search page on the back stack, so going back shows the search.
        baseActivity.onBackPressed();
    }

    /**
     * Compares the request's current search params with the proposed ones and, if anything
     * differs, asks the user which changes to apply. Fixed slots in v let the positive button find
     * each row by index: 0 is the corporate switch, 1 the dates, 2 the room and guest config and 3
     * the slot. If nothing differs and no micro-stay message is triggered, the method does nothing
     * and no search starts from here.
     */
    @Override
    public void performSearch(SearchRequest searchRequest, SearchParams searchParams,
                              boolean isFilterOnCorporateWallet, String updateAction) {
        View v[] = new View[4];
        String message = ResourceUtils.getString(R.string.content_filter_result_dialog);
        SearchParams searchParamsFinal = searchRequest.buildSearchObject().searchParams;

        int itemCount = 0;
        boolean showDialog = false;

        // The corporate row appears only for corporate users whose request wallet flag differs
        // from the proposed one.
        if (UserSession.getInstance().isCorporateUser() && searchRequest.isFilterOnCorporateWallet() != isFilterOnCorporateWallet) {

            v[0] =
                    LayoutInflater.from(getActivity()).inflate(R.layout.plugin_filter_dialog_corporate, null);

            final TextView text = v[0].findViewById(com.moengage.R.id.text);
            // The label is set up front as well, because setChecked below fires the listener only
            // when the checked state actually changes.
            text.setText(isFilterOnCorporateWallet ? R.string.corporate_booking
                    : R.string.personal_booking);

            final SwitchCompat switchMaterial = v[0].findViewById(R.id.corporate_switch);

            switchMaterial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    text.setText(isChecked ? R.string.corporate_booking : R.string.personal_booking);
                }
            });

            switchMaterial.setChecked(isFilterOnCorporateWallet);
            itemCount++;
            showDialog = true;
        }

        //Check slot to full night conversion
        boolean isLeavingMicroStay = isLeavingMicroStay(searchParamsFinal, searchParams);
        boolean isBecomingMicroStay = isBecomingMicroStay(searchParamsFinal, searchParams);
        boolean isSlotChange = !searchParamsFinal.hasSameSlot(searchParams);

        // The stock message is replaced only when leaving micro stay and the action string matches
        // exactly. This alone can show the dialog with no rows in it.
        if (isLeavingMicroStay && "Microstay Prebooking Not Allowed".equals(updateAction)) {
            message = ResourceUtils.getString(R.string.update_micro_stay_to_full_booking_message, searchRequest.getSearchText());
            showDialog = true;
        }

        // The dates row and the slot row below are mutually exclusive. A dates row needs no slot
        // change or an exit from micro stay, while a slot row needs a slot change without one.
        // When the slot changes within the same stay type, the slot row carries the new dates
        // instead.
        if (!searchParamsFinal.hasSameDates(searchParams) && (!isSlotChange || isLeavingMicroStay)) {
            final String dateTitle =
                    getString(R.string.filter_result_dialog_dates, searchParams.getCheckInDateText(),
                            searchParams.getCheckOutDateText());
            v[1] = createFilterChip(dateTitle);
            itemCount++;
            showDialog = true;
        }

        if (!searchParamsFinal.hasSameRoomConfig(searchParams)) {
            final String guestTitle =
                    searchParams.getRoomsConfig().toString(getActivity());
            v[2] = createFilterChip(guestTitle);
            itemCount++;
            showDialog = true;
        }

        if (isSlotChange && !isLeavingMicroStay) {
            final String slotTitle = searchParams.getSlotDisplayText();
            v[3] = createFilterChip(slotTitle);
            itemCount++;
            showDialog = true;
        }


        if (showDialog) {

            LinearLayout ll = new LinearLayout(getActivity());
            ll.setOrientation(LinearLayout.VERTICAL);

            for (int index = 0; index < v.length; index++) {
                View view = v[index];
                if (view != null) {
                    // With a single row, a TextView chip loses its compound drawables; the
                    // positive button then treats that lone row as accepted whatever its activated
                    // state.
                    if (itemCount == 1 && view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    ll.addView(view);
                }
            }

            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity(), R.string.title_filter_result_dialog, R.string.update);
            builder.setTitleResource(R.string.keep_current)
                    .setContent(message).setContentSize(16)
                    .setTitleColour(ResourceUtils.getColor(R.color.black)).setTitleSize(18)
                    .setTransparent(true);


            // Copies for the anonymous listener; v itself is not reassigned after this.
            final int finalItemCount = itemCount;
            final View[] finalV = v;
            final CustomAlertDialog dialog = builder.build();
            dialog.setCustomView(ll);
            dialog.getWindow().setDimAmount(0.8f);
            dialog.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.border_fill_color), AppUtils2.dpToPx(4f)));

            dialog.setListener(new CustomAlertDialog.DialogClickListener() {

                // Applies each accepted change to searchRequest and reports them. A row counts as
                // accepted when it exists and is either the only row or still activated. For
                // example, with dates and guest rows and the guest chip tapped off, only the dates
                // are applied.
                @Override
                public void onPositiveClick() {
                    //Update corp booking
                    if (finalV[0] != null) {
                        boolean isFilterOnCorporateWallet = ((SwitchCompat) finalV[0].findViewById(R.id.corporate_switch)).isChecked();
                        searchRequest.setFilterOnCorporateWallet(isFilterOnCorporateWallet);
                    }

                    //Update slot state
                    boolean slotUpdate = (finalV[3] != null && finalItemCount == 1) || (finalV[3] != null && finalV[3].isActivated());
                    // A slot change rewrites dates, check-in and check-out times and slot name
                    // together, so the request never mixes an old slot with new dates.
                    if (slotUpdate) {
                        searchRequest.setDates(searchParams.getCheckInDate(), searchParams.getCheckOutDate());
                        searchRequest.setCheckInTime(searchParams.getCheckInTime());
                        searchRequest.setCheckOutTime(searchParams.getCheckOutTime());
                        searchRequest.setSlotName(searchParams.getSlotName());
                    }

                    //Update date state
                    boolean dateUpdate = (finalV[1] != null && finalItemCount == 1) || (finalV[1] != null && finalV[1].isActivated());
                    // The presenter's calendar is told first so its calendar state matches the
                    // request. The !slotUpdate guard is redundant because the dates and slot rows
                    // never coexist.
                    if (dateUpdate && !slotUpdate) {
                        //Update date in calendar data also
                        if (presenter != null)
                            presenter.onDatesChanged(searchParams.getCheckInDate(), searchParams.getCheckOutDate());
                        searchRequest.setDates(searchParams.getCheckInDate(), searchParams.getCheckOutDate());
                    }

                    //Update guest state
                    boolean guestUpdate = (finalV[2] != null && finalItemCount == 1) || (finalV[2] != null && finalV[2].isActivated());
                    if (guestUpdate) {
                        searchRequest.setRoomsConfig(searchParams.getRoomsConfig());
                    }

                    // Builds a comma-separated summary of the kinds of change for the presenter.
                    // For example, leaving micro stay with an accepted dates row yields "Slot to
                    // Full Night,date,", trailing comma included.
                    StringBuilder builder = new StringBuilder();
                    if (isLeavingMicroStay)
                        builder.append("Slot to Full Night").append(",");

                    if(isBecomingMicroStay)
                        builder.append("Full Night to Slot").append(",");

                    if (slotUpdate && !isLeavingMicroStay && !isBecomingMicroStay)
                        builder.append("slot").append(",");

                    if (dateUpdate && !isBecomingMicroStay)
                        builder.append("date").append(",");

                    if (guestUpdate)
                        builder.append("Room & Guest");

                    if (presenter != null)
                        presenter.onDateRoomUpdated(updateAction, ResourceUtils.getString(R.string.update), builder.toString());
                }

                @Override
                public void onNegativeClick() {
                    // Declining keeps the current search, reports the choice, and asks the
                    // presenter for a refresh through onCorporateToggled(true).
                    if (presenter != null) {
                        presenter.onCalendarClick(updateAction, ResourceUtils.getString(R.string.keep_current), null);
                        setFilterRefreshing(true);
                    }
                }
            });
            dialog.show();
            dialog.setMarginsDelayed(AppUtils2.dpToPx(30f), 0, AppUtils2.dpToPx(30f), 0);

            // Reported as soon as the dialog is shown, before the user answers, and without the
            // null guard the listeners use.
            presenter.onErrorMessage(updateAction);
        }
    }

    @Override
    public void onRetry() {
        header.hideDateRoomSelection();
        filterViewHolder.rootView.animate().alpha(0.3f).start();
        hideHeader();
        mapListToggle.animate().alpha(0.3f).start();
    }

    public final void clearHeaderState() {
        // Makes the date and room selection visible in the header; initResultsList and
        // showResultsInfo call it before binding content.
        header.showDateRoomSelection();
    }

    /**
     * Index 1 is the map page, as the presenter's view mode 1; every other index shows the list and
     * brings the header back.
     */
    @Override
    public void setPageIndex(int pageIndex) {
        // Only the list branch brings the header back. The map branch also makes the map
        // interactive and the quick-filter view visible.
        if (pageIndex == 1) {
            filterViewHolder.setMainVisible(true);
            notifyMapShown();
            mapListIcon.setIcon(ResourceUtils.getString(R.string.icon_location));
            qmView.setVisibility(View.VISIBLE);
            mapListText.setText(ResourceUtils.getString(R.string.map_view));
            resultsLayoutController.showMap(true);
        } else {
            qmView.setVisibility(View.GONE);
            filterViewHolder.setMainVisible(false);
            mapListIcon.setIcon(ResourceUtils.getString(R.string.icon_list));
            mapListText.setText(ResourceUtils.getString(R.string.list_view));
            resultsLayoutController.showList(true);
            showHeader();
        }
    }

    @Override
    public void setLoadingState(boolean animationOn, int onFilterChangeCount) {
        header.updateSpeechIcon(animationOn, onFilterChangeCount);
    }

    /**
     * The value is passed to the header's shortlist count; updateShortlistState passes the new
     * shortlist state here.
     */
    public void setHeaderScroll(int scrollValue) {
        header.updateShortlistCount(scrollValue);
    }

    /**
     * Returns null when there are no arguments or the key is absent, unlike getSearchRequest.
     */
    public final LogParamsForSearchRequest getLogParams() {
        Bundle args = getArguments();
        LogParamsForSearchRequest logParams = (args != null ? args.getParcelable("Log Params") : null);
        return logParams;
    }

    /**
     * The "request" argument is mandatory: a missing request throws IllegalArgumentException, and
     * missing arguments throw a NullPointerException.
     */
    public final SearchRequest getSearchRequest() {
        SearchRequest searchRequest = getArguments().getParcelable("request");
        if (searchRequest == null) {
            throw new IllegalArgumentException("SearchRequest must be present.");
        }

        return searchRequest;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The rest of the screen relies on BaseActivity, so any other host fails fast at attach
        // time.
        if (!(context instanceof BaseActivity)) {
            throw new RuntimeException("Context must be of type BaseActivity");
        }

        activity = (BaseActivity) context;
        titleProvider = new SearchTracker(context);
        ErrorLogger.log("onAttach " + TAG);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflated with the base fragment's inflater, not the one passed in
        rootView = layoutInflater.inflate(R.layout.fragment_search_results, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // save state
        calendarDataHolder.setValue(presenter.getCalendarData());
        unregisterShortlistReceiver();

        presenter.stop();
        presenter = null;

        ErrorLogger.log("onDestroyView " + TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page-load trace whenever the screen pauses, whether or not loading has
        // finished.
        PageLoadTracker.getInstance().endTrace("search_page_load");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ErrorLogger.log("onSaveInstanceState " + TAG);
    }

    /**
     * Sets up the screen in a fixed order. The receiver is registered, the presenter is built from
     * the arguments, the containers and empty-state view are prepared, the views the presenter
     * needs are attached before initHeaderAndFilters, and only then is the calendar stream
     * observed and the presenter started. The host activity must implement SearchListenerProvider
     * or this throws.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        registerShortlistReceiver();
        SearchRequest searchRequest = getSearchRequest();
        LogParamsForSearchRequest logParamsForSearchRequest = getLogParams();
        int launchMode = getLaunchMode();
        HotelListAnalytics hotelListAnalytics = new HotelListAnalytics(searchRequest,
                logParamsForSearchRequest);
        HotelListPresenter hotelListPresenter = new HotelListPresenter(activity);
        SearchResultsContract searchPresenter = new SearchResultsPresenter(this, hotelListPresenter,
                hotelListAnalytics, searchRequest, launchMode);

        this.presenter = searchPresenter;
        hotelListListener = searchPresenter.getFilterListener();
        View resultsList = rootView.findViewById(R.id.fl_search_results_container);
        View resultsMap = rootView.findViewById(R.id.fl_map_search_results_container);
        resultsLayoutController = new ResultsLayoutController(resultsList, resultsMap);
        resultsLayoutController.setup();

        nothingSavedView = rootView.findViewById(R.id.nothing_saved_yet_view);
        // setElevation exists only from API 21 on, hence the version check.
        if (AppUtils2.isLollipopOrHigher()) {
            nothingSavedView.setElevation(AppUtils2.dpToPx(6f));
        }
        String heartIconString = baseActivity.getString(R.string.icon_heart);
        SpannableStringBuilder nothingSavedSpannable = new SpannableStringBuilder(baseActivity.getString(R.string.shortlist_empty_desc, heartIconString));
        // The span covers exactly the icon glyph inside the formatted description, so the glyph
        // draws in the icon typeface at size 16 while the rest keeps the normal font.
        final int iconPos = nothingSavedSpannable.toString().indexOf(heartIconString);
        nothingSavedSpannable.setSpan(new MultiTypefaceSpan("", FontManager.getIconTypeface(), 16), iconPos, iconPos + heartIconString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) nothingSavedView.findViewById(R.id.description)).setText(nothingSavedSpannable);

        mapListToggle = rootView.findViewById(R.id.map_list_toggle);
        mapListIcon = rootView.findViewById(R.id.siv_mlpu_icon);
        mapListText = rootView.findViewById(R.id.tv_mlpu_text);

        FilterLayout filterLayout = rootView.findViewById(R.id.filter_layout_search_results);
        qmView = rootView.findViewById(R.id.view_search_results_quick_filter_view);

        HotelCategoryInfoLayout categoryInfoLayout = rootView.findViewById(R.id.view_searchresults_category_info);
        presenter.attachViews(filterLayout, qmView, categoryInfoLayout);
        initHeaderAndFilters();

        if (!(baseActivity instanceof SearchListenerProvider)) {
            throw new RuntimeException("activity must implement SearchRequestListenerProvider");
        }

        searchDataController =
                ((SearchListenerProvider) baseActivity).getSearchDataProvider();
        calendarDataHolder = ((SearchListenerProvider) baseActivity).getCalendarDataStream();
        // Observation is set up before presenter.start(), so the presenter's calendar listener is
        // registered before the presenter starts work.
        calendarDataHolder.observe(presenter.getCalendarListener(), false);
        presenter.start();

        if (isActive()) {
            baseActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        ErrorLogger.log("onViewCreated " + TAG);
    }

    /** The results map settled after a move (its RetryCallback's cancel): the screen comes back. */
    @Override
    public void onCancel() {
        stopRefresh();
    }

    @Override
    public void stopRefresh() {
        // Restores what onRetry changed: the date and room selection, the header, and full opacity
        // on the toggle and footer.
        header.showDateRoomSelection();
        showHeader();
        mapListToggle.animate().alpha(1f).start();
        filterViewHolder.rootView.animate().alpha(1f).start();
    }

    public final void showHeader() {
        // Slides the header back to its resting position over 200 ms with deceleration, half the
        // time hideHeader takes.
        if (!headerVisible) {
            header.animate()
                    .translationY(0f)
                    .setDuration(200L)
                    .setInterpolator(DECELERATE_INTERPOLATOR);
            headerVisible = true;
        }
    }

    @Override
    public int getPosition() {
        // Zero measure specs are UNSPECIFIED, so the height comes from the header's content rather
        // than its current layout bounds.
        header.measure(0, 0);
        return header.getMeasuredHeight();
    }

    /**
     * Follows the same find-or-create pattern as initResultsList. The info container is shown, and
     * an existing fragment without a view causes an early return. This transaction is committed
     * asynchronously, while the list transaction commits at once.
     */
    @Override
    public void showResultsInfo(ResultsInfoConfig resultsInfoConfig) {
        if (!isActive()) {
            return;
        }

        clearHeaderState();
        rootView.findViewById(R.id.fl_search_results_info).setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putParcelable("resultsInfoConfig", resultsInfoConfig);

        SearchResultsInfoFragment searchResultsInfoFragment =
                (SearchResultsInfoFragment) fragmentManager.findFragmentByTag("search_results_info");
        if (searchResultsInfoFragment == null) {
            searchResultsInfoFragment = new SearchResultsInfoFragment();
            searchResultsInfoFragment.setArguments(bundle);
        } else {
            if (searchResultsInfoFragment.getView() == null) {
                return;
            }

            searchResultsInfoFragment.bindConfig(resultsInfoConfig);
        }
        ErrorLogger.log("setResultsInfo " + TAG);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_search_results_info, searchResultsInfoFragment,
                "search_results_info");
        fragmentTransaction.commitAllowingStateLoss();

        // The search footer is hidden while the info panel is shown.
        filterViewHolder.setSearchFooterVisible(false);
    }

    @Override
    public void showPromo(final PromoInfo promo) {
        // Toolbar icons are hidden before the promo icons are set up.
        header.hideToolbarIcons();
        header.setUpHeaderIcons(promo);
        header.setUpHeaderIcons(promo);
    }

    @Override
    public LocationSelectionListener getLocationProvider() {
        return presenter.getLocationListener();
    }

    @Override
    public void setEmptyState(boolean show) {
        // Showing restarts the five-second auto-hide. For example, a show at 0 s and again at 3 s
        // hides the view at 8 s. Hiding does not cancel the pending runnable, which would only
        // hide the view again.
        nothingSavedView.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            handler.removeCallbacks(hideNothingSavedRunnable);
            handler.postDelayed(hideNothingSavedRunnable, 5000L);
        }
    }

    /**
     * Fades the info container out over 500 ms. At the end it hides the container and resets its
     * alpha to 1, so the next setVisibility(VISIBLE) shows it opaque. The end step is skipped if
     * the fragment is no longer active.
     */
    @Override
    public void refreshList() {
        final View infoView = rootView.findViewById(R.id.fl_search_results_info);

        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(infoView, View.ALPHA, 1f, 0f).setDuration(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isActive()) {
                    infoView.setVisibility(View.GONE);
                    infoView.setAlpha(1);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        objectAnimator.start();
    }

    @Override
    public void showSearchProgress(SearchProgressConfig searchProgressConfig) {
        if (!isActive()) {
            return;
        }

        rootView.findViewById(R.id.fl_search_results_info).setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        SearchProgressFragment searchProgressFragment =
                (SearchProgressFragment) fragmentManager.findFragmentByTag("search_progress_fragment");

        Bundle bundle = new Bundle();
        bundle.putParcelable("progress_config", searchProgressConfig);
        // A missing fragment or one without a view is replaced by a new one carrying the config in
        // its arguments; otherwise the existing fragment is rebound.
        if (searchProgressFragment == null || searchProgressFragment.getView() == null) {
            searchProgressFragment = new SearchProgressFragment();
            searchProgressFragment.setArguments(bundle);
        } else {
            if (searchProgressFragment.getView() == null) {
                return;
            }

            searchProgressFragment.bindData(searchProgressConfig);
        }

        ErrorLogger.log("showProgress " + TAG);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_search_results_info, searchProgressFragment,
                "search_progress_fragment");
        fragmentTransaction.commitAllowingStateLoss();
        // While the search runs, the header is shown with its date and room selection hidden and
        // its toolbar icons on. The footer and map/list toggle are hidden, and onSearchStarted
        // brings the toggle back.
        showHeader();
        resetHeader();
        header.showToolbarIcons();
        filterViewHolder.setSearchFooterVisible(false);
        mapListToggle.setVisibility(View.GONE);
    }

    @Override
    public void showCalendar(CalendarData data) {
        searchDataController.onCalendarDataChanged(data);
    }

    @Override
    public void onSearchStarted() {
        // The toggle reappears unless the global skipMapRefresh flag is set.
        if (!AppFlags.skipMapRefresh) mapListToggle.setVisibility(View.VISIBLE);
    }

    @Override
    public HotelGaTracking getFilterSummary() {
        // Returns null instead of throwing once the presenter has been dropped.
        return presenter != null ? presenter.getGaTracking() : null;
    }

    @Override
    public void showSortOptions(DateRoomSelectionData dateRoomSelectionData) {
        header.setDateRoomSelectionData(dateRoomSelectionData);
    }

    /**
     * Paired with unregisterShortlistReceiver in onDestroyView; the four actions match the cases
     * handled in shortlistReceiver.
     */
    public final void registerShortlistReceiver() {
        LocalBroadcastManager broadcastHelper = LocalBroadcastManager.getInstance(baseActivity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_hotel_shortlist_state_changed");
        filter.addAction("action_corporate_toggle");
        filter.addAction("ACTION_LOGIN_SUCCESS");
        filter.addAction("wizard_membership_update");
        broadcastHelper.registerReceiver(shortlistReceiver, filter);
    }

    public final void unregisterShortlistReceiver() {
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(shortlistReceiver);
    }

    @Override
    public void resetMap() {
        MapView2 mapFragment =
                (MapView2) getChildFragmentManager().findFragmentByTag("result_map_fragment");
        if (mapFragment != null && mapFragment.isAdded()) {
            mapFragment.clearMap();
        }
    }

    /**
     * An existing map fragment is reused with its original arguments, so this mapInitConfig
     * reaches only a newly created one. The remote flag chooses between the two map
     * implementations only at creation.
     */
    @Override
    public void showHotelsOnMap(MapInitConfig mapInitConfig) {
        FragmentManager fragmentManager = getChildFragmentManager();
        MapView2 mapResultsFragment = (MapView2)
                fragmentManager.findFragmentByTag("result_map_fragment");
        if (mapResultsFragment == null) {
            if (AbConfigManager.getInstance().isShowNewResultsMapUi()){
                mapResultsFragment = new NewResultsMapFragment();
            } else {
                mapResultsFragment = new MapResultsFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("mapInitConfig", mapInitConfig);
            mapResultsFragment.setArguments(bundle);
        }
        ErrorLogger.log("showHotelsOnMap " + TAG);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_map_search_results_container, (BaseFragment) mapResultsFragment,
                "result_map_fragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public FiltersData getFiltersData() {
        return presenter.getFiltersData();
    }

    @Override
    public void setInteractive(boolean interactive) {
        // Interactive mode shows the header; non-interactive mode hides it.
        if (interactive) {
            showHeader();
            return;
        }

        hideHeader();
    }

    public void reloadResults() {
        presenter.refreshResults();
    }

    @Override
    public void showHotelList(HotelListResponse data) {
        FragmentManager fragmentManager = getChildFragmentManager();
        ResultsListFragment resultListFragment =
                (ResultsListFragment) fragmentManager.findFragmentByTag("result_list_fragment");
        if (resultListFragment != null && resultListFragment.isAdded()) {
            resultListFragment.onHotelListResponse(data);
        }

        MapView2 mapResultsFragment =
                (MapView2) fragmentManager.findFragmentByTag("result_map_fragment");
        if (mapResultsFragment != null && mapResultsFragment.isAdded()
                && !CollectionUtils.isEmpty(data.hotels)) {
            mapResultsFragment.showHotels(new ArrayList<>(data.hotels));
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        filterViewHolder.setLoading(refreshing);
    }

    /**
     * Forwards the flag to the presenter's corporate-toggle handler. Declining the performSearch
     * dialog passes true, and a search intent without params passes false.
     */
    public void setFilterRefreshing(boolean refreshing) {
        presenter.onCorporateToggled(refreshing);
    }

    @Override
    public String formatGuestCount(int guestRooms, int guestAdults, int guestChild) {
        return RoomsConfig.toString(baseActivity, guestRooms, guestAdults, guestChild);
    }

    @Override
    public String formatCheckInTime(int hourOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        return DateUtils.formatCalendar(calendar, "h aa");
    }

    /**
     * Handles the result of the search page. New params with collection restrictions go to
     * onCollectionsSelected; new params without them go to onSearchParamsChanged with the
     * corporate view flag, which defaults to false. No params means the user came back without
     * changes, so refreshing is turned off.
     */
    public void handleSearchIntent(Intent data) {
        if (!isActive()) {
            return;
        }

        SearchParams searchParams =
                data.getParcelableExtra("search_params");
        if (searchParams != null) {
            ArrayList<String> selectedRestrictions = data.getStringArrayListExtra("selected_restrictions");
            if (selectedRestrictions != null)
                presenter.onCollectionsSelected(searchParams, selectedRestrictions);
            else {
                boolean isCorporateViewSelected = data.getBooleanExtra("is_corporate_view_selected", false);
                presenter.onSearchParamsChanged(searchParams, isCorporateViewSelected);
            }
        } else {
            setFilterRefreshing(false);
        }
    }

    /**
     * Ignores broadcasts once the fragment is inactive. A missing hotel id or shortlist state
     * arrives as -1, and both login success and a membership update make the presenter reload as
     * logged in.
     */
    public final BroadcastReceiver shortlistReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isNotActive()) {
                return;
            }

            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "action_hotel_shortlist_state_changed":
                        int hotelId = intent.getIntExtra("hotel_id", -1);
                        int newState =
                                intent.getIntExtra("shortlist_state", -1);
                        updateShortlistState(hotelId, newState);
                        break;
                    case "action_corporate_toggle":
                        presenter.onCorporateToggled(false);
                        break;
                    case "ACTION_LOGIN_SUCCESS":
                    case "wizard_membership_update":
                        presenter.onLoggedIn();
                        break;
                }
            }
        }
    };

    /**
     * Propagates a shortlist change to the header count, the list item for hotelId and the map
     * entry for the same hotel; each fragment is updated only if it is attached.
     */
    public final void updateShortlistState(int hotelId, int newState) {
        setHeaderScroll(newState);

        FragmentManager fragmentManager = getChildFragmentManager();
        // Update hotel list
        ResultsListFragment resultListFragment =
                (ResultsListFragment) fragmentManager.findFragmentByTag("result_list_fragment");
        if (resultListFragment != null && resultListFragment.isAdded()) {
            resultListFragment.notifyItemChanged(hotelId, newState);
        }

        // Update hotel map
        MapView2 mapResultsFragment =
                (MapView2) fragmentManager.findFragmentByTag("result_map_fragment");
        if (mapResultsFragment != null && mapResultsFragment.isAdded()) {
            mapResultsFragment.setMapPadding(hotelId, newState);
        }
    }

    @Override
    public void onCloseClicked() {
        // Closing leaves the screen through the activity's back handling.
        activity.onBackPressed();
    }
}
