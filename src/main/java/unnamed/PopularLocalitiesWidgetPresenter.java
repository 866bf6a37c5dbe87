/*
 * Tracks analytics for a popular-localities search widget. copyConfig gives each config copy a
 * plugin carrying listener, through which the widget reports clicks and views; both events are
 * posted with a dimension map built from the config's id, type and title. onVisible queues
 * visibility handling on BackgroundExecutor, and the viewSent and tracked flags each let their
 * step run at most once per presenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1PopularLocalitiesConfig;

public final class PopularLocalitiesWidgetPresenter extends BaseEventWidget implements ConfigHost, ConfigurableWidget<SearchPage1PopularLocalitiesConfig> {
   public final SearchPage1PopularLocalitiesConfig widgetConfig;
   public WidgetAnalyticsReporter tracker;
   public HomePageTracker analytics;
   public boolean viewSent;
   public IntMapper positionProvider;
   public boolean tracked;
   public final LocalitiesListener listener;

   /**
    * A null title becomes an empty string and fills two keys; id 7, type "grid" and no title map
    * 173 to 7, 187 to "grid", and 188 and 175 to "".
    */
   public final GaDimensionMap buildAnalyticsModel() {
      GaDimensionMap model = new GaDimensionMap();
      model.put(173, this.widgetConfig.getId());
      model.put(187, this.widgetConfig.getType());
      String title = this.widgetConfig.getTitle();
      String value;
      if (title == null) {
         value = "";
      } else {
         value = title;
      }

      model.put(188, value);
      title = this.widgetConfig.getTitle();
      if (title == null) {
         value = "";
      } else {
         value = title;
      }

      model.put(175, value);
      return model;
   }

   public final void trackTitle(String title) {
      this.analytics.setScreenName(title);
   }

   public void setPositionProvider(IntMapper positionProvider) {
      Intrinsics.checkNotNullParameter(positionProvider, "positionProvider");
      this.positionProvider = positionProvider;
   }

   public void onVisible(boolean visible, WidgetConfigCallback callback) {
        // Queues onVisibilityChanged on BackgroundExecutor, so it may run after this method
        // returns.
        BackgroundExecutor.getInstance().execute(()->onVisibilityChanged(visible));
   }

   public void onInitialLoad(boolean visible, WidgetConfigCallback callback) {

   }

   /**
    * Both onDestroy and onPause end the current widget stage for the config.
    */
   public void onDestroy() {
      this.tracker.endWidgetStage(this.widgetConfig);
   }

   public void onPause() {
      this.tracker.endWidgetStage(this.widgetConfig);
   }


   /**
    * The first visible call fires the listener's view tracking and ends the widget event;
    * onViewTracked's own tracked flag also keeps the viewed event to one post.
    */
   public final void onVisibilityChanged(boolean visible) {
      if (visible && !this.viewSent) {
         this.viewSent = true;
         this.listener.onViewTracked();
         this.tracker.endWidgetEvent(this.widgetConfig);
      }

   }


   /**
    * Attaches a new plugin wrapping the shared listener, so every copy reports to the same flags
    * and analytics.
    */
   public SearchPage1PopularLocalitiesConfig copyConfig(SearchPage1PopularLocalitiesConfig config) {
      SearchPage1PopularLocalitiesConfig copy = ConfigCopier.copy(config, SearchPage1PopularLocalitiesConfig.class);
      SearchPage1PopularLocalitiesPlugin plugin = new SearchPage1PopularLocalitiesPlugin(this.listener);
      copy.setPlugin(plugin);
      return copy;
   }

   public int getInitialValue() {
      return 6;
   }



   public PopularLocalitiesWidgetPresenter(SearchPage1PopularLocalitiesConfig widgetConfig) {
      super();
      Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
      this.widgetConfig = widgetConfig;
      this.analytics = new HomePageTracker();
      this.tracker = new WidgetAnalyticsReporter();
      // The listener reads widgetConfig and analytics only when an event fires, so it must be
      // created after those fields are set.
      this.listener = new LocalitiesListener() {
         public void onWidgetClicked() {
            PopularLocalitiesWidgetPresenter.this.analytics.trackWidgetClickedDefaultPosition(PopularLocalitiesWidgetPresenter.this.widgetConfig.getId(), PopularLocalitiesWidgetPresenter.this.buildAnalyticsModel());
         }

         public void onViewTracked() {
            if (!PopularLocalitiesWidgetPresenter.this.tracked) {
               PopularLocalitiesWidgetPresenter.this.tracked = true;
               PopularLocalitiesWidgetPresenter.this.analytics.postWidgetViewedSilently(PopularLocalitiesWidgetPresenter.this.widgetConfig.getId(), PopularLocalitiesWidgetPresenter.this.buildAnalyticsModel());
            }

         }
      };
   }
}
