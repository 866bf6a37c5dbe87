/*
 * Drives a partnership widget from its config. The constructor pulls out the content list and a
 * JSON-array string of deal ids, then reports widget and item events to HomePageTracker and
 * WidgetAnalyticsReporter. Visibility changes hop to the main thread through uiExecutor before a
 * one-time widget impression is logged. The anonymous listener is wrapped into the config copy
 * returned by withPlugin, so refresh, click and item-view events come back here. Every tracking
 * path needs a non-empty contentList, and the position passed to the tracker comes from helper, or
 * is -1 when no mapper is set.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.PartnershipWidgetContentListItem;

import java.util.ArrayList;
import java.util.List;

public class PartnershipWidgetPresenter extends BaseEventWidget implements ConfigHost, ConfigurableWidget<PartnershipWidgetConfig> {
    /**
     * Stays "" unless the config has content. That way the widget-level events always get a
     * string.
     */
    public String dealIds;
    public WidgetConfigCallback delegate;
    public PartnershipWidgetConfig config;
    /**
     * Set after the first visible impression with content and never reset. A presenter logs its
     * widget impression at most once.
     */
    public boolean impressionTracked;
    /**
     * Guards onCancel so the delegate is asked to refresh at most once.
     */
    public boolean loadRequested;
    public String title;
    public String type;
    public int id;
    public TaskExecutor2 uiExecutor;
    public IntMapper helper;
    /**
     * Item indexes already reported as product impressions. They keep repeated scroll callbacks
     * from re-reporting an item.
     */
    public List<Integer> shownPositions;
    public List<PartnershipWidgetContentListItem> contentList;
    public HomePageTracker impressionLogger;
    public WidgetAnalyticsReporter tracker;

    public PartnershipWidgetPresenter(PartnershipWidgetConfig config, TaskExecutor2 uiExecutor) {
        this.impressionTracked = false;
        this.loadRequested = false;
        this.title = "";
        this.dealIds = "";
        this.config = config;
        this.uiExecutor = uiExecutor;
        this.shownPositions = new ArrayList<>();
        this.impressionLogger = new HomePageTracker();
        this.tracker = new WidgetAnalyticsReporter();
        // Must run after config is assigned, because it reads everything from it.
        initFromConfig();
    }

    private void trackVisibleImpression(boolean isVisible) {
        trackImpressionIfVisible(isVisible);
    }

    /**
     * For deal ids 12 and 7 this returns "[12,7]". A null or empty list returns "" without
     * building an array.
     */
    public String joinDealIds(List<PartnershipWidgetContentListItem> contentList) {
        if (AppUtils2.isNullOrEmptyCollection(contentList)) {
            return "";
        }
        JsonArray stringJoiner = new JsonArray();
        for (PartnershipWidgetContentListItem partnershipWidgetContentListItem : contentList) {
            stringJoiner.add(partnershipWidgetContentListItem.getDealId());
        }
        return stringJoiner.toString();
    }

    @Override
    public int getInitialValue() {
        return 6;
    }

    @Override
    public void setCallback(IntMapper callback) {
        this.helper = callback;
    }

    public void initFromConfig() {
        type = this.config.getType();
        title = this.config.getTitle();
        id = this.config.getId();
        // When data is missing or its list is empty, contentList stays null and dealIds stays "".
        // All impression and click tracking is then skipped.
        if (this.config.getData() != null && !AppUtils2.isNullOrEmptyCollection(this.config.getData().getContentList())) {
            this.contentList = this.config.getData().getContentList();
            this.dealIds = joinDealIds(this.contentList);
        }
    }

    public void updateSearchText(String searchText) {
        this.impressionLogger.setScreenName(searchText);
    }

    @Override
    public void onVisibilityChanged(final boolean isVisible, final WidgetConfigCallback delegate) {
        // The delegate argument is not used here; only the visibility flag is passed on, and
        // tracking runs on the main thread.
        this.uiExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                PartnershipWidgetPresenter.this.trackVisibleImpression(isVisible);
            }
        });
    }

    @Override
    public void onDestroy() {
        tracker.endWidgetStage(config);
    }

    @Override
    public void onPause() {
        tracker.endWidgetStage(config);
    }

    @Override
    public void setDelegate(boolean animate, WidgetConfigCallback delegate) {
        this.delegate = delegate;
    }

    public void trackImpressionIfVisible(boolean visible) {
        if (visible && !impressionTracked && !AppUtils2.isNullOrEmptyCollection(this.contentList)) {
            // -1 stands for "no position" when no mapper has been set through setCallback.
            int map = this.helper != null ? helper.map(config.getId()) : -1;
            impressionLogger.postWidgetItemViewed(this.dealIds, map, id, type, title);
            tracker.endWidgetEvent(config);
            tracker.logImageLoadEvent(config);
            this.impressionTracked = true;
        }
    }

    @Override
    public PartnershipWidgetConfig withPlugin(PartnershipWidgetConfig config) {
        PartnershipWidgetConfig widgetConfig = ConfigCopier.copy(config, PartnershipWidgetConfig.class);
        // The copy carries this presenter's listener, so events from the widget rendered with that
        // copy reach the callbacks below.
        widgetConfig.setPlugin(new WeakWidgetEvents(this.listener));
        return widgetConfig;
    }

    public StepperListener listener = new StepperListener() {
        @Override
        public void onCancel() {
            tracker.logImageLoadEvent(config);
            // Both delegate and a previous request are checked, so a refresh is requested only
            // once a delegate exists and only the first time.
            if (PartnershipWidgetPresenter.this.delegate != null && !PartnershipWidgetPresenter.this.loadRequested) {
                PartnershipWidgetPresenter.this.loadRequested = true;
                PartnershipWidgetPresenter.this.delegate.onWidgetRefresh(PartnershipWidgetPresenter.this.config);
            }
        }

        @Override
        public void onDismiss() {

        }

        @Override
        public void onRoomCountChanged(int index) {
            // isValidIndex keeps get(index) below from going out of bounds on indexes the list
            // does not have.
            if (!AppUtils2.isNullOrEmptyCollection(PartnershipWidgetPresenter.this.contentList) && AppUtils2.isValidIndex(PartnershipWidgetPresenter.this.contentList, index)) {
                int dealId = contentList.get(index).getDealId();
                int map = PartnershipWidgetPresenter.this.helper != null ? PartnershipWidgetPresenter.this.helper.map(PartnershipWidgetPresenter.this.config.getId()) : -1;
                // A click is reported twice, as a widget-level click with all deal ids and as a
                // product click for the single deal at index.
                PartnershipWidgetPresenter.this.impressionLogger.postWidgetItemClicked(PartnershipWidgetPresenter.this.dealIds, map, PartnershipWidgetPresenter.this.id, PartnershipWidgetPresenter.this.type, PartnershipWidgetPresenter.this.title, index);
                impressionLogger.postProductClick(dealId, index, id, type, title);
            }
        }


        @Override
        public void onChildCountChanged(int index) {
            // The int index is boxed for contains, so matching is by value. Index 3 reported once
            // is skipped on every later call.
            if (shownPositions.contains(index)) {
                return;
            }
            if (!AppUtils2.isNullOrEmptyCollection(PartnershipWidgetPresenter.this.contentList) && AppUtils2.isValidIndex(PartnershipWidgetPresenter.this.contentList, index)) {
                int dealId = contentList.get(index).getDealId();
                PartnershipWidgetPresenter.this.shownPositions.add(Integer.valueOf(index));
                PartnershipWidgetPresenter.this.impressionLogger.postProductImpression(dealId, index, id, type, title);
            }
        }

        @Override
        public void onGuestCountChanged(int roomIndex) {

        }
    };
}
