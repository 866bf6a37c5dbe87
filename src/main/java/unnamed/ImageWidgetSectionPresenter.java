/*
 * Drives a home-page image widget: it loads data from the config's data URL when asked, pushes
 * updated config copies to the attached view, and reports impressions and clicks to analytics.
 * onInitialLoad stores the view callback and requests data at most once until onDestroy resets
 * dataRequested. dataCallback writes the result into the shared config and hands the view a copy
 * whose ImageWidgetPlugin is wired to impressionTracker, so the rendered widget reports back here.
 * Click, item-view and widget-view tracking run on BackgroundExecutor, while the boolean flags
 * limit first visibility, widget-view and CTA handling to one run each.
 */
package unnamed;

import com.lormevan.consumer.api.model.OyoQData;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig;

import java.util.ArrayList;
import java.util.List;

public class ImageWidgetSectionPresenter extends BaseEventWidget implements ConfigHost, ConfigurableWidget<ImageWidgetSectionConfig>,
		LifecycleAware2 {
	public final String sourceType;

	public final ImageWidgetSectionConfig config;
	/**
	 * Null until onVisible or onInitialLoad supplies it; onOyoQData drops incoming data entirely
	 * while it is null.
	 */
	public WidgetConfigCallback view;

	/**
	 * Maps a widget id to its position; when unset, widget-view events carry position -1 and
	 * clicks are not tracked at all.
	 */
	public IntMapper positionProvider;
	public final OyoQDataInteractor dataFetcher;
	public EventBus3 eventsManager;
	/**
	 * Set once by updateVisibility and never cleared here; it gates widget-view and click
	 * tracking.
	 */
	public boolean visible;
	/**
	 * Reset by onDestroy so that a later onInitialLoad can fetch again.
	 */
	public boolean dataRequested;
	/**
	 * Keeps the widget-viewed attempt to a single run.
	 */
	public boolean contentLoaded;
	/**
	 * Never reset, so the CTA path runs once per presenter.
	 */
	public boolean ctaHandled;
	/**
	 * Makes the first-visible work in updateVisibility happen only once.
	 */
	public boolean started;
	/**
	 * Item positions already reported as impressions; each position is reported at most once.
	 */
	public List<Integer> trackedPositions;
	public final WidgetAnalyticsReporter collector;
	public final HomePageTracker analytics;

	public ImageWidgetSectionPresenter(ImageWidgetSectionConfig config) {
		this.sourceType = "normal";
		this.dataFetcher = new OyoQDataInteractor();
		this.analytics = new HomePageTracker();
		this.collector = new WidgetAnalyticsReporter();
		this.trackedPositions = new ArrayList();
		this.config = config;
	}

	public final OyoQDataInteractor.OyoQDataListener dataCallback = new OyoQDataInteractor.OyoQDataListener() {
		@Override
		public void onOyoQData(OyoQData data) {
			if (ImageWidgetSectionPresenter.this.view != null) {
				ImageWidgetSectionPresenter.this.config.setData(data);
				// The data state is set before copyConfig runs, so the copy sent to the view
				// already carries it.
				ImageWidgetSectionPresenter.this.config.setDataState(3);
				ImageWidgetSectionPresenter.this.view.onWidgetUpdate(
                                ImageWidgetSectionPresenter.this.copyConfig(
                                        ImageWidgetSectionPresenter.this.config));
			}
		}

		@Override
		public void onOyoQDataFailed(ServerErrorModel serverErrorModel) {
			// On failure the view receives the shared config itself rather than a copy from
			// copyConfig, and the failure is reported whether or not a view exists.
			if (ImageWidgetSectionPresenter.this.view != null) {
				ImageWidgetSectionPresenter.this.view.onWidgetLoaded
								(ImageWidgetSectionPresenter.this.config);
			}

			ImageWidgetSectionPresenter.this.analytics.postWidgetLoadFailed(
			ImageWidgetSectionPresenter.this.config.getId(),
			ImageWidgetSectionPresenter.this.config.getType());
		}
	};
   public final ImpressionCallbacks impressionTracker = new ImpressionCallbacks() {
      public void onItemClicked(int position) {
         // Hands the work to BackgroundExecutor; trackClick reads the flags and data when the task
         // runs, not when the click happens.
         BackgroundExecutor.getInstance().execute(()->trackClick(position));
      }

      public void onItemViewed(int position) {
         BackgroundExecutor.getInstance().execute(()->trackViewed(position));
      }

      public void onEvent(String event) {
         if (ImageWidgetSectionPresenter.this.eventsManager != null) {
            // Forwards the raw event string under code 8; nothing is sent until bindConfig has set
            // a manager.
            ImageWidgetSectionPresenter.this.eventsManager.post(8, event);
         }

      }

      public void onWidgetShown() {
         BackgroundExecutor.getInstance().execute(()->trackWidgetShown());
      }

      public void onCtaTapped() {
         // Only the first tap logs the image-load event and asks the view to refresh; later taps
         // do nothing because ctaHandled is never cleared.
         if (!ImageWidgetSectionPresenter.this.ctaHandled) {
            ImageWidgetSectionPresenter.this.ctaHandled = true;
            ImageWidgetSectionPresenter.this.collector.logImageLoadEvent(ImageWidgetSectionPresenter.this.config);
            if (ImageWidgetSectionPresenter.this.view != null) {
               ImageWidgetSectionPresenter.this.view.onWidgetRefresh(ImageWidgetSectionPresenter.this.config);
            }
         }

      }

      private void trackWidgetShown() {
         // contentLoaded is set before the data is checked, so a single attempt is made per
         // presenter, whether or not data has arrived by then.
         if (ImageWidgetSectionPresenter.this.visible && !ImageWidgetSectionPresenter.this.contentLoaded) {
            ImageWidgetSectionPresenter.this.contentLoaded = true;
            OyoQData oyoQData = ImageWidgetSectionPresenter.this.config.getData();
            if (oyoQData != null && !AppUtils2.isNullOrEmptyCollection(oyoQData.getContentList())) {
               oyoQData.getContentList();
               int widgetPosition = ImageWidgetSectionPresenter.this.positionProvider != null ? ImageWidgetSectionPresenter.this.positionProvider.map(ImageWidgetSectionPresenter.this.config.getId()) : -1;
               int widgetId = ImageWidgetSectionPresenter.this.config.getId();
               String widgetName = ImageWidgetSectionPresenter.this.config.getTitle();
               String widgetType = ImageWidgetSectionPresenter.this.config.getType();
               ImageWidgetSectionPresenter.this.analytics.trackWidgetViewed(widgetId, widgetPosition, widgetName, widgetType, "normal");
            }
         }

      }

      private void trackViewed(int position) {
         // Skips positions already reported and indices outside the content list; a position is
         // recorded only when its impression is actually posted.
         if (!ImageWidgetSectionPresenter.this.trackedPositions.contains(position)) {
            OyoQData oyoQData = ImageWidgetSectionPresenter.this.config.getData();
            if (oyoQData != null && !AppUtils2.isNullOrEmptyCollection(oyoQData.getContentList())) {
               if (AppUtils2.isValidIndex(oyoQData.getContentList(), position)) {
                  List<ImageClickToActionModel> list = ImageWidgetSectionPresenter.this.config.getData().getContentList();
                  int dealId = list.get(position).getDealId();
                  int widgetId = ImageWidgetSectionPresenter.this.config.getId();
                  String widgetType = ImageWidgetSectionPresenter.this.config.getType();
                  String widgetName =  ImageWidgetSectionPresenter.this.config.getTitle();
                  ImageWidgetSectionPresenter.this.trackedPositions.add(position);
                  ImageWidgetSectionPresenter.this.analytics.postProductImpression(
                                  dealId, position, widgetId, widgetType, widgetName);
               }
            }
         }

      }

      private void trackClick(int position) {
         // Clicks are ignored until the widget has become visible and a position provider is set;
         // each valid click posts both a widget-click and a product-click event.
         if (ImageWidgetSectionPresenter.this.visible && ImageWidgetSectionPresenter.this.positionProvider != null ) {
            OyoQData oyoQData = ImageWidgetSectionPresenter.this.config.getData();
            if (oyoQData != null && !AppUtils2.isNullOrEmptyCollection(oyoQData.getContentList())) {
               if (AppUtils2.isValidIndex(oyoQData.getContentList(), position)) {
                  List<ImageClickToActionModel> list = ImageWidgetSectionPresenter.this.config.getData().getContentList();
                  int widgetPosition =
                                ImageWidgetSectionPresenter.this.positionProvider != null ? ImageWidgetSectionPresenter.this.positionProvider.map(
                                   ImageWidgetSectionPresenter.this.config.getId()) : -1;
                  int dealId = list.get(position).getDealId();
                  int widgetId = ImageWidgetSectionPresenter.this.config.getId();
                  String widgetName = ImageWidgetSectionPresenter.this.config.getTitle();
                  String widgetType = ImageWidgetSectionPresenter.this.config.getType();
                  ImageWidgetSectionPresenter.this.analytics.postWidgetClicked(
                  ImageWidgetSectionPresenter.this.config.getId(), widgetPosition, widgetName, widgetType, "normal");
                  ImageWidgetSectionPresenter.this.analytics.postProductClick(dealId, position, widgetId, widgetType, widgetName);
               }
            }
         }

      }


   };

	public void setPositionProvider(IntMapper provider) {
		this.positionProvider = provider;
	}

	@Override
	public void bindConfig(EventBus3 manager) {
		// Stores the bus that impressionTracker.onEvent posts to.
		this.eventsManager = manager;
	}

	/**
	 * Replaces the view callback on every call; updateVisibility acts only on the first call that
	 * passes visible as true.
	 */
	public void onVisible(boolean visible, WidgetConfigCallback callback) {
		this.view = callback;
      this.updateVisibility(visible);
	}

	/**
	 * Clearing dataRequested lets the next onInitialLoad fetch again; the current widget stage is
	 * ended in both onDestroy and onPause.
	 */
	public void onDestroy() {
		this.dataRequested = false;
      this.collector.endWidgetStage(this.config);
	}

	public void onPause() {
      this.collector.endWidgetStage(this.config);
	}

	public int getInitialValue() {
	   return 14;
	}

	/**
	 * Data is fetched only when the data source equals "api", ignoring case, and a data URL is
	 * present; dataRequested is set even when no fetch happens.
	 */
	public void onInitialLoad(boolean visible, WidgetConfigCallback callback) {
		this.view = callback;
		if (!this.dataRequested) {
			this.dataRequested = true;
			if ("api".equalsIgnoreCase(this.config.getDataSource()) &&
			this.config.getDataUrl() != null) {
				this.fetchData();
			}

		}
	}

	/**
	 * Each copy gets a fresh ImageWidgetPlugin bound to impressionTracker; setPlugin is called on
	 * the copy only.
	 */
	public ImageWidgetSectionConfig copyConfig(ImageWidgetSectionConfig config) {
		ImageWidgetSectionConfig copy = ConfigCopier.copy
						(config, ImageWidgetSectionConfig.class);
		copy.setPlugin(new ImageWidgetPlugin(this.impressionTracker));
		return copy;
	}

	public void trackEvent(String screenName) {
		this.analytics.setScreenName(screenName);
	}

	/**
	 * On the first visible call it marks the widget started and visible, ends the widget event,
	 * logs an image-load count of 1, then queues widget-view tracking; calls with false do
	 * nothing.
	 */
	public final void updateVisibility(boolean visible) {
		if (visible && !this.started) {
			this.started = true;
			this.visible = true;
         this.collector.endWidgetEvent(this.config);
         this.collector.logImageLoadCountEvent(this.config, 1);
			this.impressionTracker.onWidgetShown();
		}

	}

	/**
	 * Results arrive through dataCallback, which updates config and view.
	 */
	public final void fetchData() {
		this.dataFetcher.fetchOyoQData(this.config.getDataUrl(), this.dataCallback);
	}
}
