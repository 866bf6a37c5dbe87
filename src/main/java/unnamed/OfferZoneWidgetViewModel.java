/*
 * Holds the state and analytics for a home-page offer zone widget built from one
 * OfferZoneWidgetConfig. The constructor reads the type, title, id and offer items from the config
 * and turns the items' deal ids into a JSON array string. prepareConfig gives the prepared config
 * a plugin wrapping scrollListener, whose callbacks report impressions once per position, report
 * item clicks and request refreshes. trackOnScreen sends the one-time widget view report to a
 * background executor, and pause and destroy end the widget's analytics stage.
 */
package unnamed;

import com.google.gson.JsonArray;

import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetDataListItem;

import java.util.ArrayList;
import java.util.List;

public final class OfferZoneWidgetViewModel extends BaseEventWidget implements
        ConfigurableWidget<OfferZoneWidgetConfig>, ConfigHost {

    /**
     * The constructor's config; its id feeds position lookups, and it is passed to every analytics
     * stage call.
     */
    public final OfferZoneWidgetConfig config;

    public String type;
    public WidgetConfigCallback listener;
    public int id;
    public boolean loading;
    public IntMapper positionProvider;
    public String title;
    public String dealIdsJson;
    public List<OfferZoneWidgetDataListItem> offerItems;
    /**
     * Positions already handled as impressions, so each position is reported at most once per view
     * model.
     */
    public List<Integer> shownPositions;

    /**
     * Set after the first view report so that trackViewed reports at most once.
     */
    public boolean tracked;

    public HomePageTracker homePageV2GALogger;
    public WidgetAnalyticsReporter homeV2AnalyticsLogger;

    @Override
    public int getInitialValue() {
        return 6;
    }

    @Override
    public void setListener(boolean active, WidgetConfigCallback listener) {
        this.listener = listener;
    }

    @Override
    public OfferZoneWidgetConfig prepareConfig(OfferZoneWidgetConfig offerZoneWidgetConfig) {
        OfferZoneWidgetConfig prepareConfig = ConfigCopier.copy(offerZoneWidgetConfig, OfferZoneWidgetConfig.class);
        // The plugin wraps scrollListener, so the widget view's callbacks reach this view model.
        prepareConfig.setPlugin(new OfferZoneWidgetViewPlugin(scrollListener));
        return prepareConfig;
    }

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    /**
     * Built during field initialization, before the constructor body runs. Its callbacks return
     * early while offerItems is null or empty.
     */
    public final StepperListener scrollListener = new StepperListener() {
        @Override
        public void onChildCountChanged(int itemPosition) {
            // An impression is handled once per position; for example, a second call for position
            // 2 is ignored.
            if (!shownPositions.contains(itemPosition)) {
                List<OfferZoneWidgetDataListItem> items = offerItems;
                if (!AppUtils.isNullOrEmptyCollection(items)
                        //noinspection ConstantConditions
                        && AppUtils.isValidIndex(items, itemPosition)) {
                    Integer dealId = null;
                    OfferZoneWidgetDataListItem offerZoneWidgetDataListItem = items == null ? null : items.get(itemPosition);
                    if (offerZoneWidgetDataListItem != null) {
                        dealId = offerZoneWidgetDataListItem.getDealId();
                    }
                    // The position is recorded even when its item has no deal id, so it is never
                    // retried.
                    shownPositions.add(itemPosition);
                    if (dealId != null) {
                        homePageV2GALogger.postProductImpression(dealId, itemPosition, id, type, title);
                    }
                }
            }
        }

        @Override
        public void onRoomCountChanged(int itemPosition) {
            List<OfferZoneWidgetDataListItem> items = offerItems;
            if (!AppUtils.isNullOrEmptyCollection(items)
                    //noinspection ConstantConditions
                    && AppUtils.isValidIndex(items, itemPosition)) {
                Integer dealId = null;
                OfferZoneWidgetDataListItem offerZoneWidgetDataListItem = items == null ? null : items.get(itemPosition);
                if (offerZoneWidgetDataListItem != null) {
                    dealId = offerZoneWidgetDataListItem.getDealId();
                }
                // -1 without a position provider, otherwise the position mapped from the widget id
                int position = positionProvider != null ? positionProvider.map(config.getId()) : -1;
                // The click carrying the whole deal id list is logged even when this item has no
                // deal id; only the per-product click needs one.
                homePageV2GALogger.trackDealClicked(dealIdsJson, position, id, type, title, itemPosition);
                if (dealId != null) {
                    homePageV2GALogger.postProductClick(dealId, itemPosition, id, type, title);
                }
            }
        }

        @Override
        public void onCancel() {
            // The image load event is logged on every call, but a refresh is requested only when a
            // listener is set and no load is in progress. loading is set first, so repeat calls
            // are ignored until setLoading(false).
            homeV2AnalyticsLogger.logImageLoadEvent(config);
            if (listener != null && !isLoading()) {
                setLoading(true);
                listener.onWidgetRefresh(config);
            }
        }

        @Override
        public void onDismiss() {
            // do nothing
        }

        @Override
        public void onGuestCountChanged(int count) {
            // do nothing
        }
    };


    public OfferZoneWidgetViewModel(OfferZoneWidgetConfig widgetConfig) {
        this.config = widgetConfig;
        // Runs inside the constructor, so the fields it sets are ready before any callback or
        // tracking call.
        this.initData();
    }


    public final void initData() {
        shownPositions = new ArrayList<>();
        homePageV2GALogger = new HomePageTracker();
        homeV2AnalyticsLogger = new WidgetAnalyticsReporter();
        type = config.getType();
        // With no title and a null subtitle, the title becomes the text "null", because
        // String.valueOf returns that for a null reference.
        title = config.getTitle() != null ? config.getTitle() : String.valueOf(config.getSubTitle());

        id = config.getId();

        // Without content, offerItems and dealIdsJson stay null, which makes trackViewed and the
        // scroll callbacks return early.
        if (config.getData() != null && !AppUtils.isNullOrEmptyCollection(config.getData().getContentList())) {
            offerItems = config.getData().getContentList();
            dealIdsJson = buildDealIdsJson(offerItems);
        }

    }


    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final WidgetConfigCallback getListener() {
        return listener;
    }

    public final IntMapper getPositionProvider() {
        return positionProvider;
    }

    public final int getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    @Override
    public void trackOnScreen(boolean onScreen, WidgetConfigCallback listener) {
        // The view report runs on BackgroundExecutor rather than on the calling thread.
        BackgroundExecutor.getInstance().execute(() -> dispatchTrackView(this, onScreen));
    }

    public static final void dispatchTrackView(final OfferZoneWidgetViewModel offerZoneWidgetViewModel, boolean onScreen) {
        offerZoneWidgetViewModel.trackViewed(onScreen);
    }

    @Override
    public void onDestroy() {
        homeV2AnalyticsLogger.endWidgetStage(config);
    }

    @Override
    public void onPause() {
        homeV2AnalyticsLogger.endWidgetStage(config);
    }

    public final void trackViewed(boolean onScreen) {
        if (!onScreen
                || tracked
                || AppUtils.isNullOrEmptyCollection(offerItems)) {
            return;
        }
        // With a provider, the mapped position goes through intOrZero; without one, the position
        // is -1.
        int position = (positionProvider != null)
                ? BooleanUtils.intOrZero(positionProvider == null ? null : positionProvider.map(config.getId()))
                : -1;
        homePageV2GALogger.postWidgetItemViewed(dealIdsJson, position, id, type, title);
        homeV2AnalyticsLogger.endWidgetEvent(config);
        homeV2AnalyticsLogger.logImageLoadEvent(config);
        // Set only after all reports, so a call that returns early never marks the widget as
        // tracked.
        tracked = true;
    }

    public final String buildDealIdsJson(List<OfferZoneWidgetDataListItem> itemList) {
        // A null or empty list gives an empty string. Otherwise, for example, items with deal ids
        // 11, null and 12 give [11,null,12].
        if (AppUtils.isNullOrEmptyCollection(itemList)) {
            return "";
        }
        final JsonArray jsonArray = new JsonArray();
        if (itemList != null) {
            for (final OfferZoneWidgetDataListItem offerZoneWidgetDataListItem : itemList) {
                jsonArray.add(offerZoneWidgetDataListItem == null ? null : offerZoneWidgetDataListItem.getDealId());
            }
        }

        return jsonArray.toString();
    }

}
