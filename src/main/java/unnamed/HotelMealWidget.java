/*
 * Meal-selection widget for a hotel details screen that sends analytics through its tracker and
 * publishes price update events on an injected event bus. Its MealActionHandler is attached to
 * every copied config through MealWidgetPlugin, so the rendered view reports meal actions back to
 * this instance. Becoming visible triggers a single background analytics send that lists the meal
 * ids. A meal change turns a PRICE_UPDATE call-to-action into a PriceUpdateEventData. Events and
 * view updates are dropped until setEventsManager and setCallback have supplied their targets.
 */
package unnamed;

import kotlin.Pair;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelMealWidgetItem;
import com.lormevan.consumer.hotel_v2.model.MealItem;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.CTARequestBody;
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData;

import java.util.ArrayList;
import java.util.Map;

public final class HotelMealWidget extends BaseEventWidget implements HotelWizardReceiver, ConfigHost, ConfigurableWidget<HotelMealWidgetConfig>, ConfigUpdatable<HotelMealWidgetConfig>, AnalyticsProvider, LifecycleAwareWidget {

    public final HotelMealWidgetConfig config;
    public IntMapper pluginHost;
    /**
     * Set by setCallback; update forwards configs only while this is non-null.
     */
    public WidgetConfigCallback viewCallback;
    /**
     * Set to true on the first visible notification and never reset in this class.
     */
    public boolean isVisible;
    /**
     * Null until setEventsManager runs, and price update events are skipped while it is null.
     */
    public EventBus3 eventsManager;
    public final HotelDetailsAnalytics tracker;
    public boolean isLoading;
    public final MealActionHandler mealActionHandler;

    public HotelMealWidget(HotelMealWidgetConfig hotelMealWidgetConfig) {
        Intrinsics.checkNotNullParameter(hotelMealWidgetConfig, "widgetConfig");
        this.config = hotelMealWidgetConfig;
        this.tracker = new HotelDetailsAnalytics(null, 1, null);
        // The handler reads and writes this widget's fields through HotelMealWidget.this, so it
        // shares the isVisible and isLoading state.
        this.mealActionHandler = new MealActionHandler() {
            // onRefresh marks the widget as loading before queueing this, so later refreshes return
            // early; the flag is never cleared.
            private final void trackMeals(HotelMealWidget widget) {
                // Builds a comma-terminated id list: meals "A" and "B" give "A,B,", and missing
                // data gives an empty string.
                StringBuilder sb = new StringBuilder();
                HotelMealWidgetItem data = widget.getConfig().getData();
                ArrayList<MealItem> meals = data != null ? data.getMeals() : null;
                if (meals != null) {
                    for (MealItem meal : meals) {
                        sb.append(meal.getMealId());
                        sb.append(",");
                    }
                }
                widget.tracker.sendCustomEvent(widget.getConfig().getId(), widget.getConfig().getTitle(), widget.getConfig().getType(), 49, sb.toString());
            }

            @Override
            public void onRefresh() {
                // Only the first refresh while visible does any work; calls made before the widget
                // is visible return without setting the flag.
                boolean loading = HotelMealWidget.this.isLoading;
                if (loading) {
                    return;
                }
                boolean visible = HotelMealWidget.this.isVisible;
                if (visible) {
                    TaskExecutor2 executor = BackgroundExecutor.getExecutor();
                    HotelMealWidget widget = HotelMealWidget.this;
                    // The flag is set before the task is queued, so a second refresh arriving
                    // before the background task runs is also rejected.
                    widget.isLoading = true;
                    executor.execute(() -> trackMeals(widget));
                }
            }

            @Override
            public void onMealChanged(MealItem mealItem, Boolean selected) {
                Map pricingState;
                String type;
                String url;
                JsonObject requestBody;
                // A null selection skips building the event, but the analytics call at the end
                // still runs.
                if (selected == null) {
                    pricingState = null;
                    type = null;
                    url = null;
                    requestBody = null;
                } else {
                    selected.booleanValue();
                    CTA cta;
                    String category;
                    Boolean isPriceUpdate;
                    if (mealItem != null && (cta = mealItem.getCta()) != null && (category = cta.getCategory()) != null) {
                        // Only a category exactly equal to "PRICE_UPDATE" leads to a price
                        // request; any other category, or a missing CTA, clears all four event
                        // parts.
                        isPriceUpdate = category.equals("PRICE_UPDATE");
                    } else {
                        isPriceUpdate = null;
                    }
                    CTA priceCta;
                    CTAData ctaData;
                    CTARequest request;
                    if (BooleanUtils.isTrue(isPriceUpdate) && mealItem != null && (priceCta = mealItem.getCta()) != null
                            && (ctaData = priceCta.getCtaData()) != null && (request = ctaData.getRequest()) != null) {
                        url = request.getUrl();
                        type = request.getType();
                        CTARequestBody body = request.getBody();
                        if (body == null) {
                            pricingState = null;
                            requestBody = null;
                        } else {
                            Map state = body.getPricingState();
                            // An empty pricing state becomes null, which later suppresses the
                            // event.
                            if (state == null || state.entrySet().isEmpty()) {
                                pricingState = null;
                            } else {
                                // Replace the value of the first pricing state entry with the new selection
                                Object key = ((Map.Entry) CollectionUtils3.first(state.entrySet())).getKey();
                                pricingState = MapUtils2.withEntry(state, new Pair<>(key, selected));
                            }
                            requestBody = body.getBody();
                        }
                    } else {
                        pricingState = null;
                        requestBody = null;
                        url = null;
                        type = null;
                    }
                }
                // All four parts are required. For example, a PRICE_UPDATE CTA with an empty URL
                // publishes nothing.
                if (pricingState != null && !StringUtils3.isNullOrEmpty(type) && !StringUtils3.isNullOrEmpty(url) && requestBody != null) {
                    Intrinsics.checkNotNull(type);
                    Intrinsics.checkNotNull(url);
                    PriceUpdateEventData eventData = new PriceUpdateEventData(pricingState, null, type, url, requestBody, null);
                    EventPublisher publisher = HotelMealWidget.this.eventsManager;
                    if (publisher != null) {
                        publisher.publish(1, eventData);
                    }
                }
                // The meal analytics event is sent on every call, whether or not a price event was
                // published.
                HotelMealWidget.this.tracker.sendCustomEventWithParams(HotelMealWidget.this.getConfig().getId(), HotelMealWidget.this.getConfig().getTitle(), HotelMealWidget.this.getConfig().getType(), 49, mealItem != null ? mealItem.getMealId() : null);
            }

            @Override
            public void onMealIdChanged(String mealId) {
                HotelMealWidget.this.tracker.sendCustomEventWithParams(HotelMealWidget.this.getConfig().getId(), HotelMealWidget.this.getConfig().getTitle(), HotelMealWidget.this.getConfig().getType(), 190, mealId);
            }
        };
    }

    @Override
    public int getInitialValue() {
        return 46;
    }

    @Override
    public void onEnvironmentInfoChanged(HotelWizardContract hotelWizardContract) {
        Intrinsics.checkNotNullParameter(hotelWizardContract, "provider");
        this.tracker.onEnvironmentInfoChanged(hotelWizardContract);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setPluginHost(IntMapper intMapper) {
        this.pluginHost = intMapper;
    }

    /**
     * Only becoming visible is handled. Because of isLoading, the refresh it triggers sends the
     * meal analytics at most once.
     */
    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback widgetConfigCallback) {
        if (visible) {
            this.isVisible = true;
            this.mealActionHandler.onRefresh();
        }
    }

    @Override
    public HotelMealWidgetConfig copyConfig(HotelMealWidgetConfig hotelMealWidgetConfig) {
        // Each copy gets its own MealWidgetPlugin wrapping the same handler, so actions from any
        // copied config reach this widget.
        HotelMealWidgetConfig configCopy = ConfigCopier.copy(hotelMealWidgetConfig, HotelMealWidgetConfig.class);
        configCopy.setPlugin(new MealWidgetPlugin(this.mealActionHandler));
        Intrinsics.checkNotNullExpressionValue(configCopy, "configCopy");
        return configCopy;
    }

    public final HotelMealWidgetConfig getConfig() {
        return this.config;
    }

    @Override
    public void update(HotelMealWidgetConfig hotelMealWidgetConfig) {
        // The new config is forwarded to the view, not stored, so this.config keeps its original
        // value.
        WidgetConfigCallback widgetConfigCallback = this.viewCallback;
        if (widgetConfigCallback != null) {
            widgetConfigCallback.onWidgetUpdate(hotelMealWidgetConfig);
        }
    }

    @Override
    public void setEventsManager(EventBus3 eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventsManager");
        this.eventsManager = eventBus;
    }

    @Override
    public void setCallback(boolean enabled, WidgetConfigCallback widgetConfigCallback) {
        this.viewCallback = widgetConfigCallback;
    }
}
