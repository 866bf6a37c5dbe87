/*
 * Controls an offers widget around one mutable OffersWidgetConfig. onBind stores the callback and,
 * when no request is running and the helper reports the data as not ready, sets the config's data
 * state to 2 and fetches coupons. couponCallback then takes one of two paths. It either marks the
 * data state 4 and reports the config through onWidgetLoaded, or it stores the offers with state
 * 3, formats the right CTA title and sends a prepared config through onWidgetUpdate.
 * onConfigUpdated either merges coupon fields into the current config or replaces it, then pushes
 * as well.
 */
package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;

/**
 * Widget controller that loads coupons from the config's data url once per bind cycle and pushes
 * copies of the config, each carrying an event plugin, to the bound WidgetConfigCallback.
 */
public final class OffersWidgetController2 extends BaseEventWidget implements ConfigHost, ConfigurableWidget<OffersWidgetConfig>, ConfigUpdatable<OffersWidgetConfig> {

    /**
     * Receives the result of each fetch that onBind starts.
     */
    public final CouponInteractor.CouponListener couponCallback;
    public OffersWidgetConfig config;
    /**
     * Stays null until setLogger is called, and every event handler checks for that.
     */
    public BookingConfirmationLogger logger;

    /**
     * Replaced on every onBind. While it is null, notifyCallback and pushConfig do nothing.
     */
    public WidgetConfigCallback callback;
    public final OffersWidgetHelper stateStore;
    /**
     * Starts at 1 and becomes 4 when a fetch fails or returns no offers.
     */
    public int dataState;
    /**
     * Set before a fetch starts and cleared only by onSuccess. While it is true, onBind returns
     * without fetching.
     */
    public boolean requestStarted;
    public final CouponInteractor couponApi;
    public final CouponActionListener eventListener;

    @Override
    public int getInitialValue() {
        return 22;
    }

    @Override
    public void setMapper(IntMapper mapper) {
    }

    public OffersWidgetController2(OffersWidgetConfig widgetConfig) {
        super();
        this.config = widgetConfig;
        this.stateStore = new OffersWidgetHelper();
        this.dataState = 1;
        this.couponApi = new CouponInteractor();

        // This strong field is what keeps the listener reachable, since prepareConfig gives each
        // config copy only a WeakReference to it.
        this.eventListener = new CouponActionListener() {
            @Override
            public void onWidgetViewed() {
                // The event data is built from the current config's id, title and type.
                BcpLoggingPayload payload = new EventDataBuilder()
                    .setEventId(OffersWidgetController2.this.getConfig().getId())
                    .setEventName(OffersWidgetController2.this.getConfig().getTitle())
                    .setSource(OffersWidgetController2.this.getConfig().getType())
                    .build();
                BookingConfirmationLogger logger = OffersWidgetController2.getLogger(OffersWidgetController2.this);

                if (logger != null) {
                    logger.logWidgetViewed(payload);
                }
            }

            @Override
            public void onCtaClicked() {
                BookingConfirmationLogger logger = OffersWidgetController2.getLogger(OffersWidgetController2.this);

                if (logger != null) {
                    logger.logSeeAllOffersClicked();
                }
            }

            @Override
            public void onCouponClicked(Coupon coupon) {
                BookingConfirmationLogger logger = OffersWidgetController2.getLogger(OffersWidgetController2.this);

                if (logger != null) {
                    logger.logCouponCodeClicked(coupon.getCouponCode());
                }
            }

            @Override
            public void observeCouponSelection(DisposableObserver2<CouponObserverData> observer) {
                // Observers are not needed by this widget.
            }

        };

        this.couponCallback = new CouponInteractor.CouponListener() {
            @Override
            public void onError(int requestCode, ServerErrorModel error) {
                // Both the controller's dataState and the config's data state become 4 and
                // requestStarted stays true, so a later bind does not refetch after an error.
                OffersWidgetController2.setDataState2(OffersWidgetController2.this, 4);
                OffersWidgetController2.this.getConfig().setDataState(4);
                dispatchConfig(OffersWidgetController2.this, OffersWidgetController2.this.getConfig());
            }

            @Override
            public void onSuccess(HotelCouponVM data) {
                // Clearing the flag first lets a later onBind fetch again, whether or not the
                // result has offers.
                OffersWidgetController2.setRequested(OffersWidgetController2.this, false);
                Collection offers = data.getOffers();
                boolean isEmpty = (offers == null || offers.isEmpty());

                if (isEmpty) {
                    // No offers counts as failure: the config's data state becomes 4 and only the
                    // raw callback is notified.
                    OffersWidgetController2.setDataState2(OffersWidgetController2.this, 4);
                    OffersWidgetController2.this.getConfig().setDataState(4);
                    dispatchConfig(OffersWidgetController2.this, OffersWidgetController2.this.getConfig());
                } else {
                    OffersWidgetConfig config = OffersWidgetController2.this.getConfig();
                    OffersWidgetController2 self = OffersWidgetController2.this;
                    config.setDataState(3);
                    config.setCouponList(data.getOffers());
                    OffersWidgetData widgetData = config.getData();
                    CTA cta = widgetData == null ? null : widgetData.getRightCta();

                    // cta and the rightCta read below come from the same config data. For a title
                    // format of "See all %s offers" and a coupon count of "12", the title becomes
                    // "See all 12 offers". A null count gives an empty argument, and a null format
                    // sets the title to null.
                    if (cta != null) {
                        String title = null;
                        OffersWidgetData currentData = self.getConfig().getData();
                        if (currentData != null) {
                            CTA rightCta = currentData.getRightCta();
                            if (rightCta != null) {
                                String titleFormat = rightCta.getTitle();
                                if (titleFormat != null) {
                                    Object[] args = new Object[1];
                                    String couponCount = data.getCouponCount();
                                    args[0] = couponCount == null ? "" : couponCount;
                                    title = String.format(titleFormat, Arrays.copyOf(args, 1));
                                }
                            }
                        }
                        cta.setTitle(title);
                    }

                    // The CTAs are refreshed before the push, so the prepared config already
                    // carries them.
                    OffersWidgetController2.getStateStore(OffersWidgetController2.this).updateCouponCtas(OffersWidgetController2.this.getConfig());
                    OffersWidgetController2.propagateConfig(self, self);
                }
            }

        };
    }

    /**
     * These static helpers give the anonymous listeners access to the controller's fields and
     * methods.
     */
    public static final void dispatchConfig(OffersWidgetController2 controller, OffersWidgetConfig config) {
        controller.notifyCallback(config);
    }

    public static final BookingConfirmationLogger getLogger(OffersWidgetController2 controller) {
        return controller.logger;
    }

    public static final OffersWidgetHelper getStateStore(OffersWidgetController2 controller) {
        return controller.stateStore;
    }

    public static final void setDataState2(OffersWidgetController2 controller, int dataState) {
        controller.dataState = dataState;
    }

    public static final void setRequested(OffersWidgetController2 controller, boolean requestStarted) {
        controller.requestStarted = requestStarted;
    }

    public static final void propagateConfig(OffersWidgetController2 controller, ConfigurableWidget widget) {
        controller.pushConfig(widget);
    }

    /**
     * Passes the config exactly as given, with no prepareConfig step and so no event plugin.
     */
    public final void notifyCallback(OffersWidgetConfig config) {
        WidgetConfigCallback callback = this.callback;
        if (callback != null) {
            callback.onWidgetLoaded(config);
        }
    }

    @Override
    public OffersWidgetConfig prepareConfig(OffersWidgetConfig config) {
        // The plugin is set on the object that ConfigCopier.copy returns, and each call makes a
        // new plugin.
        OffersWidgetConfig copy = ConfigCopier.copy(config, OffersWidgetConfig.class);
        copy.setPlugin(new WeakListenerPlugin(new WeakReference<>(eventListener)));
        return copy;
    }

    public final OffersWidgetConfig getConfig() {
        return config;
    }

    public final void setLogger(BookingConfirmationLogger logger) {
        this.logger = logger;
    }

    public final void setConfig(OffersWidgetConfig config) {
        this.config = config;
    }

    @Override
    public void onConfigUpdated(OffersWidgetConfig config) {
        // A null config is ignored, and nothing is pushed.
        if (config != null) {
            String dataUrl = config.getDataUrl();
            // Same data url: only carry over the applied coupon and coupon text.
            if (BooleanUtils.isTrue(dataUrl == null ? null : Boolean.valueOf(dataUrl.equals(getConfig().getDataUrl())))) {
                OffersWidgetData currentData = getConfig().getData();
                if (currentData != null) {
                    OffersWidgetData newData = config.getData();
                    // This overwrites the applied coupon even when the new config has no data, in
                    // which case it becomes null.
                    currentData.setAppliedCoupon(newData == null ? null : newData.getAppliedCoupon());
                }
                OffersWidgetData targetData = getConfig().getData();
                if (targetData != null) {
                    OffersWidgetData newData = config.getData();
                    targetData.setCouponText(newData != null ? newData.getCouponText() : null);
                }
            } else {
                // A different url replaces the whole config and resets its data state to 1.
                setConfig(config);
                getConfig().setDataState(1);
            }
            stateStore.updateCouponCtas(getConfig());
            pushConfig(this);
        }
    }

    public final void pushConfig(ConfigurableWidget<OffersWidgetConfig> widget) {
        // Always prepares this.config. The widget argument only supplies prepareConfig, and every
        // call here passes this controller.
        OffersWidgetConfig prepared = widget.prepareConfig(config);
        WidgetConfigCallback callback = this.callback;
        if (callback != null) {
            callback.onWidgetUpdate(prepared);
        }
    }

    @Override
    public void onBind(boolean visible, WidgetConfigCallback callback) {
        // The callback is stored before the early return, so a fetch already running reports to
        // the most recently bound callback.
        this.callback = callback;
        if (requestStarted) {
            return;
        }
        if (stateStore.isDataNotReady(config)) {
            requestStarted = true;
            config.setDataState(2);
            String dataUrl = config.getDataUrl();
            // With no url, the config goes out with state 2 and requestStarted stays true. Later
            // binds therefore start no fetch.
            if (dataUrl == null) {
                notifyCallback(getConfig());
            } else {
                couponApi.fetchCoupon(dataUrl, couponCallback);
            }
        }
    }

    @Override
    public void onUnbind(boolean visible, WidgetConfigCallback callback) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }
}
