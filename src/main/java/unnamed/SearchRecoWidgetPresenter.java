/*
 * Loads hotel recommendations for one widget, reports what the user sees and clicks, and pushes
 * config copies to a WidgetConfigCallback. load() records the listener and starts a fetch tagged
 * with requestTag, and responseCallback then sets the data state. On success it stores the
 * response, calls refreshFromConfig and posts a copy to the listener on the main thread. On
 * failure or an empty response it keeps cached hotels (state 3) or sets state 4 and asks the
 * listener to remove the widget. Shortlist events from the event bus and visibility changes reach
 * the same fields through main-thread posts.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.DataSourceDetails;
import com.lormevan.consumer.home.v2.model.HotelShortlistInfo;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

public final class SearchRecoWidgetPresenter extends BaseEventWidget
    implements ConfigHost, CopyWidgetProvider<SearchRecoWidgetConfig>, WaveFactory,
    IDependency<SearchRecoWidgetConfig> {

  public EventBus3 eventsManager;
  public IntMapper positionProvider;
  public WidgetConfigCallback listener;

  public SearchRecoWidgetConfig widgetConfig;

  public HotelDataRepository requestManager = new HotelDataRepository();
  /**
   * Replaced in the constructor. The same tag is used when fetching and when cancelling in
   * actionHandler.hide, so both must keep using this field.
   */
  public String requestTag = "";
  public boolean loading;
  public boolean dataSubscribed;
  public boolean loadMoreRequested;
  public boolean visible;
  public boolean scrollTriggered;
  public boolean hotelsViewed;
  public int widgetId;
  public String title = "";
  public String gaIdentifier;
  public String hotelIdList = "";
  public List<? extends Hotel> hotels;
  public double slasherPercentage;
  /**
   * Holds list positions already reported by onRangeChanged, so each position is tracked at most
   * once for the life of this presenter.
   */
  public final List<Integer> shownHotelIds = new ArrayList<>();
  public HomePageTracker analytics = new HomePageTracker();
  public final GaTracker3 gaTracker;
  public WidgetAnalyticsReporter widgetLogger = new WidgetAnalyticsReporter();
  public DataSourceChangeHandler dataUpdater;

  public final TaskExecutor2 taskManager;

  public SearchRecoWidgetPresenter(SearchRecoWidgetConfig widgetConfig, TaskExecutor2 taskManager) {
    this.widgetConfig = widgetConfig;
    this.taskManager = taskManager;

    // Type plus id as a string, so a type "reco" with id 7 gives the tag "reco7".
    requestTag = this.widgetConfig.getType() + this.widgetConfig.getId();

    gaTracker = new GaTracker3(taskManager);
    dataUpdater = new DataSourceChangeHandler();
    // Runs last so that the derived fields (title, gaIdentifier, hotels) exist before any callback
    // or visibility handling reads them.
    refreshFromConfig();
  }

  /**
   * Does nothing until load() has stored a listener.
   */
  public void notifyListenerRemoved() {
    if (listener != null) {
      listener.removeWidget(widgetConfig);
    }
  }

  public WidgetConfigCallback getListener() {
    return listener;
  }

  public HotelDataRepository.ResponseCallback responseCallback =
      new HotelDataRepository.ResponseCallback() {
        @Override
        public void onFailure(ServerErrorModel errorModel) {
          // Cleared first so that a later load() is no longer blocked by the in-flight guard.
          setLoading(false);
          widgetLogger.logWidgetState(widgetConfig);

          int errorCode = BooleanUtils.intOrZero(errorModel.code);
          // Cached hotels win: the state stays 3 and the old list is kept. Otherwise the state
          // becomes 4 and removal is posted to the main thread.
          if (widgetConfig.getHotelDataResponse() != null
              && !AppUtils2.isNullOrEmptyCollection(widgetConfig.getHotelDataResponse().hotels)) {
            //there's cached data, show it instead
            widgetLogger.logRequestFailure(widgetConfig, "cached_data_shown", errorCode,
                widgetConfig.getDataUrl());
            widgetConfig.setDataState(3);
          } else {
            widgetConfig.setDataState(4);
            BackgroundExecutor.getInstance()
                .runOnMainThread(() -> notifyListenerRemoved());
            analytics.trackWidgetRemoved(widgetConfig.getId(), widgetConfig.getType());
            widgetLogger.logRequestFailure(widgetConfig, "removed", errorCode, widgetConfig.getDataUrl());
          }
        }

        @Override
        public void onSuccess(HomeHotelResponseV2 hotelResponseV2) {
          setLoading(false);

          if (hotelResponseV2 != null && !AppUtils2.isNullOrEmptyCollection(hotelResponseV2.hotels)) {
            List<Hotel> hotels = hotelResponseV2.hotels;
            if (hotels != null) {
              widgetLogger.logRequestSuccess(widgetConfig, hotels.size());
              // The new response replaces the cached one, but mergeSponsored first copies the
              // previous sponsored block into it.
              widgetConfig.setHotelDataResponse(
                  mergeSponsored(widgetConfig.getHotelDataResponse(), hotelResponseV2));
              widgetConfig.setDataState(3);
              widgetConfig.setLastDataUpdateTimeMillis(System.currentTimeMillis());
              // Must run before postRefresh so that hotels, hotelIdList and slasherPercentage
              // describe the new data when the copy is sent.
              refreshFromConfig();
              widgetLogger.logHotelsShown(widgetConfig, 1);
              widgetLogger.logWidgetState(widgetConfig);
              postRefresh();
            }
          } else {
            // A null or empty response falls back like a failure. The flag passed to
            // logEmptyResponse separates a null response (true) from an empty hotel list (false).
            if (widgetConfig.getHotelDataResponse() != null && !AppUtils2.isNullOrEmptyCollection(
                widgetConfig.getHotelDataResponse().hotels)) {
              //there's cached data, show it instead
              widgetLogger.logEmptyResponse(widgetConfig, "cached_data_shown",
                  hotelResponseV2 == null, widgetConfig.getDataUrl());
              widgetConfig.setDataState(3);
            } else {
              widgetConfig.setDataState(4);
              // Called on the current thread here, whereas onFailure posts the same removal to the
              // main thread.
              notifyListenerRemoved();
              widgetLogger.logWidgetState(widgetConfig);
              widgetLogger.logEmptyResponse(widgetConfig, "removed", hotelResponseV2 == null,
                  widgetConfig.getDataUrl());
            }
          }
        }
      };

  public final DisposableObserver2<HotelShortlistInfo> shortlistListener =
      new DisposableObserver2<HotelShortlistInfo>() {
        @Override
        public void onNext(HotelShortlistInfo hotelShortlistInfo) {
          if (hotelShortlistInfo != null) {
            // Null events are dropped, and the change is applied on the main thread where the
            // listener is also updated.
            BackgroundExecutor.getInstance().runOnMainThread(() -> applyShortlistChange(hotelShortlistInfo));
          }
        }
      };

  public final ViewCallbacks hotelListCallback = new ViewCallbacks() {

    @Override public void onPositionChanged(int position) {

    }

    @Override
    public void onSelected(int position) {
      // Reports the widget view once, only after applyVisibility has marked it visible. It shares
      // the hotelsViewed flag with applyVisibility, so only the first of the two reports.
      if (!isVisible() || isHotelsViewed()) {
        return;
      }
      setHotelsViewed(true);
      // Needs hotels to be set, which refreshFromConfig does only when a response exists.
      analytics.trackWidgetViewed(position, widgetId, hotelIdList, gaIdentifier, title, hotels.size());
    }

    @Override
    public void onEmpty() {
      if (isVisible() && !isScrollTriggered()) {
        setScrollTriggered(true);
      }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onMessage(int position, String clickType, int event) {
      // Guards the indexing below against a null or empty list. The position itself is not
      // range-checked.
      if (AppUtils2.isNullOrEmptyCollection(hotels)) {
        return;
      }
      Hotel hotel = hotels.get(position);
      int hotelId = hotel.id;
      PriceInfo priceInfo =
          hotel.getCachedPriceInfo(RoomsConfig.get(), slasherPercentage);
      analytics.trackHotelClicked(hotelId, hotel, position, widgetId,
          gaIdentifier, title, priceInfo);

      analytics.logHotelClick(hotelId, hotel, position, widgetId,
          gaIdentifier, title, hotels.size(), event);
    }

    @Override public void onRefresh() {
      ClickToActionModel clickToAction = widgetConfig.getSeeAllCTA();
      String clickUrl = clickToAction == null ? null : clickToAction.getActionUrl();
      gaTracker.trackClick(widgetConfig.getGaIdentifier(), clickUrl);
      gaTracker.trackView(widgetConfig.getGaIdentifier(), clickUrl);
    }

    public void onLog(String hotelIds, int widgetId, String widgetType, String widgetName,
        String clickType, Hotel hotel, int action) {
      analytics.logWidgetClick(hotelIds, action, widgetId, widgetType, widgetName,
          clickType, hotel);
    }

    @Override
    public void onError() {
      // Asks the listener to load more at most once per presenter. The set flag also stops
      // applyVisibility from logging the first sighting.
      if (getListener() != null && !isLoadMoreRequested()) {
        widgetLogger.logLoadMore(widgetConfig);
        setLoadMoreRequested(true);
        getListener().loadMore(widgetConfig);
      }
    }

    @Override
    public void onHotelClicked(int position) {
      Hotel hotel = hotels.get(position);
      int hotelId = hotel.id;
      // Arguments map by position: gaIdentifier fills widgetType, title fills widgetName, the
      // hotel id as a string fills clickType, and action is -1.
      onLog(hotelIdList, widgetId, gaIdentifier, title, String.valueOf(hotelId), hotel, -1);
      PriceInfo priceInfo =
          hotel.getCachedPriceInfo(RoomsConfig.get(), slasherPercentage);
      analytics.trackHotelClicked(hotelId, hotel, position, widgetId,
          gaIdentifier, title, priceInfo);
    }

    @Override
    public void onRangeChanged(int i, int itemCount) {
      // Skips positions already tracked and indexes outside hotels, so each valid position
      // triggers the viewed tracking and logging once.
      if (!shownHotelIds.contains(i) && AppUtils2.isValidIndex(hotels, i)) {
        shownHotelIds.add(i);
        final Hotel hotel = hotels.get(i);
        PriceInfo priceInfo =
            hotel.getCachedPriceInfo(RoomsConfig.get(), slasherPercentage);
        analytics.trackHotelViewed(hotelIdList, hotel, i, widgetId,
            gaIdentifier, title, priceInfo);
        analytics.logHotelViewed(hotel, i, widgetId,
            hotels.size(), itemCount);
      }
    }
  };

  /**
   * Passed to dataUpdater from update(). isEnabled reports staleness, isShowing reports loading,
   * setTitle fetches from the given url, hide cancels by requestTag, and setSubtitle stores a new
   * url.
   */
  public final WidgetController actionHandler = new WidgetController() {

    @Override
    public boolean isEnabled() {
      return widgetConfig.isDataStale();
    }

    @Override
    public boolean isShowing() {
      return loading;
    }

    @Override
    public void setTitle(String url) {
      // Unlike load(), this leaves the loading flag and the data state unchanged.
      widgetLogger.logRequestStart(widgetConfig, url);
      requestManager.fetchHotels(url, responseCallback, requestTag);
    }

    @Override public void hide() {
      requestManager.cancelRequestWithTag(requestTag);
    }

    @Override
    public void setConfig(OyoWidgetConfig oyoWidgetConfig) {
      if (getListener() != null) {
        getListener().updateWidget(oyoWidgetConfig);
      }
    }

    @Override
    public void setSubtitle(String url) {
      widgetConfig.setDataUrl(url);
    }
  };

  public WidgetAnalyticsReporter getWidgetLogger() {return widgetLogger;}

  public ViewCallbacks getHotelListCallback() {return hotelListCallback;}

  public boolean isScrollTriggered() {return scrollTriggered;}

  public boolean isHotelsViewed() {return hotelsViewed;}

  public boolean isVisible() {return visible;}

  public boolean isLoadMoreRequested() {return loadMoreRequested;}

  public HotelDataRepository.ResponseCallback getResponseCallback() {return responseCallback;}

  public WidgetController getActionHandler() {return actionHandler;}

  @Override public void setPositionProvider(IntMapper positionProvider) {
    this.positionProvider = positionProvider;
  }

  /**
   * Returns null for null input. Otherwise it copies the config and re-attaches a RecoPlugin bound
   * to hotelListCallback, plus the id, primary key and position.
   */
  @Override public SearchRecoWidgetConfig copy(SearchRecoWidgetConfig recoConfig) {
    if (recoConfig == null) {
      return null;
    }
    SearchRecoWidgetConfig widget = recoConfig.getCopy();
    widget.setPlugin(new RecoPlugin(hotelListCallback));
    widget.setId(recoConfig.getId());
    widget.setPrimaryKey(recoConfig.getPrimaryKey());
    widget.setPosition(recoConfig.getPosition());
    return widget;
  }

  public HomeHotelResponseV2 mergeSponsored(HomeHotelResponseV2 responseV2,
      HomeHotelResponseV2 newHotelResponse) {
    // Mutates and returns the new response. Sponsored becomes null when nothing was cached before.
    newHotelResponse.sponsored = responseV2 == null ? null : responseV2.sponsored;
    return newHotelResponse;
  }

  public void applyShortlistChange(HotelShortlistInfo hotelShortlistInfo) {
    // With no response, hotels may still be null, so the loop must not run. The copy is pushed
    // even when no hotel id matched.
    if (widgetConfig.getHotelDataResponse() == null) {
      return;
    }
    for (Hotel hotel : hotels) {
      if (hotel.id == hotelShortlistInfo.hotelId) {
        hotel.setShortlistState(hotelShortlistInfo.state);
      }
    }

    SearchRecoWidgetConfig widgetConfig = copy(this.widgetConfig);
    if (widgetConfig != null && getListener() != null) {
      getListener().updateWidget(widgetConfig);
    }
  }

  public void postRefresh() {
    // Passes this presenter as the copy provider, so copy() runs first and sendConfigCopy then
    // replaces the plugin with the presenter.
    BackgroundExecutor.getInstance().runOnMainThread(() -> sendConfigCopy(this));
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public void refreshFromConfig() {
    // gaIdentifier falls back to the widget type, and title falls back to an empty string.
    gaIdentifier = widgetConfig.getGaIdentifier() != null ? widgetConfig.getGaIdentifier()
        : widgetConfig.getType();
    title = widgetConfig.getTitle() != null ? widgetConfig.getTitle() : "";
    widgetId = widgetConfig.getId();
    // Without a response, hotels, slasherPercentage and hotelIdList keep their previous values.
    // hotels is null until the first response.
    if (widgetConfig.getHotelDataResponse() != null) {
      slasherPercentage =
          BooleanUtils.doubleOrZero(widgetConfig.getHotelDataResponse() == null ? null :
              widgetConfig.getHotelDataResponse().slasherPercentage);
      hotels = widgetConfig.getHotelDataResponse() == null ? null :
          widgetConfig.getHotelDataResponse().hotels;
      hotelIdList = HotelShortlistManager.getHotelIdList(hotels);
    }
  }

  public void setScrollTriggered(boolean scrollTriggered) {this.scrollTriggered = scrollTriggered;}

  public void setHotelsViewed(boolean hotelsViewed) {this.hotelsViewed = hotelsViewed;}

  public void setLoadMoreRequested(boolean loadMoreRequested) {
    this.loadMoreRequested = loadMoreRequested;
  }

  /**
   * Null state gives true, 3 gives isDataStale(), and any other value gives true. So state 2 or 4
   * refreshes, while 3 refreshes only when stale.
   */
  public boolean shouldRefresh() {
    Integer state = widgetConfig.getDataState();
    return (state != null
        && (state == 3 && widgetConfig.isDataStale()))
        || state == null || state != 3;
  }

  @Override
  public void update(SearchRecoWidgetConfig newConfig) {
    // A null config is ignored. The title is copied at once, and comparing the old and new url and
    // data source is handed to dataUpdater together with actionHandler.
    if (newConfig == null) {
      return;
    }
    widgetConfig.setTitle(newConfig.getTitle());
    DataSourceDetails currentDataSourceDetails =
        new DataSourceDetails(widgetConfig.getDataUrl(), widgetConfig.getDataSource());
    DataSourceDetails newDataSourceDetails =
        new DataSourceDetails(newConfig.getDataUrl(), newConfig.getDataSource());
    dataUpdater.handleDataSourceChange(getActionHandler(), currentDataSourceDetails,
        newDataSourceDetails, newConfig);
  }

  public void sendConfigCopy(CopyWidgetProvider<SearchRecoWidgetConfig> copyProvider) {
    SearchRecoWidgetConfig updated = copyProvider.copy(widgetConfig);
    if (updated != null) {
      // Replaces the RecoPlugin that copy() attached with this presenter.
      updated.setPlugin(this);
      if (getListener() != null) {
        getListener().updateWidget(updated);
      }
    }
  }

  /**
   * Registers on key 1, the same key onDestroy unregisters. onDestroy needs this call to have
   * happened first, or eventsManager is still null.
   */
  @Override public void bindConfig(EventBus3 eventsManager) {
    this.eventsManager = eventsManager;
    this.eventsManager.register(1, shortlistListener);
  }

  @Override
  public void refreshAsync(boolean force, WidgetConfigCallback listener) {
    // The force value is used as the visibility flag, applied on the main thread.
    BackgroundExecutor.getInstance().runOnMainThread(() -> applyVisibility(force));
  }

  @Override public void onDestroy() {
    eventsManager.unregister(1, shortlistListener);
    widgetLogger.flushEvents(widgetConfig);
  }

  @Override public void onPause() {
    widgetLogger.flushEvents(widgetConfig);
  }

  public void trackScreen(String screenName) {
    analytics.setScreenName(screenName);
  }

  @Override public int getInitialValue() {
    return 30;
  }

  @Override
  public void load(boolean force, WidgetConfigCallback listener) {
    // Stored before the early returns so that later callbacks can reach the listener even when no
    // fetch starts.
    this.listener = listener;

    if (loading) {
      return;
    }

    // Only the "api" data source is fetched, and only when shouldRefresh allows it.
    if (!shouldRefresh() || !"api".equals(widgetConfig.getDataSource()))
      return;

    // The loading flag blocks repeat calls until responseCallback clears it, and state 2 marks the
    // request as in flight.
    loading = true;
    widgetConfig.setDataState(2);
    String dataUrl = widgetConfig.getDataUrl();
    widgetLogger.logRequestStart(widgetConfig, dataUrl);
    requestManager.fetchHotels(dataUrl, responseCallback, requestTag);
  }

  public void applyVisibility(boolean visible) {
    if (!visible) {
      return;
    }
    this.visible = true;
    // The first sighting is logged once and is skipped entirely if load more was already
    // requested.
    if (!dataSubscribed && !loadMoreRequested) {
      widgetLogger.markWidgetSeen(widgetConfig);
      dataSubscribed = true;
      if (widgetConfig.getHotelDataResponse() != null) {
        widgetLogger.logWidgetVisible(widgetConfig);
        widgetLogger.logHotelsShown(widgetConfig, 1);
        widgetLogger.logWidgetState(widgetConfig);
      } else {
        widgetLogger.logWidgetVisible(widgetConfig);
      }
    }
    // On the first visible call without data, only scrollTriggered is set. View tracking waits for
    // a later call once data exists.
    if (!scrollTriggered && widgetConfig.getHotelDataResponse() == null) {
      scrollTriggered = true;
      return;
    }
    if (!hotelsViewed && widgetConfig.getHotelDataResponse() != null) {
      hotelsViewed = true;
      int position = -1;
      // Without a position provider, the view is tracked at position -1.
      if (positionProvider != null) {
        position = positionProvider.map(widgetConfig.getId());
      }
      analytics.trackWidgetViewed(position, widgetId, hotelIdList, gaIdentifier, title, hotels.size());
    }
  }
}
