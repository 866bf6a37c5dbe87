/*
 * Drives the hotel results screen by turning a ResultsListInitConfig into the items the view and
 * adapter show, and by building the header widget config. showResultsList is the entry point: it
 * stores the config, pushes a freshly built RecoWidgetConfig, cancels any pending recommendation
 * fetch and repopulates. showHotelList then appends later pages to the same hotelItems list.
 * Messages, the guest card, the search-correction row, the recommendation widget and the
 * full-night conversion card are spliced into hotelItems at fixed or server-given positions.
 * Recommendation hotels arrive asynchronously through RecoWidgetInteractor and are inserted later.
 */
package com.lormevan.consumer.search.results.listing;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CouponInfo;
import com.lormevan.consumer.api.model.GuidedSearchItemCta;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListItem;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.SearchCorrectionQuery;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.SearchQueryCorrectionItem;
import com.lormevan.consumer.api.model.UrgencyInfo;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.search.model.ConvertFullNightConfig;
import com.lormevan.consumer.search.model.ListingRecommendationWidgetConfig;
import com.lormevan.consumer.search.model.RecoWidgetHotelListResponse;
import com.lormevan.consumer.search.views.GuestCardConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserPrefs;
import unnamed.RecoWidgetConfig;
import unnamed.CorporateBannerConfig;
import unnamed.AppUtils;
import unnamed.TypedItem;
import unnamed.ListingCountConfig;
import unnamed.UrgencyItem;
import unnamed.ResultsNavigator;
import unnamed.CouponViewItem;
import unnamed.DateChangeConfig;
import unnamed.StringUtils4;
import unnamed.ResultsListView;
import unnamed.UserSession;
import unnamed.ResultsListScreen;
import unnamed.ResultsAdapter;
import unnamed.TypedItem2;
import unnamed.ActionCallbacks2;
import unnamed.CorporateWalletItem;
import unnamed.ActionCallbacksItem;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;
import unnamed.UserSessionConfig;

public class ResultsListPresenter extends BasePresenter implements ResultsListView {

    public ResultsListScreen view;
    public ResultsListInitConfig initConfig;
    public ResultsAdapter adapter;
    public RecoWidgetInteractor recoInteractor;
    public ResultsNavigator navigator;
    /**
     * Shared item list. populateList replaces it, showHotelList appends to it and insertRecoWidget
     * inserts into it; it stays null until populateList runs.
     */
    public List<HotelListItem> hotelItems;
    /**
     * Counts only hotel rows received, not the inserted messages or cards. It is compared with the
     * first response's total count to detect that the last page has arrived.
     */
    public int hotelCount;

    /**
     * Handlers for the timeline action row. The secondary action records the closed header in
     * UserPrefs, clears showTimeline and rebuilds the widget config, so the rebuilt config no
     * longer carries the action row.
     */
    public ActionCallbacks2 listingCallbacks = new ActionCallbacks2() {
        @Override
        public void onPrimaryAction() {
            navigator.openRelationshipMode();
            adapter.refreshAfterPrimary();
        }

        @Override
        public void onSecondaryAction() {
            UserPrefs.setRelationshipHeaderClosed(true);
            adapter.refreshAfterSecondary();
            initConfig.showTimeline = false;
            RecoWidgetConfig config = buildWidgetConfig(initConfig);
            view.setWidgetConfig(config);
        }
    };

    public RecoWidgetInteractor.RecoWidgetCallback recoWidgetCallback
            = new RecoWidgetInteractor.RecoWidgetCallback() {
        @Override
        public void onRecoWidgetLoaded(RecoWidgetHotelListResponse response) {
            insertRecoWidget(response);
        }
    };

    public ResultsListPresenter(ResultsListScreen view, ResultsListInitConfig config,
                                ResultsNavigator navigator, ResultsAdapter adapter) {
        this.view = view;
        this.initConfig = config;
        this.navigator = navigator;
        // Each presenter owns its interactor, and stop() stops it along with the presenter.
        this.recoInteractor = new RecoWidgetInteractor();
        this.adapter = adapter;
    }

    /**
     * Returns true when the city banner is off, the initial response has a hotels list, and the
     * response carries no correction query or one with neither a partial-results nor a
     * zero-results query. It reads initConfig rather than the config passed to buildWidgetConfig,
     * so callers assign initConfig before building.
     */
    public final boolean hasNoSearchCorrection() {
        HotelListResponse response = initConfig.hotelListResponse;
        boolean result = false;
        if (!initConfig.showCityBanner && response != null
                && response.hotels != null) {
            SearchCorrectionQuery query = response.searchCorrectionQuery;
            if (query == null
                    || (query.getPartialResultsQuery() == null
                    && response.searchCorrectionQuery.getZeroResultQuery() == null)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Inserts each supported guided-search message at its server-given listPosition, clamped to
     * the list end, and tags it as guided_search; unsupported messages are skipped. Insertions
     * happen in order, so an earlier message shifts later positions. For example, with 3 items and
     * listPosition 10, the message is appended at index 3.
     */
    public final void addGuidedSearchMessages(List<HotelListItem> results,
                                         List<HotelListMessage> guidedFilter, boolean reloadForRecommendations) {
        if (AppUtils2.isEmpty(guidedFilter)) {
            return;
        }
        for (HotelListMessage message : guidedFilter) {
            if (isSupportedMessage(message)) {
                message.messageType = "guided_search";
                results.add(Math.min(results.size(), message.listPosition), message);
            }
        }
    }


    /**
     * Clamping appends the message when its position is past the end instead of throwing
     * IndexOutOfBoundsException; for example, position 8 in a 5-item list lands at index 5.
     */
    public final void addGenericMessage(List<HotelListItem> hotelItems, HotelListMessage message) {
        hotelItems.add(Math.min(hotelItems.size(), message.listPosition), message);
    }

    /**
     * Adds the widget only when there are at least two recommended hotels and more than six items
     * already listed, so index 6 always exists. A missing slasher percentage counts as 0, and a
     * missing city name leaves the title null. The view receives a copy of the list, while the
     * adapter receives hotelItems itself.
     */
    public final void insertRecoWidget(RecoWidgetHotelListResponse response) {
        if (response == null || response.getHotels() == null) {
            return;
        }

        List<Hotel> hotels = response.getHotels();
        if (AppUtils2.isEmpty(hotelItems) || hotels.size() < 2 || hotelItems.size() <= 6) {
            return;
        }
        double slasherPercentage = 0;

        if (response.getSlasherPercentage() != null) {
            slasherPercentage = response.getSlasherPercentage().doubleValue();
        }

        String title = null;

        if (initConfig.cityName != null) {
            title = ResourceUtils.getString(R.string.shortlisted_hotels_in) + " " + initConfig.cityName;
        }

        ListingRecommendationWidgetConfig config = new ListingRecommendationWidgetConfig(
                title, hotels, slasherPercentage);

        // With seven items, the widget becomes the seventh entry and the previous seventh item
        // moves to index 7.
        hotelItems.add(6, config);
        view.updateItems(new ArrayList<>(hotelItems));
        adapter.setItems(hotelItems, false);

    }

    @Override
    public void showResultsList(ResultsListInitConfig searchConfig) {
        this.initConfig = searchConfig;
        RecoWidgetConfig config = buildWidgetConfig(searchConfig);
        view.setWidgetConfig(config);
        // Must run before populateList, which may start a new fetch with the same tag; cancelling
        // afterwards would kill that new request. It also stops an earlier search's late response
        // from landing in the new list.
        recoInteractor.cancelRecoWidgetRequest();
        populateList(searchConfig);
    }

    @Override
    public void showHotelList(HotelListResponse response) {
        if (response == null || AppUtils2.isEmpty(response.hotels)) {
            return;
        }
        List<HotelListItem> items = new ArrayList<>(response.hotels);
        hotelCount = hotelCount + items.size();
        // Message positions index into this page's items, not into the whole list.
        addGuidedSearchMessages(items, response.guidedFilter, false);

        hotelItems.addAll(items);
        if (hotelCount >= initConfig.hotelListResponse.count && initConfig.convertToFullNight) {
            SearchParams searchParams = new SearchParams();
            searchParams.setRoomsConfig(initConfig.searchParams.roomsConfig);
            searchParams.setDates(initConfig.searchParams.checkInDate, initConfig.searchParams.checkOutDate);
            searchParams.setCheckInTime(null);
            searchParams.setCheckOutTime(null);
            ConvertFullNightConfig config = new ConvertFullNightConfig(searchParams);
            items.add(config);
            // The card goes into both lists so hotelItems stays in step with what the adapter and
            // view receive.
            hotelItems.add(config);
        }
        adapter.addMoreItems(items);
        view.appendItems(items);
    }

    /**
     * Assembles the header widgets from the config's first response; each optional part is set
     * only when its condition holds and is otherwise left null. The config needs non-null
     * searchParams with a check-in date and a non-null hotelListResponse, or this throws
     * NullPointerException.
     */
    public final RecoWidgetConfig buildWidgetConfig(ResultsListInitConfig config) {

        HotelListResponse response = config.hotelListResponse;

        RecoWidgetConfig widgetConfig = new RecoWidgetConfig();
        widgetConfig.typedItem = new TypedItem();
        widgetConfig.typedItem.type = view.getGuestType();

        // Flags equal to 128 and full-night conversion both leave out the corporate session
        // config.
        if (UserSession.getInstance().isCorporateUser() && config.flags != 128 && !config.convertToFullNight) {
            UserSessionConfig userSessionConfig = new UserSessionConfig();
            userSessionConfig.updateTs = view.getUpdateTs();
            userSessionConfig.isCorporate = UserSession.getInstance().isCorporateMode();
            widgetConfig.userSessionConfig = userSessionConfig;
        }

        SearchParamsInfo searchParamsInfo = config.searchParams;
        SearchDate checkIn = searchParamsInfo.checkInDate;
        SearchDate checkOut = searchParamsInfo.checkOutDate;

        // A check-in before today, which gives a negative day count, adds the date-change row and
        // also suppresses the urgency row further down.
        boolean isPastDate = checkIn.getNumberOfDaysFromNow() < 0;

        if (isPastDate && !config.convertToFullNight) {
            DateChangeConfig dateChangeConfig = new DateChangeConfig();
            dateChangeConfig.checkIn = checkIn;
            dateChangeConfig.checkOut = checkOut;
            dateChangeConfig.formattedCheckin = response.formattedCheckinTime;
            dateChangeConfig.formattedCheckout = response.formattedCheckoutTime;

            widgetConfig.dateChangeConfig = dateChangeConfig;
        }

        CouponInfo couponInfo = response.appliedCouponInfo;

        boolean shouldShowBanner = shouldShowBanner(response, config.flags);


        // The coupon row appears when the banner is allowed by the response or flags, or when the
        // city banner is on.
        if (couponInfo != null && (shouldShowBanner || config.showCityBanner)) {
            CouponViewItem item = new CouponViewItem();
            item.couponInfo = couponInfo;
            item.holder = view.getUpdateTs();
            widgetConfig.couponItem = item;
        }


        if (config.showCityBanner && !AppUtils2.isEmpty(response.hotels)) {
            TypedItem2 typedItem = new TypedItem2();
            // The title comes from the first hotel's city, and position carries the response's
            // total count.
            typedItem.title = response.hotels.get(0).city;
            typedItem.position = response.count;
            typedItem.data = view.getUpdateTs();
            widgetConfig.cityItem = typedItem;
        }


        if (hasNoSearchCorrection()) {
            ListingCountConfig listingCountConfig = new ListingCountConfig();
            listingCountConfig.count = response.count;
            widgetConfig.countConfig = listingCountConfig;
        }

        if (AppUtils.isRelMode()) {
            CorporateBannerConfig corporateBannerConfig = new CorporateBannerConfig();
            corporateBannerConfig.isCorporate = config.showWallet;
            corporateBannerConfig.updateTs = view.getUpdateTs();

            widgetConfig.corporateConfig = corporateBannerConfig;
        }

        if (response.shouldShowCorporateBanner()) {
            CorporateWalletItem item = new CorporateWalletItem();
            item.selected = config.isCorporate;
            item.info = response.corporateWalletInfo;
            item.callback = view.getUpdateTs();
            widgetConfig.walletItem = item;
        }

        // This row is present only while showTimeline holds; the secondary action clears that flag
        // and rebuilds.
        if (config.showTimeline) {
            ActionCallbacksItem actionCallbacksItem = new ActionCallbacksItem();
            actionCallbacksItem.callbacks = listingCallbacks;
            widgetConfig.actionCallbacksItem = actionCallbacksItem;
        }

        UrgencyInfo urgencyInfo = response.urgencyInfo;
        boolean hasUrgencyInfo = urgencyInfo != null
                && !StringUtils4.isEmpty(urgencyInfo.text);

        if (!isPastDate && hasUrgencyInfo) {
            widgetConfig.urgencyConfig = new UrgencyItem(urgencyInfo);
        }

        return widgetConfig;
    }

    /**
     * Appends the guest card after one or two items and otherwise puts it third, at index 2; a
     * null or empty list gets no card. For example, with five items the card goes to index 2 and
     * the rest shift down. populateList later adds the correction row at index 0, which pushes the
     * card to fourth.
     */
    public final void addGuestCard(List<HotelListItem> hotelItems) {
        if (AppUtils2.isEmpty(hotelItems)) {
            return;
        }

        GuestCardConfig config = new GuestCardConfig();

        if (hotelItems.size() == 1 || hotelItems.size() == 2) {
            hotelItems.add(config);
        } else {
            hotelItems.add(2, config);
        }
    }

    @Override
    public void start() {
        view.setInitConfig(initConfig);
    }

    @Override
    public void stop() {
        super.stop();
        recoInteractor.stop();
    }

    /**
     * Puts the correction row first when either query exists, carrying the response's total count.
     */
    public final void addSearchCorrectionItem(List<HotelListItem> hotelItems,
                                         SearchCorrectionQuery searchCorrectionQuery, int count) {
        if (searchCorrectionQuery != null
                && (searchCorrectionQuery.getPartialResultsQuery() != null
                || searchCorrectionQuery.getZeroResultQuery() != null)) {
            hotelItems.add(0,
                    new SearchQueryCorrectionItem(count,
                            searchCorrectionQuery.getPartialResultsQuery(),
                            searchCorrectionQuery.getZeroResultQuery()));
        }
    }

    /**
     * A message renders only if its own filter type is supported and every CTA with a non-empty
     * filter type is supported too. CTAs with empty filter types are skipped, and the loop stops
     * at the first unsupported one.
     */
    public final boolean isSupportedMessage(HotelListMessage message) {
        boolean renderMessage = isSupportedFilterType(message.filterType);
        if (renderMessage && message.ctaOptions != null) {
            for (GuidedSearchItemCta cta : message.ctaOptions) {
                if (!StringUtils4.isEmpty(cta.filterType)) {
                    renderMessage = isSupportedFilterType(cta.filterType);
                    if (!renderMessage) {
                        break;
                    }
                }
            }
        }
        return renderMessage;
    }

    /**
     * Null or empty types are rejected; all others need an exact, case-sensitive match with one of
     * the listed values.
     */
    public final boolean isSupportedFilterType(String filterType) {
        if (StringUtils4.isEmpty(filterType)) {
            return false;
        }
        switch (filterType) {
            case "city":
            case "room_pricing":
            case "hotel_type":
            case "localities":
            case "property_type":
            case "amenities":
            case "tags":
            case "deal_id":
            case "oyo_wizard":
            case "misc":
            case "check_in_dates":
            case "time_slot":
                return true;
            default:
                return false;
        }
    }

    public final void loadRecoWidgets(String source) {
        recoInteractor.fetchRecoWidget(source, recoWidgetCallback);
    }

    /**
     * Builds the list from scratch in this order: hotels, the generic message, guided messages,
     * the guest card for registered users, then the correction row at the top. The conversion card
     * goes at the end when every hotel fits in this response and full-night conversion is on.
     * Message positions are therefore counted before the guest card and correction row shift
     * items. hotelCount counts hotels only.
     */
    public final void populateList(ResultsListInitConfig results) {
        HotelListResponse response = results.hotelListResponse;
        List<HotelListItem> hotelItems = new ArrayList<>(response.hotels);
        hotelCount = hotelItems.size();

        HotelListMessage hotelListMessage = response.genericMessage;

        if (hotelListMessage != null) {
            addGenericMessage(hotelItems, hotelListMessage);
        }

        List<HotelListMessage> guidedSearchItems = response.guidedFilter;

        if (!AppUtils2.isEmpty(guidedSearchItems)) {
            boolean reloadRecommendations = AppUtils2.isEmpty(response.hotels);
            addGuidedSearchMessages(hotelItems, guidedSearchItems, reloadRecommendations);
        }

        if (UserSession.getInstance().isRegistered()) {
            addGuestCard(hotelItems);
        }

        // The shortlist name is used as the fetch URL. The result arrives later through
        // insertRecoWidget.
        if (!StringUtils4.isEmpty(results.shortlistName)
                && !results.hasDateChanged()) {
            loadRecoWidgets(results.shortlistName);
        }

        addSearchCorrectionItem(hotelItems, response.searchCorrectionQuery, response.count);
        // Assigned before the conversion card is added, so the field sees the card because it is
        // the same list object. It must also be set before showResults, which reads the field.
        this.hotelItems = hotelItems;
        if (hotelCount >= response.count && results.convertToFullNight) {
            SearchParams searchParams = new SearchParams();
            searchParams.setRoomsConfig(results.searchParams.roomsConfig);
            searchParams.setDates(results.searchParams.checkInDate, results.searchParams.checkOutDate);
            searchParams.setCheckInTime(null);
            searchParams.setCheckOutTime(null);
            ConvertFullNightConfig config = new ConvertFullNightConfig(searchParams);
            hotelItems.add(config);
        }
        // The int cast truncates the percentage; for example, 12.9 becomes 12.
        showResults(hotelItems, (int) response.slasherPercentage, results.searchParams);
        adapter.setItems(hotelItems, true);
        view.onListPopulated();
    }

    /**
     * Builds the view call from the hotelItems field and initConfig, so both must already hold the
     * current list and config; the view gets a copy of the list.
     */
    public final void showResults(List<HotelListItem> results, int slasherPercentage,
                             SearchParamsInfo searchParams) {
        view.showListWithBanner(new ArrayList<>(hotelItems), (int) initConfig.hotelListResponse.slasherPercentage
                , initConfig.searchParams);
    }

    /**
     * Bit 4 of flags forces the banner; otherwise the banner shows unless the response asks to
     * hide it. For example, flags 5 includes bit 4, so this returns true even when
     * shouldHideBanner is true.
     */
    public final boolean shouldShowBanner(HotelListResponse response, int flags) {
        boolean intent = (flags & 4) != 0;
        return !response.shouldHideBanner() || intent;
    }
}
