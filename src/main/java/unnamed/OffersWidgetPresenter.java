/*
 * Drives the hotel offers widget. On attach it fetches coupons from the config's data url, writes
 * the result into the config and publishes copies of it to the host callback. Fetch progress lives
 * in loading and loadState, and the callback from the latest attach receives both onWidgetLoaded
 * and onWidgetUpdate. The couponActionListener is attached weakly to each published copy and turns
 * user actions into event-bus messages and analytics. couponSelectionEvent hands coupon selections
 * to observers after config updates.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.OffersWidgetData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.OffersWidgetAnalyticsInfo;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collection;

public final class OffersWidgetPresenter extends BaseEventWidget implements HotelWizardReceiver, EventsManagerAware, ConfigurableWidget<OffersWidgetConfig>, LoadableWidget, LifecycleAwareWidget, ConfigUpdatable<OffersWidgetConfig>, AnalyticsProvider, ConfigHost {
    /**
     * The working config; onConfigUpdated may replace it, and publishing sends a copy made by
     * copyConfig rather than this object.
     */
    public OffersWidgetConfig widgetConfig;
    /**
     * Null until setEventsManager runs; every bus send checks for null first, so earlier events
     * are skipped.
     */
    public EventBus3 eventsManager;
    public final CouponInteractor couponInteractor;
    /**
     * Replaced on each attach; configReady and publishTo do nothing while it is null.
     */
    public WidgetConfigCallback callback;
    public final HotelCouponAnalytics analytics;
    public final OffersWidgetAnalyticsInfo analyticsInfo;
    public final OffersWidgetHelper helper;
    /**
     * True while a coupon fetch is running; attach returns early during that time, so only one
     * fetch runs at a time.
     */
    public boolean loading;
    /**
     * Receives each coupon selection that the helper builds in onConfigUpdated.
     */
    public final LiveEvent<CouponObserverData> couponSelectionEvent;
    public final CouponActionListener couponActionListener;
    /**
     * Starts at 1 and is set to 4 when a fetch fails or returns no offers; no other value is
     * assigned here.
     */
    public int loadState;
    public final CouponInteractor.CouponListener couponListener;

    public OffersWidgetPresenter(OffersWidgetConfig widgetConfig) {
        super();
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        this.widgetConfig = widgetConfig;
        this.couponInteractor = new CouponInteractor();
        this.analytics = new HotelCouponAnalytics();
        this.analyticsInfo = new OffersWidgetAnalyticsInfo();
        this.helper = new OffersWidgetHelper();
        this.couponSelectionEvent = new LiveEvent<>();

        // Attached to copied configs only through a WeakReference, so this field is what keeps the
        // listener reachable.
        this.couponActionListener = new CouponActionListener() {

            @Override
            public void onCtaClicked() {
                // See-all is acted on only when the config has data: bus event 31 carries that
                // data, then the analytics call runs.
                OffersWidgetData data = OffersWidgetPresenter.this.getWidgetConfig().getData();
                if (data != null) {
                    OffersWidgetPresenter presenter = OffersWidgetPresenter.this;
                    EventBus3 eventBus = OffersWidgetPresenter.access$getEventsManager(presenter);
                    if (eventBus != null) {
                        eventBus.accept(31, data);
                    }
                    OffersWidgetPresenter.access$getAnalytics(presenter).trackSeeAllOffers();
                }
            }

            @Override
            public void observeCouponSelection(DisposableObserver2<CouponObserverData> observer) {
                Intrinsics.checkNotNullParameter(observer, "observer");
                // The event takes Rx observers; this one hands each selection on to the view's.
                OffersWidgetPresenter.access$getCouponSelectionEvent(OffersWidgetPresenter.this).observe(
                        new DisposableObserver<CouponObserverData>() {
                            @Override
                            public void onNext(CouponObserverData value) {
                                observer.onNext(value);
                            }

                            // Errors and completion from the event are ignored, and only values
                            // reach the view's observer.
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        }, false);
            }

            @Override
            public void onCouponClicked(Coupon coupon) {
                Intrinsics.checkNotNullParameter(coupon, "coupon");
                // A coupon tap sends bus event 29 with the coupon, and its code is logged to
                // analytics whether or not a bus is set.
                EventBus3 eventBus = OffersWidgetPresenter.access$getEventsManager(OffersWidgetPresenter.this);
                if (eventBus != null) {
                    eventBus.accept(29, coupon);
                }
                OffersWidgetPresenter.access$getAnalytics(OffersWidgetPresenter.this).trackCouponCodeClicked(coupon.getCouponCode());

            }

            @Override
            public void onWidgetViewed() {
                // Id, title and type are read from the current config when the view is reported,
                // not when the listener was built.
                HotelCouponAnalytics hotelCouponAnalytics = OffersWidgetPresenter.access$getAnalytics(OffersWidgetPresenter.this);
                int id = OffersWidgetPresenter.this.getWidgetConfig().getId();
                String title = OffersWidgetPresenter.this.getWidgetConfig().getTitle();
                String type = OffersWidgetPresenter.this.getWidgetConfig().getType();
                hotelCouponAnalytics.trackWidgetView(id, title, type);
            }
        };

        this.loadState = 1;

        // Receives the outcome of the fetch started in attach; both paths clear loading so a later
        // attach can fetch again.
        this.couponListener = new CouponInteractor.CouponListener() {
            @Override
            public void onSuccess(HotelCouponVM hotelCouponVM) {
                Intrinsics.checkNotNullParameter(hotelCouponVM, "data");
                OffersWidgetPresenter.access$setLoading(OffersWidgetPresenter.this, false);
                Collection offers = hotelCouponVM.getOffers();
                // Missing or empty offers count as a failure: load state 4, and the unchanged
                // config goes to onWidgetLoaded with no update published.
                if (offers == null || offers.isEmpty()) {
                    OffersWidgetPresenter.access$setLoadState(OffersWidgetPresenter.this, 4);
                    OffersWidgetPresenter presenter = OffersWidgetPresenter.this;
                    OffersWidgetPresenter.access$configReady(presenter, presenter.getWidgetConfig());
                    return;
                }
                // Data state 3 and the coupon list are stored first, because the CTA update and
                // the publish below read them.
                OffersWidgetPresenter.this.getWidgetConfig().setDataState(3);
                OffersWidgetPresenter.this.getWidgetConfig().setCouponList(hotelCouponVM.getOffers());
                OffersWidgetData data = OffersWidgetPresenter.this.getWidgetConfig().getData();
                String noCouponCode = null;
                CTA rightCta = data == null ? null : data.getRightCta();
                if (rightCta != null) {
                    OffersWidgetData data2 = OffersWidgetPresenter.this.getWidgetConfig().getData();
                    String formattedTitle;
                    CTA currentCta;
                    String title;
                    // The CTA title is used as a format pattern filled with the coupon count, so
                    // "View all %s" with count "5" becomes "View all 5"; a null count fills in an
                    // empty string, and a null title leaves the title null.
                    if (data2 != null && (currentCta = data2.getRightCta()) != null
                            && (title = currentCta.getTitle()) != null) {
                        Object[] args = new Object[1];
                        String couponCount = hotelCouponVM.getCouponCount();
                        args[0] = couponCount == null ? "" : couponCount;
                        formattedTitle = String.format(title, Arrays.copyOf(args, 1));
                        Intrinsics.checkNotNullExpressionValue(formattedTitle, "format(this, *args)");
                    } else {
                        formattedTitle = null;
                    }
                    rightCta.setTitle(formattedTitle);
                }
                EventBus3 eventBus = OffersWidgetPresenter.access$getEventsManager(OffersWidgetPresenter.this);
                if (eventBus != null) {
                    // Event 32 carries the whole coupon result to bus listeners.
                    eventBus.accept(32, hotelCouponVM);
                }
                OffersWidgetPresenter.access$getHelper(OffersWidgetPresenter.this).updateCouponCtas(OffersWidgetPresenter.this.getWidgetConfig());
                OffersWidgetPresenter presenter = OffersWidgetPresenter.this;
                // Publishing through this presenter's own copyConfig means the update carries a
                // copy with the weak listener plugin.
                OffersWidgetPresenter.access$publishConfig(presenter, presenter);
                OffersWidgetAnalyticsInfo offersWidgetAnalyticsInfo = OffersWidgetPresenter.access$getAnalyticsInfo(OffersWidgetPresenter.this);
                Coupon itemOrNull = CollectionUtils3.getItemOrNull(hotelCouponVM.getOffers(), 0);
                // The first offer's coupon code is kept for analytics, or null when there is no
                // first item.
                offersWidgetAnalyticsInfo.setFirstCoupon(itemOrNull != null ? itemOrNull.getCouponCode() : noCouponCode);
            }

            @Override
            public void onError(int errorCode, ServerErrorModel error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // Errors end like an empty result: loading cleared, state 4, and the config
                // reported through onWidgetLoaded.
                OffersWidgetPresenter.access$setLoading(OffersWidgetPresenter.this, false);
                OffersWidgetPresenter.access$setLoadState(OffersWidgetPresenter.this, 4);
                OffersWidgetPresenter presenter = OffersWidgetPresenter.this;
                OffersWidgetPresenter.access$configReady(presenter, presenter.getWidgetConfig());
            }
        };
    }

    /**
     * The access$ methods let the anonymous listeners reach presenter members; each one is a
     * direct read, write or call.
     */
    public static final void access$configReady(OffersWidgetPresenter presenter, OffersWidgetConfig offersWidgetConfig) {
        presenter.configReady(offersWidgetConfig);
    }

    public static final OffersWidgetAnalyticsInfo access$getAnalyticsInfo(OffersWidgetPresenter presenter) {
        return presenter.analyticsInfo;
    }

    public static final HotelCouponAnalytics access$getAnalytics(OffersWidgetPresenter presenter) {
        return presenter.analytics;
    }

    public static final EventBus3 access$getEventsManager(OffersWidgetPresenter presenter) {
        return presenter.eventsManager;
    }

    public static final LiveEvent access$getCouponSelectionEvent(OffersWidgetPresenter presenter) {
        return presenter.couponSelectionEvent;
    }

    public static final OffersWidgetHelper access$getHelper(OffersWidgetPresenter presenter) {
        return presenter.helper;
    }

    public static final void access$setLoadState(OffersWidgetPresenter presenter, int loadState) {
        presenter.loadState = loadState;
    }

    public static final void access$setLoading(OffersWidgetPresenter presenter, boolean loading) {
        presenter.loading = loading;
    }

    public static final void access$publishConfig(OffersWidgetPresenter presenter, ConfigurableWidget configurableWidget) {
        presenter.publishTo(configurableWidget);
    }

    @Override
    public void bindProvider(HotelWizardContract wizardContract) {
        Intrinsics.checkNotNullParameter(wizardContract, "provider");
        // Environment info from the wizard goes only to the coupon analytics.
        this.analytics.injectEnvironmentInfo(wizardContract);
    }

    public final void configReady(OffersWidgetConfig config) {
        WidgetConfigCallback widgetConfigCallback = this.callback;
        if (widgetConfigCallback != null) {
            widgetConfigCallback.onWidgetLoaded(config);
        }
    }

    @Override
    public OffersWidgetConfig copyConfig(OffersWidgetConfig widgetConfig) {
        // ConfigCopier.copy produces the object handed out, and the listener goes onto it inside a
        // WeakReference so the copy does not keep the listener alive.
        OffersWidgetConfig copy = ConfigCopier.copy(widgetConfig, OffersWidgetConfig.class);
        copy.setPlugin(new WeakListenerPlugin(new WeakReference<>(this.couponActionListener)));
        Intrinsics.checkNotNullExpressionValue(copy, "copy");
        return copy;
    }

    @Override
    public int getInitialValue() {
        return 62;
    }

    @Override
    public HotelWidgetAnalyticsInfo getWidgetAnalyticsInfo() {
        // The same object whose first coupon is set after a successful fetch.
        return this.analyticsInfo;
    }

    @Override
    public void handleEvent(IntMapper epoxyModel) {
    }

    public final OffersWidgetConfig getWidgetConfig() {
        return this.widgetConfig;
    }

    public final void setWidgetConfig(OffersWidgetConfig config) {
        Intrinsics.checkNotNullParameter(config, "<set-?>");
        this.widgetConfig = config;
    }

    @Override
    public void onConfigUpdated(OffersWidgetConfig widgetConfig) {
        // A null update is ignored entirely.
        if (widgetConfig != null) {
            Collection couponList = getWidgetConfig().getCouponList();
            // Once coupons are loaded, only the applied coupon and coupon text are taken from the
            // update so the fetched list is kept; otherwise the update becomes the working config
            // with data state 1.
            if (couponList != null && !couponList.isEmpty()) {
                OffersWidgetData data = getWidgetConfig().getData();
                String noCouponText = null;
                if (data != null) {
                    OffersWidgetData data2 = widgetConfig.getData();
                    data.setAppliedCoupon(data2 == null ? null : data2.getAppliedCoupon());
                }
                OffersWidgetData data3 = getWidgetConfig().getData();
                if (data3 != null) {
                    OffersWidgetData data2 = widgetConfig.getData();
                    data3.setCouponText(data2 != null ? data2.getCouponText() : noCouponText);
                }
            } else {
                setWidgetConfig(widgetConfig);
                getWidgetConfig().setDataState(1);
            }
            // In both branches the CTAs are recomputed, a copy is published, and a new coupon
            // selection goes to the event's observers.
            this.helper.updateCouponCtas(getWidgetConfig());
            publishTo(this);
            this.couponSelectionEvent.setValue(this.helper.buildCouponSelection(getWidgetConfig()));
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRefresh(boolean refreshRequired, WidgetConfigCallback callback) {
    }

    @Override
    public void attach(boolean attach, WidgetConfigCallback callback) {
        // The callback is replaced even while a fetch runs, so the result reaches the most recent
        // caller.
        this.callback = callback;
        if (this.loading) {
            return;
        }
        // The helper decides from the config whether a fetch is needed, and data state 2 is set
        // before the fetch starts.
        if (this.helper.isDataNotReady(this.widgetConfig)) {
            this.loading = true;
            this.widgetConfig.setDataState(2);
            String dataUrl = this.widgetConfig.getDataUrl();
            Unit unit;
            if (dataUrl == null) {
                unit = null;
            } else {
                // The result arrives in couponListener, which clears loading.
                this.couponInteractor.fetchCoupon(dataUrl, this.couponListener);
                unit = Unit.INSTANCE;
            }
            // Without a data url there is nothing to fetch, so report the config as is
            if (unit == null) {
                this.loading = false;
                configReady(getWidgetConfig());
            }
        }
    }

    @Override
    public void setEventsManager(EventBus3 eventsManager) {
        Intrinsics.checkNotNullParameter(eventsManager, "eventsManager");
        this.eventsManager = eventsManager;
    }

    public final void publishTo(ConfigurableWidget<OffersWidgetConfig> configurableWidget) {
        // The widget passed in decides how the config is copied, and onWidgetUpdate receives that
        // copy, never widgetConfig itself.
        OffersWidgetConfig copyConfig = configurableWidget.copyConfig(this.widgetConfig);
        WidgetConfigCallback widgetConfigCallback = this.callback;
        if (widgetConfigCallback != null) {
            widgetConfigCallback.onWidgetUpdate(copyConfig);
        }
    }
}
