/*
 * Reports analytics for a home-page deals section and pushes its config changes to a
 * WidgetConfigCallback. The first in-view visibility change logs load events and runs a
 * widget-viewed report. The anonymous WidgetTracker is attached to each config copy through
 * DealPlugin and receives card views, clicks, removals and image loads; its tracking runs on
 * BackgroundExecutor. The content list and loadedPositions are read and changed under lock. A
 * viewed card position is stored as false and flipped to true when its impression is sent, so each
 * position yields at most one impression.
 */
package unnamed;

import com.lormevan.consumer.api.model.DealSectionData;
import com.lormevan.consumer.api.model.DealWidgetContentVm;
import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealsSectionWidget extends BaseEventWidget implements ConfigHost, ConfigurableWidget<DealsSectionConfig> {
    public final int viewType = 1;
    public final HomePageTracker dealTracker;
    public final WidgetAnalyticsReporter dealStore;
    public final DealsSectionConfig sectionConfig;
    public boolean sectionLoaded;
    public WidgetConfigCallback listener;
    public boolean visible;
    public IntMapper positionResolver;
    public boolean notified;
    public String cachedIds;

    /**
     * Maps a card position to its impression state: false means viewed but not yet tracked, true
     * means its impression was sent; entries are never removed.
     */
    public HashMap<Integer, Boolean> loadedPositions = new HashMap<>();

    public final Object lock = new Object();
    /**
     * Comparisons against this use identity (!=). That holds because autoboxed true and false are
     * the shared Boolean.TRUE and Boolean.FALSE instances, so values must be stored by autoboxing.
     */
    public final Boolean trueFlag = true;

    public final WidgetTracker cardListener = new WidgetTracker() {
        @Override
        public String getLabel() {
            // Returns the label last passed to setLabel, or null before that.
            return cachedIds;
        }

        @Override
        public void onViewed() {
            BackgroundExecutor.getInstance().execute(this::notifyDealIds);
        }

        // Sends one impression for each position newly taken from pendingPositions. A position
        // past the end of the content list is still reported, with deal id -1 and a null card
        // type.
        private void notifyPendingDeals() {
            // While not visible, pendingPositions is not called, so viewed positions stay false
            // and a later call picks them up.
            if (visible) {
                List<Integer> visiblePositions = pendingPositions();
                for (Integer visiblePos : visiblePositions) {
                    List<DealWidgetContentVm> dealDataList;
                    synchronized (lock) {
                        dealDataList = ConfigCopier.copy(sectionConfig.getData(), DealSectionData.class).getContentList();
                    }
                    String metaType = null;
                    int dealId = -1;
                    if (AppUtils2.isValidIndex(dealDataList, visiblePos)) {
                        metaType = dealDataList.get(visiblePos).getCardType();
                        dealId = dealDataList.get(visiblePos).getDealId();
                    }
                    int viewType = sectionConfig.getId();
                    if (positionResolver != null) {
                        positionResolver.map(sectionConfig.getId());
                    }
                    String sectionType = sectionConfig.getType();
                    String sectionTitle = sectionConfig.getTitle();
                    dealTracker.trackProductImpressionWithDeal(dealId, viewType, visiblePos, sectionType, sectionTitle, metaType);
                }
            }
        }

        public void schedulePending() {
            BackgroundExecutor.getInstance().execute(this::notifyPendingDeals);
        }

        @Override
        public void onLoaded() {
            // The flag makes the image-load event and the refresh fire once per widget, however
            // many cards report loading.
            if (!notified) {
                notified = true;
                dealStore.logImageLoadEvent(sectionConfig);
                if (listener != null) {
                    listener.onWidgetRefresh(sectionConfig);
                }
            }
        }

        @Override
        public void onDealViewed(int pos) {
            BackgroundExecutor.getInstance().execute(() -> markAndRefresh(pos));
        }

        private void markAndRefresh(int pos) {
            // The position is marked before the impression task is queued, so that task finds it
            // pending.
            markPositionLoaded(pos);
            schedulePending();
        }

        @Override
        public void onDealRemoved(int position) {
            removeDealAt(position);
        }

        // Card type, deal id and remaining time are read together under lock; a stale position
        // leaves them at null, -1 and 0. Two click events follow, and the second carries every
        // current deal id from joinDealIds.
        private void notifyDealAt(int position) {
            String metaType = null;
            int dealId = -1;
            long loadTime = 0;
            synchronized (lock) {
                List<DealWidgetContentVm> dealList = sectionConfig.getData().getContentList();
                if (AppUtils2.isValidIndex(dealList, position)) {
                    metaType = dealList.get(position).getCardType();
                    dealId = dealList.get(position).getDealId();
                    loadTime = dealList.get(position).getRemainingTime();
                }
            }

            int viewType = sectionConfig.getId();
            // Stays -1 when no position resolver has been set.
            int pos = -1;
            if (positionResolver != null) {
                pos = positionResolver.map(sectionConfig.getId());
            }
            String sectionType = sectionConfig.getType();
            String sectionTitle = sectionConfig.getTitle();
            String deals = joinDealIds();
            dealTracker.trackWidgetClickedWithLink(dealId, String.valueOf(viewType), pos, sectionType, sectionTitle, metaType, loadTime, position);
            dealTracker.trackProductClickWithPrice(dealId, viewType, pos, sectionType, sectionTitle, metaType, deals);
        }

        @Override
        public void onDealClicked(int position) {
            // Clicks while the page is out of view are dropped, not queued.
            if (!visible)
                return;
            BackgroundExecutor.getInstance().execute(() -> notifyDealAt(position));
        }

        // Reports the whole section as viewed, then flushes impressions for positions that were
        // marked before it became visible.
        private void notifyDealIds() {
            if (!visible)
                return;
            int viewType = sectionConfig.getId();
            int position = -1;
            if (positionResolver != null) {
                position = positionResolver.map(sectionConfig.getId());
            }
            String sectionType = sectionConfig.getType();
            String sectionTitle = sectionConfig.getTitle();
            dealTracker.trackWidgetViewedWithPosition(joinDealIds(), String.valueOf(viewType), position, sectionType, sectionTitle);
            schedulePending();
        }
    };


    public DealsSectionWidget(DealsSectionConfig sectionConfig) {
        this.sectionConfig = sectionConfig;
        this.dealTracker = new HomePageTracker();
        this.dealStore = new WidgetAnalyticsReporter();

    }

    /**
     * Example: deal ids 5 and 9 give "5, 9, " with a trailing separator; a list that
     * AppUtils2.isNullOrEmptyCollection rejects gives an empty result.
     */
    public final String joinDealIds() {
        StringBuilder concatDeal = new StringBuilder("");
        synchronized (lock) {
            List<DealWidgetContentVm> contentList = sectionConfig.getData().getContentList();
            if (!AppUtils2.isNullOrEmptyCollection(contentList)) {
                for (DealWidgetContentVm content : contentList) {
                    concatDeal.append(content.getDealId());
                    concatDeal.append(", ");
                }
            }
        }
        return concatDeal.toString();
    }

    /**
     * Takes and flips pending entries in one locked pass, so two concurrent callers never both
     * receive a position. The order follows HashMap iteration, not card order. Replacing the value
     * of an existing key does not change the map's structure, so the loop stays valid.
     */
    public final List<Integer> pendingPositions() {
        List<Integer> result = new ArrayList<>();
        synchronized (lock) {
            for (Map.Entry<Integer, Boolean> entry : loadedPositions.entrySet()) {
                if (entry.getValue() != trueFlag) {
                    result.add(entry.getKey());
                    loadedPositions.put(entry.getKey(), trueFlag);
                }
            }
        }
        return result;
    }

    @Override
    public void setPositionResolver(IntMapper positionGetter) {
        this.positionResolver = positionGetter;
    }

    public void setLabel(String label) {
        // The same label serves as getLabel's result and as the tracker's screen name.
        this.cachedIds = label;
        dealTracker.setScreenName(label);
    }

    @Override
    public int getInitialValue() {
        return 6;
    }

    /**
     * Runs once per widget: sectionLoaded is never cleared, so going out of view and back repeats
     * neither the load events nor the view report.
     */
    public final void startLoad(boolean isPageInView) {
        if (isPageInView) {
            if (!sectionLoaded) {
                sectionLoaded = true;
                dealStore.endWidgetEvent(sectionConfig);
                dealStore.logImageLoadCountEvent(sectionConfig, 1);
                cardListener.onViewed();
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean isPageInView, WidgetConfigCallback listener) {
        this.listener = listener;
        // Set before startLoad because notifyDealIds returns at once when visible is false.
        visible = isPageInView;
        startLoad(isPageInView);
    }

    @Override
    public void onLoadRequested(boolean isPageInView, WidgetConfigCallback listener) {
        // Only stores the callback; loading starts from onVisibilityChanged.
        this.listener = listener;
    }

    @Override
    public void onPause() {
        dealStore.endWidgetStage(sectionConfig);
    }

    @Override
    public void onDestroy() {
        dealStore.endWidgetStage(sectionConfig);
    }


    @Override
    public DealsSectionConfig copyWithPlugin(DealsSectionConfig inputWidgetConfig) {
        DealsSectionConfig outputConfigClone = ConfigCopier.copy(inputWidgetConfig, DealsSectionConfig.class);
        DealPlugin biderChatPlugin = new DealPlugin(cardListener);
        outputConfigClone.setPlugin(biderChatPlugin);
        return outputConfigClone;
    }


    /**
     * Only a position not yet in the map is added, as false. One already pending or already
     * tracked is left alone, so repeated views send no second impression.
     */
    public final void markPositionLoaded(int position) {
        synchronized (lock) {
            if (loadedPositions.get(position) == null) {
                loadedPositions.put(position, !trueFlag);
            }
        }
    }

    public final void removeDealAt(int position) {
        // With no callback set, the deal is not removed at all.
        if (listener != null) {

            synchronized (lock) {
                // An out-of-range position removes nothing but still triggers the update below.
                if (AppUtils2.isValidIndex(sectionConfig.getData().getContentList(), position)) {
                    sectionConfig.getData().getContentList().remove(position);
                }
            }

            // An emptied list is reported with onWidgetLoaded on the config itself; otherwise a
            // fresh plugin-bearing copy goes to onWidgetUpdate.
            if (sectionConfig.getData().getContentList().size() == 0)
                listener.onWidgetLoaded(sectionConfig);
            else
                listener.onWidgetUpdate(copyWithPlugin(sectionConfig));
        }
    }
}
