/*
 * Presents a widget that lists room categories and their rate plans, and turns user actions on it
 * into event bus messages and analytics events. The constructor keeps the config and posts
 * initAnalyticsInfo to the main thread; until that task runs, mrcWidget and analyticsInfo are
 * null, so every tracking path checks them first. The host injects the event bus through
 * setEventsManager and the data provider through onProviderChanged, and configure hands back a
 * copied config that carries a plugin wrapping the listener. Listener callbacks send request
 * events on the bus, then post their tracking to the main thread. The first visible change
 * triggers one room categories view event.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig;
import com.lormevan.consumer.hotel_v2.model.MrcData;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.MrcPlanItem;
import com.lormevan.consumer.hotel_v2.model.RequestUrlBody;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelMrcAnalyticsInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MrcWidgetPresenter extends BaseEventWidget
        implements HotelWizardReceiver, ConfigurableWidget<HotelMrcConfig>, AnalyticsProvider,
        LifecycleAwareWidget, ConfigHost, AnalyticsTrackable {

  /**
   * Event bus from the host, null until setEventsManager runs, so each send checks it first.
   */
  public EventBus3 eventsManager;
  /**
   * Set by onProviderChanged; supplies the hotel for deep links and for the request page config,
   * and is null before the first call.
   */
  public HotelWizardContract dataProvider;
  /**
   * Analytics helper built inside initAnalyticsInfo on the main thread; every sender reads it
   * through getMrcWidget and skips the event while it is still null.
   */
  public HotelDetailsAnalytics mrcWidget;
  public final HotelMrcListener listener;
  /** Set once the room categories view has been tracked, so it is only tracked once. */
  public boolean pendingRequest;
  /**
   * Built by initAnalyticsInfo from the preselected room and plan, then changed in place by
   * applySelection when the user picks a category or plan; getWidgetAnalyticsInfo returns this
   * object.
   */
  public HotelMrcAnalyticsInfo analyticsInfo;
  /**
   * Only ever set to true, in onVisibilityChanged; notifyAction needs it before it posts the view
   * tracking.
   */
  public boolean isVisible;
  /**
   * The config passed to the constructor; configure works on a copy and never assigns this field.
   */
  public HotelMrcConfig config;

  public MrcWidgetPresenter(HotelMrcConfig config) {
    this.config = config;
    MrcWidgetPresenter presenter = this;
    // Posted instead of run inline, so code that runs right after construction can still see null
    // analytics fields.
    BackgroundExecutor.getTaskExecutor().runOnMainThread(() -> initAnalyticsInfo(presenter));
    // Wrapped in MrcEventDelegate by configure; its static helpers take the presenter explicitly
    // and read its state through the outer class's static accessors.
    listener = new HotelMrcListener() {
      // Sends a custom event with a single dimension holding a fixed label, together with the
      // widget id, title and type from the config; nothing is sent before the analytics helper
      // exists.
      public static final void trackShowMoreClick(MrcWidgetPresenter presenter) {
        GaDimensionMap analyticsDimensions = new GaDimensionMap();
        analyticsDimensions.putNonNullValue(190, "room show more category click");
        HotelDetailsAnalytics mrcWidget = MrcWidgetPresenter.getMrcWidget(presenter);
        if (mrcWidget != null) {
          OyoWidgetConfig oyoConfig = presenter.getConfig();
          Integer configId = oyoConfig == null ? null : oyoConfig.getId();
          int widgetId = configId;
          HotelMrcConfig titleConfig = presenter.getConfig();
          String title = titleConfig == null ? null : titleConfig.getTitle();
          HotelMrcConfig typeConfig = presenter.getConfig();
          mrcWidget.sendCustomGaEvent(widgetId, title, typeConfig != null ? typeConfig.getType() : null, analyticsDimensions);
        }

      }

      // Sets the pending flag first so later notifyAction calls post nothing more. Each category
      // adds a comma-ended entry to both strings: categories A with one-liner "one" at 100 and B
      // with "two" at 200 give "A-one,B-two," and "Price =A 100,Price =B 200,".
      public static final void trackRoomCategoriesViewed(MrcWidgetPresenter presenter) {
        MrcWidgetPresenter.setPending(presenter, true);
        GaDimensionMap eventLabels = new GaDimensionMap();
        StringBuilder categoryNames = new StringBuilder();
        StringBuilder categoryPrice = new StringBuilder();
        HotelMrcConfig widgetConfig = presenter.getConfig();
        if (widgetConfig != null) {
          MrcData data = widgetConfig.getData();
          if (data != null) {
            List<MrcItem> mrcList = data.getMrcList();
            if (mrcList != null) {
              for (MrcItem category : mrcList) {
                categoryNames.append(category.getName()).
                        append("-").
                        append(category.getOneLiner()).
                        append(",");
                categoryPrice.append("Price =").
                        append(category.getName()).
                        append(" ").
                        append(category.getPayableAmount()).
                        append(",");
              }
            }
          }
        }

        // The builders go in even when empty, which happens when the config, its data or its list
        // is missing.
        eventLabels.putNonNullValue(107, categoryNames);
        eventLabels.putNonNullValue(49, categoryPrice);
        HotelDetailsAnalytics mrcWidget = MrcWidgetPresenter.getMrcWidget(presenter);
        if (mrcWidget != null) {
          OyoWidgetConfig oyoConfig = presenter.getConfig();
          Integer configId = oyoConfig == null ? null : oyoConfig.getId();
          int widgetId = configId;
          HotelMrcConfig titleConfig = presenter.getConfig();
          String title = titleConfig == null ? null : titleConfig.getTitle();
          HotelMrcConfig typeConfig = presenter.getConfig();
          String configType = null;
          if (typeConfig != null) {
            configType = typeConfig.getType();
          }

          // The view event needs a config type: with no config or no type this throws
          // NullPointerException and nothing is sent.
          Objects.requireNonNull(configType);
          mrcWidget.sendEvent(widgetId, title, configType, eventLabels);
        }
      }

      // Starts from a fresh page config, takes the first category whose id matches, and copies its
      // id, name and payable amount. It then looks for a rate plan whose bundle id matches planId
      // and, if one is found, also sets the plan fields. The selection is copied into
      // analyticsInfo, and a custom event is sent with dimensions built from the page config.
      public static final void trackPlanSelected(MrcWidgetPresenter presenter, int categoryId,
                                                 int planId) {
        RoomCategoriesPageConfig pageConfig =
		        new RoomCategoriesPageConfig(null, null, null,
        null, null, null, null, null,
        null, null, null, 2047, null);
        HotelMrcConfig widgetConfig = presenter.getConfig();
        if (widgetConfig != null) {
          MrcData roomCityItems = widgetConfig.getData();
          if (roomCityItems != null) {
            List rooms = roomCityItems.getMrcList();
            if (rooms != null) {
              Iterator roomIterator = rooms.iterator();

              while (roomIterator.hasNext()) {
                MrcItem category = (MrcItem) roomIterator.next();
                Integer roomCategoryId = category.getCategoryId();
                // Categories with a null id never match.
                if (roomCategoryId != null && roomCategoryId.intValue() == categoryId) {
                  pageConfig.setSelectedCatId(categoryId);
                  pageConfig.setSelectedCatName(category.getName());
                  pageConfig.setPrice(category.getPayableAmount());
                  List<MrcPlanItem> ratePlanList = category.getRatePlanList();
                  Iterator planIterator = (ratePlanList == null ? EmptyLists.emptyList() : ratePlanList).iterator();

                  while (planIterator.hasNext()) {
                    MrcPlanItem plan = (MrcPlanItem) planIterator.next();
                    if (plan.getBundleId() == planId) {
                      pageConfig.setSelectedPlanId(planId);
                      pageConfig.setSelectedPlanName(plan.getName());
                      // When the plan is found, its price replaces the category's payable amount
                      // set just above.
                      pageConfig.setPrice(plan.getPrice());
                      break;
                    }
                  }
                  // The search ends at the first matching category whether or not a plan matched,
                  // so later categories with the same id are never read.
                  break;
                }
              }
            }
          }
        }

        HotelMrcAnalyticsInfo info = MrcWidgetPresenter.getAnalyticsInfo(presenter);
        if (info != null) {
          // Overwrites the selection that initAnalyticsInfo stored, even when no category matched
          // and the page config holds only its constructor values.
          MrcWidgetPresenter.updateAnalytics(presenter, info, pageConfig);
        }

        GaDimensionMap analyticsData = DeepLinkRouter.instance.buildRoomCategoryAnalytics(pageConfig);
        HotelDetailsAnalytics mrcWidget = MrcWidgetPresenter.getMrcWidget(presenter);
        if (mrcWidget != null) {
          OyoWidgetConfig oyoConfig = presenter.getConfig();
          Integer configId = oyoConfig == null ? null : oyoConfig.getId();
          int widgetId = configId;
          HotelMrcConfig titleConfig = presenter.getConfig();
          String title = titleConfig == null ? null : titleConfig.getTitle();
          HotelMrcConfig typeConfig = presenter.getConfig();
          mrcWidget.sendCustomGaEvent(widgetId, title, typeConfig != null ? typeConfig.getType() : null, analyticsData);
        }
      }

      // Same lookup as trackPlanSelected but with no plan search, so the page config's plan fields
      // keep their constructor values when they are copied into analyticsInfo.
      public static final void trackCategorySelected(MrcWidgetPresenter presenter, int
		      categoryId) {
        RoomCategoriesPageConfig pageConfig =
		        new RoomCategoriesPageConfig(null, null, null, null,
		        null, null, null, null, null, null,
		        null, 2047, null);
        HotelMrcConfig widgetConfig = presenter.getConfig();
        if (widgetConfig != null) {
          MrcData temp = widgetConfig.getData();
          if (temp != null) {
            List rooms = temp.getMrcList();
            if (rooms != null) {
              Iterator roomIterator = rooms.iterator();

              while (roomIterator.hasNext()) {
                MrcItem room = (MrcItem) roomIterator.next();
                Integer roomCategoryId = room.getCategoryId();
                if (roomCategoryId != null && roomCategoryId.intValue() == categoryId) {
                  pageConfig.setSelectedCatId(categoryId);
                  pageConfig.setSelectedCatName(room.getName());
                  pageConfig.setPrice(room.getPayableAmount());
                  break;
                }
              }
            }
          }
        }

        HotelMrcAnalyticsInfo info = MrcWidgetPresenter.getAnalyticsInfo(presenter);
        if (info != null) {
          MrcWidgetPresenter.updateAnalytics(presenter, info, pageConfig);
        }

        GaDimensionMap analyticsData = DeepLinkRouter.instance.buildRoomCategoryAnalytics(pageConfig);
        HotelDetailsAnalytics mrcWidget = MrcWidgetPresenter.getMrcWidget(presenter);
        if (mrcWidget != null) {
          OyoWidgetConfig oyoConfig = presenter.getConfig();
          Integer configId = oyoConfig == null ? null : oyoConfig.getId();
          int widgetId = configId;
          HotelMrcConfig titleConfig = presenter.getConfig();
          String title = titleConfig == null ? null : titleConfig.getTitle();
          HotelMrcConfig typeConfig = presenter.getConfig();
          mrcWidget.sendCustomGaEvent(widgetId, title, typeConfig != null ? typeConfig.getType() : null, analyticsData);
        }
      }

      @Override
      public void notifyAction() {
        // The pending flag only changes inside the posted task, so this check stops repeats only
        // once that task has run.
        if (!pendingRequest && isVisible) {
          TaskExecutor2 executor = BackgroundExecutor.getTaskExecutor();
          MrcWidgetPresenter presenter = MrcWidgetPresenter.this;
          executor.runOnMainThread(() -> trackRoomCategoriesViewed(presenter));
        }
      }

      @Override
      public void onItemClick(int currentImageIndex) {

      }

      @Override
      public void onCtaClick(int ctaId, int parentRoomId, int bundleId,
		      CTAData ctaAction, String url, String stringResource,
		      String b2bTnc, String planTnc) {

      }

      // Looks up the first item whose category id matches, or null when none does or the list is
      // missing, then sends a gallery click for that item and a separate view-image event.
      @Override
      public void onUrlClick(int categoryId, String url) {
        HotelMrcConfig widgetConfig = MrcWidgetPresenter.this.getConfig();
        MrcItem selected = null;
        if (widgetConfig != null) {
          MrcData data = widgetConfig.getData();
          if (data != null) {
            Iterable mrcList = data.getMrcList();
            if (mrcList != null) {
              Iterator itemIterator = mrcList.iterator();

              Object element;
              Integer itemCategoryId;
              // Ends with element null once the iterator runs out, otherwise with the first match;
              // an item with a null id never matches.
              do {
                if (!itemIterator.hasNext()) {
                  element = null;
                  break;
                }

                element = itemIterator.next();
                itemCategoryId = ((MrcItem) element).getCategoryId();
              } while (!(itemCategoryId != null && itemCategoryId.intValue() == categoryId));

              selected = (MrcItem) element;
            }
          }
        }

        HotelDetailsAnalytics mrcWidget = MrcWidgetPresenter.getMrcWidget(MrcWidgetPresenter.this);
        if (mrcWidget != null) {
          mrcWidget.sendGalleryClicked(selected);
        }

        HotelDetailsAnalytics analytics = MrcWidgetPresenter.getMrcWidget(MrcWidgetPresenter.this);
        if (analytics != null) {
          analytics.sendViewImage();
        }
      }

      // Opens the amenities deep link before anything else, passing the provider's hotel or null
      // when no provider is set. It then runs the same item lookup as onUrlClick and reports the
      // amenity click with that item, which may be null.
      @Override
      public void onUrlOpen(int categoryId, String url,
		      Context context) {
        HotelWizardContract provider = MrcWidgetPresenter.getDataProvider(MrcWidgetPresenter.this);
        DeepLinkRouter.instance.openAmenitiesDeeplinkFromContext(url, provider == null ?
		        null : provider.getHotel2(), context);
        HotelMrcConfig widgetConfig = MrcWidgetPresenter.this.getConfig();
        MrcItem selected = null;
        if (widgetConfig != null) {
          MrcData data = widgetConfig.getData();
          if (data != null) {
            Iterable mrcList = data.getMrcList();
            if (mrcList != null) {
              Iterator itemIterator = mrcList.iterator();

              Object element;
              Integer itemCategoryId;
              do {
                if (!itemIterator.hasNext()) {
                  element = null;
                  break;
                }

                element = itemIterator.next();
                itemCategoryId = ((MrcItem) element).getCategoryId();
              } while (!(itemCategoryId != null && itemCategoryId.intValue() == categoryId));

              selected = (MrcItem) element;
            }
          }
        }

        HotelDetailsAnalytics mrcWidget = MrcWidgetPresenter.getMrcWidget(MrcWidgetPresenter.this);
        if (mrcWidget != null) {
          mrcWidget.sendAmenityClicked(selected);
        }
      }

      @Override
      public void onRequestAction(int categoryId, int planId, RequestUrlBody requestUrlBody) {
        // The bus event goes out at once; only the analytics work is posted to the main thread.
        EventBus3 eventsManager = MrcWidgetPresenter.getEventsManager(MrcWidgetPresenter.this);
        if (eventsManager != null) {
          eventsManager.sendEvent(4, requestUrlBody);
        }

        TaskExecutor2 executor = BackgroundExecutor.getTaskExecutor();
        MrcWidgetPresenter presenter = MrcWidgetPresenter.this;
        executor.runOnMainThread(() -> trackPlanSelected(presenter, categoryId, planId));
      }

      @Override
      public void onRequestClick(int categoryId, RequestUrlBody requestUrlBody) {
        // Sends the same bus event as onRequestAction, but tracks only a category selection.
        EventBus3 eventsManager = MrcWidgetPresenter.getEventsManager(MrcWidgetPresenter.this);
        if (eventsManager != null) {
          eventsManager.sendEvent(4, requestUrlBody);
        }

        TaskExecutor2 executor = BackgroundExecutor.getTaskExecutor();
        MrcWidgetPresenter presenter = MrcWidgetPresenter.this;
        executor.runOnMainThread(() -> trackCategorySelected(presenter, categoryId));
      }

      @Override
      public void onRequestOpen(RequestUrlBody requestUrlBody, Context context) {
        // Here the id is boxed with Integer.valueOf, so a missing config gives a null id. The page
        // config carries the widget's id, title and type plus the hotel, and goes on the bus
        // paired with the request body.
        RoomCategoriesPageConfig pageConfig = new RoomCategoriesPageConfig(null, null, null, null, null,
		        null, null, null, null, null, null, 2047, null);
        OyoWidgetConfig oyoConfig = MrcWidgetPresenter.this.getConfig();
        pageConfig.setMrcConfigId(oyoConfig == null ? null : Integer.valueOf(oyoConfig.getId()));
        HotelMrcConfig titleConfig = MrcWidgetPresenter.this.getConfig();
        pageConfig.setMrcConfigTitle(titleConfig == null ? null : titleConfig.getTitle());
        HotelMrcConfig mrcConfig = MrcWidgetPresenter.this.getConfig();
        pageConfig.setMrcConfigType(mrcConfig == null ? null : mrcConfig.getType());
        HotelWizardContract provider = MrcWidgetPresenter.getDataProvider(MrcWidgetPresenter.this);
        pageConfig.setHotel(provider != null ? provider.getHotel2() : null);
        EventBus3 eventsManager = MrcWidgetPresenter.getEventsManager(MrcWidgetPresenter.this);
        if (eventsManager != null) {
          eventsManager.sendEvent(3, new kotlin.Pair<>(pageConfig, requestUrlBody));
        }
        TaskExecutor2 executor = BackgroundExecutor.getTaskExecutor();
        MrcWidgetPresenter presenter = MrcWidgetPresenter.this;
        executor.runOnMainThread(() -> trackShowMoreClick(presenter));
      }
    };
  }

  /**
   * Creates the analytics helper and builds the analytics info from the selected room and the
   * last selected rate plan of that room.
   */
  public static final void initAnalyticsInfo(MrcWidgetPresenter presenter) {
    // The helper is created before the info so later senders can find it; room and plan default to
    // 0 and "" when nothing is selected.
    presenter.mrcWidget = new HotelDetailsAnalytics(null, 1, null);
    Integer hotelRoomId = 0;
    String roomName = "";
    String planName = "";
    Integer hotelRatePlanId = 0;
    HotelMrcConfig widgetConfig = presenter.config;
    if (widgetConfig != null) {
      MrcData data = widgetConfig.getData();
      if (data != null) {
        List<MrcItem> mrcList = data.getMrcList();
        if (mrcList != null) {
          // Only the first room whose selected flag is true is used; a null flag counts as false,
          // and the loop breaks after that room.
          for (MrcItem item : mrcList) {
            if (BooleanUtils.booleanOrFalse(item.isSelected())) {
              roomName = item.getName();
              if (roomName == null) {
                roomName = "";
              }

              hotelRoomId = BooleanUtils.intOrZero(item.getCategoryId());
              List<MrcPlanItem> ratePlanList = item.getRatePlanList();
              // Every plan is scanned with no break, so the last selected plan wins: selected
              // bundles 5 then 8 leave hotelRatePlanId at 8. Null plans count as not selected.
              for (Iterator planIterator = (ratePlanList == null ? EmptyLists.emptyList() : ratePlanList).iterator(); planIterator.hasNext();) {
                MrcPlanItem plan = (MrcPlanItem) planIterator.next();
                if (BooleanUtils.booleanOrFalse(plan == null ? null : plan.isSelected())) {
                  String name = plan == null ? null : plan.getName();
                  planName = name == null ? "" : name;
                  hotelRatePlanId = BooleanUtils.intOrZero(plan == null ? null : Integer.valueOf(plan.getBundleId()));
                }
              }
              break;
            }
          }
        }
      }
    }

    presenter.analyticsInfo = new HotelMrcAnalyticsInfo(roomName, hotelRoomId, planName, hotelRatePlanId);
  }

  /**
   * Static accessors used by the listener's static helpers, which get the presenter as a
   * parameter.
   */
  public static final HotelMrcAnalyticsInfo getAnalyticsInfo(MrcWidgetPresenter presenter) {
    return presenter.analyticsInfo;
  }

  public static final HotelWizardContract getDataProvider(MrcWidgetPresenter presenter) {
    return presenter.dataProvider;
  }

  public static final EventBus3 getEventsManager(MrcWidgetPresenter presenter) {
    return presenter.eventsManager;
  }

  public static final HotelDetailsAnalytics getMrcWidget(MrcWidgetPresenter presenter) {
    return presenter.mrcWidget;
  }

  public static final boolean isPendingRequest(MrcWidgetPresenter presenter) {
    return presenter.pendingRequest;
  }

  public static final boolean isWidgetVisible(MrcWidgetPresenter presenter) {
    return presenter.isVisible;
  }

  public static final void setPending(MrcWidgetPresenter presenter, boolean pendingRequest) {
    presenter.pendingRequest = pendingRequest;
  }

  public static final void updateAnalytics(MrcWidgetPresenter presenter, HotelMrcAnalyticsInfo info,
                                           RoomCategoriesPageConfig pageConfig) {
    presenter.applySelection(info, pageConfig);
  }

  public final HotelMrcConfig getConfig() {
    return this.config;
  }

  @Override
  public void setIntMapper(IntMapper provider) {
  }

  @Override
  public int getInitialValue() {
    return 14;
  }

  @Override
  public HotelMrcConfig configure(HotelMrcConfig config) {
    // The returned copy carries the listener plugin, so events from views built from it reach this
    // presenter, while the config field stays unchanged.
    HotelMrcConfig copyConfig = ConfigCopier.copy(config, HotelMrcConfig.class);
    copyConfig.setPlugin(new MrcEventDelegate(this.listener));
    return copyConfig;
  }

  @Override
  public void setEventsManager(EventBus3 eventsManager) {
    this.eventsManager = eventsManager;
  }

  /**
   * Copies only the category and plan ids and names from the page config; its price is not stored.
   */
  public final void applySelection(HotelMrcAnalyticsInfo info,
		  RoomCategoriesPageConfig pageConfig) {
    info.setSelectedRoomId(pageConfig.getSelectedCatId());
    info.setSelectedRoomType(pageConfig.getSelectedCatName());
    info.setSelectedPlanId(pageConfig.getSelectedPlanId());
    info.setSelectedPlanType(pageConfig.getSelectedPlanName());
  }

  @Override
  public void onProviderChanged(HotelWizardContract provider) {
    // The provider is stored first; the helper gets it only if initAnalyticsInfo has already run.
    this.dataProvider = provider;
    HotelDetailsAnalytics analytics = this.mrcWidget;
    if (analytics != null) {
      analytics.onEnvironmentInfoChanged(provider);
    }

  }

  @Override
  public void onVisibilityChanged(boolean visible, WidgetConfigCallback callback) {
    // A false value does nothing, so isVisible stays true once it is set; each visible change
    // calls notifyAction, which decides on its own whether to track.
    if (visible) {
      this.isVisible = true;
      this.listener.notifyAction();
    }

  }

  @Override
  public void onHidden(boolean visible, WidgetConfigCallback callback) {
  }

  @Override
  public void onDestroy() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public HotelWidgetAnalyticsInfo getWidgetAnalyticsInfo() {
    // Returns null until initAnalyticsInfo has run on the main thread.
    return this.analyticsInfo;
  }
}
