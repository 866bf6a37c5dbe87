/*
 * Tracks analytics for a hero-deal home widget. The first time it becomes visible, it ends the
 * widget event on the reporter. Each time, it marks the widget visible and runs the scroll
 * listener's onDismiss, which posts a single widget-viewed event with all deal ids once data and a
 * position provider are present. The same listener is handed to a plugin in attachPlugin. It posts
 * deal clicks along with a widget click, posts deal impressions once per position, and reports
 * cancellation to both the reporter and the callback. Pause and destroy end the widget stage.
 */
package unnamed;

import com.google.gson.JsonArray;

import com.lormevan.consumer.home.v2.model.configs.HeroDealConfig;
import com.lormevan.consumer.home.v2.model.configs.HeroDealItem;

import java.util.ArrayList;
import java.util.List;

public class HeroDealWidget2 extends BaseEventWidget implements ConfigurableWidget<HeroDealConfig>,
    ConfigHost {

  public IntMapper positionProvider;
  public HeroDealConfig config;
  public WidgetConfigCallback callback;
  public HomePageTracker tracker;
  public WidgetAnalyticsReporter loader;
  /**
   * tracked limits the widget-viewed event to one post, started limits endWidgetEvent to one call,
   * and impressionPositions holds positions whose impression has already posted.
   */
  public boolean tracked;
  public boolean visible;
  public boolean started;
  public List<Integer> impressionPositions;

  public HeroDealWidget2(HeroDealConfig config) {
    this.config = config;
    this.tracker = new HomePageTracker();
    this.loader = new WidgetAnalyticsReporter();
    this.tracked = false;
    this.visible = false;
    this.started = false;
    this.impressionPositions = new ArrayList<>();
  }

  @Override
  public void setPositionProvider(IntMapper provider) {
    this.positionProvider = provider;
  }

  /**
   * Only becoming visible acts; the callback argument is not used, and going invisible leaves
   * visible true.
   */
  @Override
  public void onVisibilityChange(boolean isVisible, WidgetConfigCallback callback) {
    if (isVisible) {
      startTracking();
    }
  }

  @Override
  public void setCallback(boolean allowLoadMore, WidgetConfigCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onDestroy() {
    this.loader.endWidgetStage(config);
  }

  @Override
  public void onPause() {
    this.loader.endWidgetStage(config);
  }

  public void startTracking() {
    if (!started) {
      started = true;
      this.loader.endWidgetEvent(config);
    }
    this.visible = true;
    // onDismiss returns early until data and a position provider are present.
    scrollListener.onDismiss();
  }

  @Override
  public int getInitialValue() {
    return 6;
  }

  @Override
  public HeroDealConfig attachPlugin(HeroDealConfig config) {
    HeroDealConfig copy = ConfigCopier.copy(config, HeroDealConfig.class);
    // The plugin gets this widget's scroll listener, so its events reach the tracking code below.
    copy.setPlugin(new WidgetPlugin(scrollListener));
    return copy;
  }

  /**
   * Example: deals with ids 11 and 12 give the JSON text [11,12]; a null or empty list gives an
   * empty string.
   */
  public String buildDealIdsString(List<HeroDealItem> contentList) {
    if (AppUtils2.isNullOrEmptyCollection(contentList)) {
      return "";
    }
    JsonArray joiner = new JsonArray();
    for (HeroDealItem hero : contentList) {
      joiner.add(hero.getDealId());
    }
    return joiner.toString();
  }

  public void setTrackingSource(String source) {
    this.tracker.setScreenName(source);
  }

  public StepperListener scrollListener = new StepperListener() {
    @Override
    public void onDismiss() {
      if (!visible) {
        return;
      }

      if (tracked) {
        return;
      }

      // make sure data available
      HeroDealConfig.Data data = config.getData();
      if (data == null || AppUtils2.isNullOrEmptyCollection(data.getContentList())) {
        return;
      }

      // track
      List<HeroDealItem> contentList = config.getData().getContentList();
      // Without a position provider nothing posts and tracked stays false, so a later call can
      // still post.
      if (positionProvider != null) {
        int position = positionProvider.map(config.getId());
        int widgetId = config.getId();
        String widgetType = config.getType();
        String widgetTitle = config.getTitle();

        String dealIdsString = buildDealIdsString(contentList);

        tracker.postWidgetItemViewed(dealIdsString, position, widgetId, widgetType, widgetTitle);
        tracked = true;
      }
    }

    @Override
    public void onRoomCountChanged(int whichPosition) {
      // make sure data available
      HeroDealConfig.Data data = config.getData();
      if (data == null || AppUtils2.isNullOrEmptyCollection(data.getContentList())
          || !AppUtils2.isValidIndex(data.getContentList(), whichPosition)) {
        return;
      }

      List<HeroDealItem> contentList = config.getData().getContentList();
      int dealId = contentList.get(whichPosition).getDealId();
      String dealIdsString = buildDealIdsString(contentList);

      int widgetId = config.getId();
      String widgetType = config.getType();
      String widgetTitle = config.getTitle();

      tracker.postDealClicked(dealId, whichPosition, widgetId, widgetType, widgetTitle);

      // Position is -1 when no provider is set; unlike the viewed event, the click still posts.
      int position = -1;
      if (positionProvider != null) {
        position = positionProvider.map(config.getId());
      }
      tracker.postWidgetItemClicked(dealIdsString, position, widgetId, widgetType, widgetTitle,
        whichPosition);
    }

    @Override
    public void onChildCountChanged(int whichPosition) {
      // Each position's impression posts at most once per widget instance; the position is
      // recorded just before posting.
      if (impressionPositions.contains(whichPosition)) {
        return;
      }

      // make sure data available
      HeroDealConfig.Data data = config.getData();
      if (data == null || AppUtils2.isNullOrEmptyCollection(data.getContentList())
          || !AppUtils2.isValidIndex(data.getContentList(), whichPosition)) {
        return;
      }

      // track
      List<HeroDealItem> contentList = config.getData().getContentList();
      int dealId = contentList.get(whichPosition).getDealId();

      int widgetId = config.getId();
      String widgetType = config.getType();
      String widgetTitle = config.getTitle();

      impressionPositions.add(whichPosition);
      tracker.postDealViewed(dealId, whichPosition, widgetId, widgetType, widgetTitle);
    }

    @Override
    public void onGuestCountChanged(int whichPosition) {
    }

    @Override
    public void onCancel() {
      // The reporter is told even when no callback is set.
      loader.onWidgetCancelled(config);
      if (callback != null) {
        callback.onWidgetCancelled(config);
      }
    }
  };
}
