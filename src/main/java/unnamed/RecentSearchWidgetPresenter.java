/*
 * Presents the recent-searches widget. It turns stored recent search locations into list items,
 * hands the view a copy of its config that carries a plugin, and reports views and clicks. Each
 * change signalled on event-bus channel 2 rebuilds the items through refreshTask. The started flag
 * keeps all tracking off until the widget first becomes visible. Tracking goes to searchListener
 * on the page named "Search Page 1" when one is set, and otherwise to the home-page trackers.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;

import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchWidgetPresenter extends BaseWidgetPresenter
        implements ConfigurableWidget<RecentSearchWidgetConfig>, LifecycleAware2, ConfigHost {

    public RecentSearchWidgetConfig config;
    public WidgetConfigCallback view;
    public TaskExecutor2 taskExecutor;
    public HomePageTracker searchTracker;
    public WidgetAnalyticsReporter cacheTracker;
    public EventBus3 eventBus;
    public IntMapper pluginListener;

    /**
     * tracked limits the view impression to one report, and this class never clears it. attached
     * likewise limits the startWidget report to once. pendingInit makes onBind push an update only
     * on the first bind, or the first after onDestroy.
     */
    public boolean tracked = false;
    public boolean pendingInit = true;
    public boolean started = false;
    public boolean attached = false;

    public SearchPage1Logger searchListener;

    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Until onBind or onVisibilityChanged has given a callback, a refresh does nothing.
            // Each refresh re-reads the recent searches into the stored config and sends the view
            // a new copy with a plugin.
            if (view != null) {
                config.setItemConfigs(buildItemConfigs());
                RecentSearchWidgetConfig updated = attachPlugin(config);
                view.onWidgetUpdate(updated);
            }
        }
    };

    /**
     * Any value on channel 2, true or false, triggers a rebuild.
     */
    public DisposableObserver2<Boolean> searchObserver = new DisposableObserver2<Boolean>() {
        @Override
        public void onChanged(Boolean value) {
            scheduleRefresh();
        }
    };

    public ItemEventListener impressionTracker = new ItemEventListener() {
        public String type;
        public int id;
        // Taken from the position mapper when one is set, otherwise from the config position.
        public int mappedPosition = -1;

        @Override
        public void onWidgetViewed() {
            if (!started) {
                return;
            }
            // The mapper is given the config id, not its position. Without a mapper the raw config
            // position is reported.
            if (!tracked) {
                type = config.getType();
                id = config.getId();

                if (pluginListener != null) {
                    mappedPosition = pluginListener.map(id);
                    trackSearchEvent(mappedPosition, type, id);
                } else {
                    trackSearchEvent(config.getPosition(), type, id);
                }

                tracked = true;
            }
        }

        @Override
        public void onLocationSelected(SearchLocation searchLocation, int position) {
        }

        // A click is reported every time, unlike the impression. The mapped position is used only
        // by the home-page tracker, while the "Search Page 1" logger gets the config's own
        // position.
        @Override
        public void onItemSelected(int which) {
            if (!started) {
                return;
            }

            type = config.getType();
            id = config.getId();

            if (pluginListener != null) {
                mappedPosition = pluginListener.map(id);
            } else {
                mappedPosition = config.getPosition();
            }

            if ("Search Page 1".equals(config.getPageName()) && searchListener != null) {
                searchListener.trackWidgetClickEvent("Search Page 1", config.getPosition(), type, id, which);
            } else {
                searchTracker.postWidgetClickedAt(mappedPosition, type, id, which);
            }
        }
    };

    /**
     * On the "Search Page 1" page with a listener set, the view event goes only to that listener
     * and the method returns early. Otherwise it goes to the home-page tracker by index.
     */
    public final void trackSearchEvent(int position, String type, int id) {
        if ("Search Page 1".equals(config.getPageName()) && searchListener != null) {
            searchListener.trackWidgetViewEvent("Search Page 1", position, type, id);
            return;
        }
        searchTracker.postWidgetViewedByIndex(position, type, id);
    }

    public RecentSearchWidgetPresenter(RecentSearchWidgetConfig config, TaskExecutor2 taskExecutor) {
        this.config = config;
        // Items are built at construction so the config holds the current recent searches even
        // before the first bind.
        this.config.setItemConfigs(buildItemConfigs());
        this.taskExecutor = taskExecutor;
        searchTracker = new HomePageTracker();
        cacheTracker = new WidgetAnalyticsReporter();
    }

    @Override
    public RecentSearchWidgetConfig attachPlugin(RecentSearchWidgetConfig recentSearchWidgetConfig) {
        // The copy is what the view receives, so the plugin is set on it and the stored config
        // stays without a plugin. The plugin's query key is taken from the original config.
        RecentSearchWidgetConfig configCopy = ConfigCopier.copy(recentSearchWidgetConfig, RecentSearchWidgetConfig.class);
        RecentSearchPlugin plugin = new RecentSearchPlugin(impressionTracker);
        plugin.setQuery(WidgetConfigMapper.widgetKey(recentSearchWidgetConfig));
        configCopy.setPlugin(plugin);

        return configCopy;
    }

    @Override
    public void onBind(boolean fresh, WidgetConfigCallback callback) {
        this.view = callback;
        // Resetting pendingInit before the update keeps a repeat bind from doing the work twice.
        // The scheduled refresh that follows repeats the rebuild through the task executor.
        if (pendingInit) {
            pendingInit = false;
            config.setItemConfigs(buildItemConfigs());
            RecentSearchWidgetConfig updated = attachPlugin(config);
            view.onWidgetUpdate(updated);

            scheduleRefresh();
        }
    }

    public void scheduleRefresh() {
        taskExecutor.postToMainThread(refreshTask);
        taskExecutor.runOnMainThread(refreshTask);
    }

    public final ArrayList<RecentSearchWidgetItem> buildItemConfigs() {
        List<SearchLocation> recentSearchLocationList = LocationUtils.getRecentSearches();
        ArrayList<RecentSearchWidgetItem> items = new ArrayList<>();
        fillItems(recentSearchLocationList, items);
        return items;
    }

    public void fillItems(List<SearchLocation> locationList, ArrayList<RecentSearchWidgetItem> items) {
        // A null or empty list leaves items empty, so the widget shows no entries.
        if (AppUtils2.isNullOrEmptyCollection(locationList)) {
            return;
        }
        for (SearchLocation local : locationList) {
            RecentSearchWidgetItem widgetItem = new RecentSearchWidgetItem();
            widgetItem.setDisplayName(local.displayName);

            // Each item's subtitle reads "checkIn - checkOut | guests", with both dates formatted
            // by DateUtils using the patterns yyyy-MM-dd and d MMM.
            String checkInDate = DateUtils.formatDate(local.checkIn, "yyyy-MM-dd", "d MMM");
            String checkOutDate = DateUtils.formatDate(local.checkOut, "yyyy-MM-dd", "d MMM");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(checkInDate).append(" - ").append(checkOutDate).append(" | ");
            // Without a rooms config the guest text assumes one guest. With one, adults and
            // children are added: 2 adults and 1 child give 3, which is passed both as the plural
            // quantity and as the format argument.
            int totalGuestCount = 1;
            if (local.roomsConfig != null) {
                totalGuestCount = local.roomsConfig.getAdultsCount() + local.roomsConfig.getChildrenCount();
            }
            stringBuilder.append(ResourceUtils.getQuantityString(R.plurals.guest_count_cap, totalGuestCount, totalGuestCount));
            widgetItem.setCheckInCheckOut(stringBuilder.toString());
            widgetItem.setSearchLocation(local);

            items.add(widgetItem);
        }
    }

    public void setSearchListener(SearchPage1Logger searchListener) {
        this.searchListener = searchListener;
    }

    @Override
    public int getInitialValue() {
        return 14;
    }

    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback widgetConfigCallback) {
        // The callback is stored on every visibility change, but only becoming visible starts
        // tracking. Going hidden changes nothing else.
        this.view = widgetConfigCallback;
        if (visible) {
            startWidget();
        }
    }

    public void startWidget() {
        started = true;
        // Setting started first is required, because onWidgetViewed returns early while started is
        // false.
        impressionTracker.onWidgetViewed();
        if (!attached) {
            if ("Search Page 1".equals(config.getPageName()) && searchListener != null) {
                searchListener.logWidgetClick(config);
            } else {
                cacheTracker.endWidgetEvent(config);
            }
            attached = true;
        }
    }

    @Override
    public void onDestroy() {
        // Setting pendingInit again makes the next onBind rebuild and push a fresh update.
        pendingInit = true;
        // eventBus is set only by bindConfig, so bindConfig must run before onDestroy. The channel
        // number must match the one used in bindConfig.
        eventBus.unsubscribe(2, searchObserver);
        if ("Search Page 1".equals(config.getPageName()) && searchListener != null) {
            searchListener.logWidgetClick(config);
        } else {
            cacheTracker.endWidgetStage(config);
        }
    }

    @Override
    public void onPause() {
        if ("Search Page 1".equals(config.getPageName()) && searchListener != null) {
            searchListener.logWidgetClick(config);
        } else {
            cacheTracker.endWidgetStage(config);
        }
    }

    @Override
    public void setPositionMapper(IntMapper intMapper) {
        pluginListener = intMapper;
    }

    @Override
    public void bindConfig(EventBus3 eventBus) {
        this.eventBus = eventBus;
        // From here on each change on channel 2 reaches searchObserver and schedules a refresh.
        eventBus.subscribe(2, searchObserver);
    }
}
