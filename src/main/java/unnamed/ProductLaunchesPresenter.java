/*
 * Turns callbacks from a product launches widget into analytics events. prepareConfig attaches
 * itemCallbacks as a plugin on a copied config, and those callbacks read this presenter's own
 * config field. Item clicks post a widget click and a product click; item displays post one
 * impression per position, deduplicated through displayedPositions; the widget-viewed event posts
 * once, only after startImpressions has run on visibility. positionProvider, when set, maps the
 * config id to the widget's position, otherwise -1 is sent.
 */
package unnamed;

import com.google.gson.JsonArray;

import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesConfig;
import com.lormevan.consumer.home.v2.model.configs.ProductLaunchesItem;

import java.util.ArrayList;
import java.util.List;

public class ProductLaunchesPresenter extends BaseEventWidget implements
        ConfigurableWidget<ProductLaunchesConfig>, ConfigHost {

    public ProductLaunchesConfig config;
    public WidgetConfigCallback sectionListener;
    public IntMapper positionProvider;
    public HomePageTracker tracker;
    public WidgetAnalyticsReporter eventHelper;
    /**
     * tracked makes the viewed event one-shot, started holds it back until the widget has been
     * visible, and initialized lets endWidgetEvent run at most once.
     */
    public boolean tracked, started, initialized;
    /**
     * Never cleared, so each index yields one impression for the presenter's lifetime.
     */
    public List<Integer> displayedPositions;

    public ProductLaunchesPresenter(ProductLaunchesConfig config) {
        this.config = config;
        tracker = new HomePageTracker();
        eventHelper = new WidgetAnalyticsReporter();
        tracked = false;
        started = false;
        initialized = false;
        displayedPositions = new ArrayList<>();
    }

    /**
     * onRoomCountChanged and onChildCountChanged receive an index into the content list.
     */
    public StepperListener itemCallbacks = new StepperListener() {
        @Override
        public void onRoomCountChanged(int roomCount) {
            ProductLaunchesConfig.Data data = config.getData();
            // Drops the event when data is null, the list is empty, or the index falls outside the
            // list.
            if (data == null || AppUtils2.isNullOrEmptyCollection(data.getContentList())
                    || !AppUtils2.isValidIndex(data.getContentList(), roomCount))
                return;
            List<ProductLaunchesItem> modelList = config.getData().getContentList();
            int dealId = modelList.get(roomCount).getDealId();
            // All deal ids of the list, e.g. deals 11 and 12 give [11,12].
            String dealIds = buildDealIdsString(modelList);
            int pos = positionProvider != null
                    ? positionProvider.map(config.getId())
                    : -1;
            int id = config.getId();
            String uniqueId = config.getType();
            String formatType = config.getTitle();
            tracker.postWidgetClick(dealIds, pos,
                    id, uniqueId, formatType, roomCount);
            // Posted after the widget click, for the single item at that index.
            tracker.postProductClick(dealId, roomCount, id, uniqueId, formatType);
        }

        @Override
        public void onGuestCountChanged(int guestCount) {
        }

        @Override
        public void onChildCountChanged(int childCount) {
            // Checked before validation, so a repeated index returns at once without touching the
            // config.
            if (displayedPositions.contains(childCount)) return;
            ProductLaunchesConfig.Data data = config.getData();
            if (data == null || AppUtils2.isNullOrEmptyCollection(data.getContentList())
                    || !AppUtils2.isValidIndex(data.getContentList(), childCount))
                return;
            ProductLaunchesItem model = config.getData().getContentList().get(childCount);
            int dealId = model.getDealId();
            int id = config.getId();
            String uniqueId = config.getType();
            String formatType = config.getTitle();
            displayedPositions.add(childCount);
            tracker.postProductImpression(dealId, childCount, id, uniqueId, formatType);
        }

        @Override
        public void onCancel() {
            // Logs an image-load event first, then asks the section listener, if one was set, to
            // refresh this config.
            eventHelper.logImageLoadEvent(config);
            if (sectionListener != null)
                sectionListener.onWidgetRefresh(config);
        }

        @Override
        public void onDismiss() {
            // Runs only after startImpressions and only until the first successful post.
            if (!started || tracked) return;
            ProductLaunchesConfig.Data data = config.getData();
            // An empty list leaves tracked false, so a later visible call can still post the
            // event.
            if (data == null || AppUtils2.isNullOrEmptyCollection(data.getContentList()))
                return;
            List<ProductLaunchesItem> modelList = config.getData().getContentList();
            int pos = positionProvider != null
                    ? positionProvider.map(config.getId())
                    : -1;
            int id = config.getId();
            String uniqueId = config.getType();
            String formatType = config.getTitle();
            String dealIds = buildDealIdsString(modelList);
            tracker.postWidgetViewed(dealIds, pos, id, uniqueId, formatType);
            tracked = true;
        }

    };

    @Override
    public void setPositionProvider(IntMapper positionProvider) {
        this.positionProvider = positionProvider;
    }

    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback callback) {
        // A change to invisible does nothing.
        if (visible)
            startImpressions();
    }

    @Override
    public void onPause() {
        // onPause and onDestroy both end the widget stage for the same config.
        eventHelper.endWidgetStage(config);
    }

    @Override
    public void onDestroy() {
        eventHelper.endWidgetStage(config);
    }

    @Override
    public int getInitialValue() {
        return 6;
    }

    /**
     * endWidgetEvent runs only on the first call; started is set on every call, then the viewed
     * event is attempted.
     */
    public void startImpressions() {
        if (!initialized) {
            initialized = true;
            eventHelper.endWidgetEvent(config);
        }
        started = true;
        itemCallbacks.onDismiss();
    }

    @Override
    public ProductLaunchesConfig prepareConfig(ProductLaunchesConfig config) {
        // The plugin goes on the object ConfigCopier returns, not on the passed config, and
        // this.config is left unchanged.
        ProductLaunchesConfig newConfig = ConfigCopier.copy(config, ProductLaunchesConfig.class);
        newConfig.setPlugin(new WidgetPlugin(itemCallbacks));
        return newConfig;
    }


    public String buildDealIdsString(List<ProductLaunchesItem> modelList) {
        // A null or empty list gives an empty string.
        if (AppUtils2.isNullOrEmptyCollection(modelList))
            return "";
        // JsonArray.toString() yields JSON text, e.g. deal ids 3 and 7 give [3,7].
        JsonArray stringBuilder = new JsonArray();
        for (ProductLaunchesItem item : modelList) {
            stringBuilder.add(item.getDealId());
        }
        return stringBuilder.toString();
    }

    @Override
    public void setWidgetCallback(boolean showAsList, WidgetConfigCallback callback) {
        // Only the callback is stored; onCancel uses it to request refreshes.
        this.sectionListener = callback;
    }
}
