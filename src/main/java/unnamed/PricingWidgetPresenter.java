/*
 * Drives a hotel pricing widget by turning user actions on price-saving rows (coupon, wallet and
 * wizard toggles, login, detail and info taps) into events on a shared EventBus3 and into calls on
 * a HotelDetailsGaTracker. The constructor creates the tracker, stores the config, builds the
 * listener and schedules buildAnalyticsInfo on a background executor; that pass scans the config's
 * price data into the HotelPricingAnalyticsInfo later returned by getAnalyticsInfo. copyConfig
 * copies a config and sets a PricingEventRelay wrapping the listener as its plugin. Every bus post
 * is skipped while eventsManager is null, so setEventsManager has to run before actions are
 * expected to reach the bus.
 */
package unnamed;

import kotlin.Pair;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.hotel_v2.adapter.HotelPriceSavingAdapter;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.BookingBtnCta;
import com.lormevan.consumer.hotel_v2.model.BookingData;
import com.lormevan.consumer.hotel_v2.model.DealExpiryInfo;
import com.lormevan.consumer.hotel_v2.model.HotelPricingWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.PayablePriceInfo;
import com.lormevan.consumer.hotel_v2.model.PriceData;
import com.lormevan.consumer.hotel_v2.model.PriceDetail;
import com.lormevan.consumer.hotel_v2.model.PriceHotelSaving;
import com.lormevan.consumer.hotel_v2.model.PriceSaveDetailItem;
import com.lormevan.consumer.hotel_v2.model.PriceSaveItem;
import com.lormevan.consumer.hotel_v2.model.common.BannerData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.CTARequestBody;
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData;
import com.lormevan.consumer.hotel_v2.model.common.WizardState;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.MoreCouponsEventData;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelPricingAnalyticsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class PricingWidgetPresenter extends BaseEventWidget
    implements HotelWizardReceiver, ConfigurableWidget<HotelPricingWidgetConfig>, AnalyticsProvider, AnalyticsTrackable,
    LifecycleAwareWidget, ConfigHost {

    /**
     * Single callback object shared by every relay that copyConfig creates, so all copied configs
     * report into this presenter.
     */
    public final PriceSaveListener listener;
    /**
     * Null until setEventsManager is called; every post through it is guarded by a null check.
     */
    public EventBus3 eventsManager;
    public HotelPricingWidgetConfig widgetConfig;

    /**
     * Written from the background task started in the constructor, so it stays null until that
     * task finishes.
     */
    public HotelPricingAnalyticsInfo analyticsInfo;

    /**
     * Analytics tracker that receives every tracking call made by the listener and helpers.
     */
    public HotelDetailsGaTracker presenter;

    public PricingWidgetPresenter(HotelPricingWidgetConfig widgetConfig) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        this.presenter = new HotelDetailsGaTracker();
        this.widgetConfig = widgetConfig;
        // Runs asynchronously, so the analytics scan can finish before or after setEventsManager;
        // if the bus is still null then, the wizard state built inside it is not posted.
        BackgroundExecutor.getInstance().execute(() -> buildAnalyticsInfo(this));
        listener = new PriceSaveListener() {
            @Override
            public void onPriceSaveDismissed() {
                presenter.onPriceBreakupClick();
            }

            @Override
            public void onUserUpdated(User user) {
                Intrinsics.checkNotNullParameter(user, "user");
                // Posts the user under code 9, the same code under which onLoginRequested
                // registers observers.
                EventBus3 eventBus37 = PricingWidgetPresenter.this.eventsManager;
                if (eventBus37 != null) {
                    eventBus37.accept(9, user);
                }
            }

            @Override
            public void onPriceSaveResult(Boolean selected, PriceSaveItem item,
                                          boolean isDetailItem, String key) {

                // These four values are filled only when a matching price-update CTA with a
                // request is found; the bus event needs pricingState, type, url and body all
                // present.
                Map pricingState = null;
                String url = null;
                String type = null;
                JsonObject body = null;

                // A null selection skips the CTA lookup entirely, so no price update is posted,
                // but analytics below still runs.
                if (selected != null) {
                    CTA ctaNeeded = null;
                    // Detail items carry their selection and CTAs on the nested price details;
                    // plain items carry them on the item itself.
                    if (isDetailItem) {
                        PriceSaveDetailItem saveDetailItem = item == null ? null : item.getPriceDetails();
                        if (saveDetailItem != null) {
                            saveDetailItem.setSelected(selected);
                        }
                        if (item != null) {
                            PriceSaveDetailItem priceDetailsItem = item.getPriceDetails();
                            List<CTA> ctas = priceDetailsItem == null ? null : priceDetailsItem.getCtas();
                            if (ctas != null) {
                                // Iterates from the end, so the last CTA whose category is
                                // PRICE_UPDATE or PRICE_UPDATE_VIA_WIZARD_PLANS wins; a null CTA
                                // yields a null category and is passed over.
                                ListIterator iterator = ctas.listIterator(ctas.size());
                                while (iterator.hasPrevious()) {
                                    Object tmp = iterator.previous();
                                    CTA cta = (CTA) tmp;
                                    boolean cond;
                                    boolean is = Intrinsics.areEqual((cta == null ? null : cta.getCategory()), "PRICE_UPDATE");
                                    if (!is) {
                                        cond = Intrinsics.areEqual((cta == null ? null : cta.getCategory()), "PRICE_UPDATE_VIA_WIZARD_PLANS");
                                    } else {
                                        cond = true;
                                    }
                                    if (cond) {
                                        ctaNeeded = (CTA) tmp;
                                        break;
                                    }
                                }
                            }
                        }

                    } else {
                        if (item != null) {
                            item.setSelected(selected);
                        }
                        if (item != null) {
                            List<CTA> ctas = item.getCtas();
                            if (ctas != null) {
                                // Same backward search as the detail branch, but over the item's
                                // own CTA list.
                                ListIterator iterator = ctas.listIterator(ctas.size());

                                while (iterator.hasPrevious()) {
                                    Object tmp = iterator.previous();
                                    CTA cta = (CTA) tmp;

                                    boolean is = Intrinsics.areEqual((cta == null ? null : cta.getCategory()), "PRICE_UPDATE");
                                    boolean cond;
                                    if (!is) {
                                        cond = Intrinsics.areEqual((cta == null ? null : cta.getCategory()), "PRICE_UPDATE_VIA_WIZARD_PLANS");
                                    } else {
                                        cond = true;
                                    }

                                    if (cond) {
                                        ctaNeeded = (CTA) tmp;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (ctaNeeded != null) {
                        CTAData ctaData = ctaNeeded.getCtaData();
                        if (ctaData != null) {
                            CTARequest request = ctaData.getRequest();
                            if (request != null) {
                                url = request.getUrl();
                                type = request.getType();
                                CTARequestBody requestBody = request.getBody();
                                body = requestBody == null ? null : requestBody.getBody();

                                // The new pricing state is the request's map combined with a pair
                                // of its first entry's key and the current selection, e.g. first
                                // key "wallet" and selected false gives the pair ("wallet",
                                // false).
                                Map<String, Boolean> requestBodyMap = requestBody == null ? null : requestBody.getPricingState();

                                if (requestBodyMap != null) {
                                    Map.Entry entry = (Map.Entry) CollectionUtils3.first(requestBodyMap.entrySet());
                                    pricingState = MapUtils2.plus(requestBodyMap,
                                        new Pair<>(entry.getKey(), selected));
                                }

                                // A key passed by the caller takes precedence; the request body's
                                // key is only a fallback when none was given.
                                if (key == null) {
                                    key = requestBody == null ? null : requestBody.getKey();
                                }
                            }
                        }
                    }
                }
                // Both type and url must be non-empty; the checkNotNull calls that follow then
                // hold because isEmpty already rejected null.
                if ((pricingState != null) && !(StringUtils3.isEmpty(type) || StringUtils3.isEmpty(url)) && body != null) {
                    Intrinsics.checkNotNull(type);
                    Intrinsics.checkNotNull(url);
                    // The coupon map slot is null here; only onSaveClicked fills it.
                    PriceUpdateEventData data = new PriceUpdateEventData(pricingState, null, type,
                        url, body, key);
                    EventBus3 eventBus5 = PricingWidgetPresenter.this.eventsManager;
                    if (eventBus5 != null) {
                        eventBus5.accept(1, data);
                    }
                }

                // The analytics dispatch runs whether or not a price update was posted.
                String type2 = item == null ? null : item.getType();
                if (type2 != null) {
                    // Switches on the hash code for speed, and each case re-checks with equals so
                    // a colliding string just returns without tracking.
                    switch (type2.hashCode()) {
                        case -1354573786:
                            // Coupon tracking fires only when the coupon is unchecked; a null
                            // selection counts as unchecked.
                            if (type2.equals("coupon") && !BooleanUtils.isTrue(selected)) {
                                String couponCode = item.getCouponCode();
                                presenter.onCouponUnchecked(couponCode);
                            }
                            return;
                        case -361065378:
                            if (type2.equals("oyo_wizard_renewal")) {
                                WizardHelper wizardHelper = WizardHelper.getInstance();
                                // Renewal tracking reads the current plan and end date from the
                                // WizardHelper singleton at click time.
                                presenter.trackWizardRenewalClicked(selected, item.getPrice(),
                                    wizardHelper.getCurrentPlan(), wizardHelper.getEndDate());
                            }
                            return;
                        case -79787066:
                            if (type2.equals("oyo_money")) {
                                presenter.onOyoMoneyUse(selected);
                            }
                            return;
                        case -74988813:
                            if (type2.equals("oyo_rupee")) {
                                presenter.onOyoRupeeUse(selected);
                            }
                            return;
                        case 2102672165:
                            if (type2.equals("oyo_wizard")) {

                                // The wizard toggle is both broadcast on the bus under code 24 and
                                // tracked, even when the bus is unset.
                                EventBus3 eventBus6 = PricingWidgetPresenter.this.eventsManager;
                                if (eventBus6 != null) {
                                    eventBus6.accept(24, selected);
                                }

                                presenter.onWizardUse(selected);

                                // The checkbox event name is the pricing label plus "checkbox",
                                // e.g. a wizard item with new pricing gives "wizard PLuscheckbox".
                                if (isDetailItem) {
                                    presenter.trackEvent(buildPricingLabel(item.getShowNewPricing(), item.getType()) + "checkbox",
                                        item.getPriceDetails() == null ? null : item.getPriceDetails().getState(), selected);
                                }
                            }
                            return;
                        default:
                            return;
                    }
                }
            }

            @Override
            public void onPriceSaveRetry() {
                EventBus3 eventBus = PricingWidgetPresenter.this.eventsManager;
                if (eventBus != null) {
                    // Posts a retry request with a placeholder value of 0 under code 17.
                    eventBus.accept(17, 0);
                }
            }

            @Override
            public void onPriceSaveShown() {
                // Reports the widget view using id, title and type read from the current config.
                presenter.postWidgetViewed(getWidgetConfig().getId(), getWidgetConfig().getTitle(),
                    getWidgetConfig().getType());
            }

            @Override
            public void onPriceSaveEdit(String totalPrice, PriceSaveItem item) {
                // The more-coupons event needs both a total price and an item; the tracking call
                // below still runs when either is null.
                if (totalPrice != null && item != null) {
                    MoreCouponsEventData moreCouponsEventData = new MoreCouponsEventData(totalPrice,
                        item);
                    EventBus3 eventBus3 = PricingWidgetPresenter.this.eventsManager;
                    if (eventBus3 != null) {
                        eventBus3.accept(33, moreCouponsEventData);
                    }
                }

                presenter.onSeeAllOffersClick();
            }

            @Override
            public void onPriceSaveApply(String totalPrice, PriceSaveItem item) {
                presenter.onEditCouponClick(totalPrice);
            }

            @Override
            public void onLoginRequested(DisposableObserver2<User> guestDetailObserver) {
                Intrinsics.checkNotNullParameter(guestDetailObserver, "guestDetailObserver");

                EventBus3 eventsManager = PricingWidgetPresenter.this.eventsManager;
                if (eventsManager != null)
                    eventsManager.addObserver(9, guestDetailObserver);
            }

            @Override
            public void onSignupRequested(DisposableObserver2<User> guestDetailObserver) {
                Intrinsics.checkNotNullParameter(guestDetailObserver, "guestDetailObserver");

                EventBus3 eventsManager = PricingWidgetPresenter.this.eventsManager;
                if (eventsManager != null)
                    eventsManager.removeObserver(9, guestDetailObserver);
            }

            @Override
            public void onDetailClicked(PriceSaveDetailItem priceSaveDetailItem, HotelPriceSavingAdapter.PaymentModelCallback modelCallback) {
                Intrinsics.checkNotNullParameter(priceSaveDetailItem, "priceSaveDetailItem");

                EventBus3 eventsManager = PricingWidgetPresenter.this.eventsManager;
                if (eventsManager != null)
                    eventsManager.accept(34, new BannerData(modelCallback, priceSaveDetailItem, null));
            }

            @Override
            public void onInfoClicked(String deeplink) {
                presenter.onWizardRenewalViewed(deeplink);
            }

            @Override
            public void onSaveClicked(String coupon, PriceSaveItem item) {

                String url = null;
                String type = null;
                JsonObject body = null;
                Map pricingState = null;
                Map<String, String> couponDetailMap = null;

                // A null coupon skips the CTA lookup, so no event is posted, but the apply-click
                // tracking below still runs.
                if (coupon != null) {

                    if (item != null) item.setSelected(true);

                    List<CTA> ctas = item == null ? null : item.getCtas();

                    if (ctas != null) {
                        List<CTA> ctaList = BooleanUtils.safeList(ctas);
                        if (ctaList != null) {
                            // Iterates forward, unlike the price-update search, so the earliest
                            // matching CTA is taken.
                            for (CTA cta : ctaList) {
                                boolean isCategoryFound = BooleanUtils.isTrue(cta == null ? null : cta.getCategory() == null ? null : cta.getCategory().equals("APPLY_COUPON"));
                                if (isCategoryFound) {
                                    CTAData ctaData = cta.getCtaData();

                                    if (ctaData != null) {
                                        CTARequest requestObject = ctaData.getRequest();
                                        if (requestObject != null) {
                                            url = requestObject.getUrl();
                                            type = requestObject.getType();
                                            CTARequestBody requestBody = requestObject.getBody();
                                            if (requestBody != null) {
                                                Map<String, Boolean> requestBodyMap = requestBody.getPricingState();

                                                if (requestBodyMap != null) {
                                                    Map.Entry entry = (Map.Entry) CollectionUtils3.first(requestBodyMap.entrySet());
                                                    // Applying always forces the first pricing-state
                                                    // entry to true, e.g. first key "coupon" becomes the
                                                    // pair ("coupon", true).
                                                    pricingState = MapUtils2.plus(requestBodyMap,
                                                        new Pair<>(entry.getKey(), Boolean.TRUE));
                                                }

                                                body = requestBody.getBody();
                                                String key = requestBody.getKey();
                                                // Without a key no coupon map is built, and the
                                                // event check below then suppresses the update.
                                                if (key != null) {
                                                    couponDetailMap = new HashMap<>();
                                                    couponDetailMap.put(key, coupon);
                                                }
                                            }
                                        }
                                    }
                                    // only the first APPLY_COUPON cta is used
                                    break;
                                }
                            }
                        }
                    }
                }
                // Same completeness check as onPriceSaveResult plus a required coupon map; the
                // request key slot is left null because the coupon map carries it.
                if (pricingState != null && !(StringUtils3.isEmpty(type)
                    || StringUtils3.isEmpty(url)) && body != null && couponDetailMap != null) {
                    Intrinsics.checkNotNull(type);
                    Intrinsics.checkNotNull(url);
                    PriceUpdateEventData pricingEventData = new PriceUpdateEventData(pricingState, couponDetailMap,
                        type, url, body, null);
                    EventBus3 eventBus = PricingWidgetPresenter.this.eventsManager;
                    if (eventBus != null) {
                        eventBus.accept(1, pricingEventData);
                    }
                }
                presenter.onApplyCouponClick(coupon);
            }

            @Override
            public void onRemoveClicked(PriceSaveItem item) {
                // Removal only records a viewed event for the item; nothing is posted to the bus.
                PricingWidgetPresenter.this.trackItemViewed(item);
            }
        };
    }

    /**
     * Summarises the config's price data for analytics: the last seen coupon code, wallet and
     * wizard amounts from the saving list, the booking CTA categories, and payable and slashed
     * prices, then stores the result in analyticsInfo.
     */
    public static final void buildAnalyticsInfo(PricingWidgetPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        //building payment analytics info
        List<PriceSaveItem> priceSavingList = this$0.widgetConfig.getPriceData() == null ? null : this$0.widgetConfig.getPriceData().getPriceSavingList();
        // Fails when the config has no price data or no saving list, so the summary is never built
        // in that case.
        Intrinsics.checkNotNull(priceSavingList);

        String couponCode = null;
        Double walletPrice = null, oyoMoneyPrice = null, wizardPrice = null;

        // Later items of the same type overwrite earlier ones, so the last matching entry decides
        // each value; null items and types are skipped.
        for (PriceSaveItem saveItem : priceSavingList) {
            String type = saveItem == null ? null : saveItem.getType();
            if (type != null) {
                switch (type) {
                    case "coupon":
                        couponCode = saveItem.getCouponCode();
                        break;
                    case "oyo_money":
                        oyoMoneyPrice = saveItem.getActualPrice();
                        break;
                    case "oyo_rupee":
                        walletPrice = saveItem.getActualPrice();
                        break;
                    case "oyo_wizard":
                        // Posting the wizard state happens as a side effect of this scan, once per
                        // wizard item found.
                        this$0.showWizardState(saveItem);
                        wizardPrice = saveItem.getActualPrice();
                        break;
                }
            }
        }

        // building pricing analytics info
        StringBuilder ctaBuilder = new StringBuilder();
        boolean isPayAtHotelCTA = false;
        boolean isSoldOutDate = false;
        // Preferred CTAs are used when present, otherwise the plain CTA list; missing price or
        // booking data leaves the list null and the CTA summary empty.
        List<BookingBtnCta> ctaList = this$0.widgetConfig.getPriceData() == null ? null : this$0.widgetConfig.getPriceData().getBookingData() == null ? null : this$0.widgetConfig.getPriceData().getBookingData().getPreferredCtas() == null ? this$0.widgetConfig.getPriceData().getBookingData().getCtas() : this$0.widgetConfig.getPriceData().getBookingData().getPreferredCtas();

        if (ctaList != null) {
            for (BookingBtnCta bookingBtnCta : ctaList) {
                // Categories are joined with a trailing comma, e.g. "prepay,soldout,"; a null
                // category is appended as the text "null".
                ctaBuilder.append(bookingBtnCta.getCategory()).append(",");

                String category = bookingBtnCta.getCategory();
                if (category != null) {
                    // Any of the listed prepay or pay-now categories sets the pay-at-hotel flag,
                    // and a soldout category sets the sold-out flag; other categories only appear
                    // in the joined string.
                    switch (category) {
                        case "prepay":
                        case "prepay_booking":
                        case "pay_later":
                        case "partial_prepay":
                        case "partial_prepay_booking":
                        case "pay_now":
                            isPayAtHotelCTA = true;
                            break;
                        case "soldout":
                            isSoldOutDate = true;
                            break;
                    }
                }
            }
        }

        PriceHotelSaving hotelSaving = this$0.widgetConfig.getPriceData() == null ? null : this$0.widgetConfig.getPriceData().getHotelSaving();
        PayablePriceInfo payablePriceInfo = this$0.widgetConfig.getPriceData() == null ? null : this$0.widgetConfig.getPriceData().getPriceDetail() == null ? null : this$0.widgetConfig.getPriceData().getPriceDetail().getPayablePriceInfo();
        Double totalSavingsAmount = hotelSaving == null ? null : hotelSaving.getActualPrice();
        String saveCta = ctaBuilder.toString();
        Double payablePriceAmount = payablePriceInfo == null ? null : payablePriceInfo.getActualPrice();
        Double mrpPriceAmount = payablePriceInfo == null ? null : payablePriceInfo.getActualSlasherPrice();
        // The deal counts as expired whenever expiry info is present at all, and false when price
        // data or price detail is missing.
        Boolean isDealExpired = (this$0.widgetConfig.getPriceData() == null ? false : this$0.widgetConfig.getPriceData().getPriceDetail() == null ? false : this$0.widgetConfig.getPriceData().getPriceDetail().getDealExpiryInfo() != null);
        this$0.analyticsInfo = new HotelPricingAnalyticsInfo(couponCode, oyoMoneyPrice, walletPrice,
            totalSavingsAmount, saveCta, isPayAtHotelCTA, isSoldOutDate, wizardPrice,
            payablePriceAmount, mrpPriceAmount, isDealExpired);
    }

    @Override
    public void attachPricingProvider(HotelWizardContract provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Passes the provider to the tracker, so later tracking calls can use its environment
        // data.
        presenter.attachEnvironmentInfo(provider);
    }

    @Override
    public void setEventsManager(EventBus3 eventsManager) {
        Intrinsics.checkNotNullParameter(eventsManager, "eventsManager");
        this.eventsManager = eventsManager;
    }

    @Override
    public HotelPricingWidgetConfig copyConfig(HotelPricingWidgetConfig hotelPricingWidgetConfig) {
        // The copy gets a fresh relay around the shared listener; the relay is wired to the bus
        // only if setEventsManager ran first, and the bus is cast to HotelEventBus.
        HotelPricingWidgetConfig widgetConfig = ConfigCopier.copy(hotelPricingWidgetConfig, HotelPricingWidgetConfig.class);
        PricingEventRelay pricingEventRelay = new PricingEventRelay(this.listener);
        EventBus3 eventsManager = this.eventsManager;
        if (eventsManager != null) {
            pricingEventRelay.setEventManager((HotelEventBus) eventsManager);
        }
        widgetConfig.setPlugin(pricingEventRelay);
        Intrinsics.checkNotNullExpressionValue(widgetConfig, "copyConfig");
        return widgetConfig;
    }

    /**
     * Builds the label prefix for plus-pricing events: "wizard" for the wizard item type, empty
     * otherwise, with " PLus" appended when new pricing is shown, e.g. a wizard item with new
     * pricing gives "wizard PLus" and a coupon item without it gives "".
     */
    public final String buildPricingLabel(boolean showNewPricing, String type) {
        String wizardPrefix = Intrinsics.areEqual(type, "oyo_wizard") ? "wizard" : "";
        if (showNewPricing) {
            return wizardPrefix + " PLus";
        }
        return wizardPrefix;
    }

    public final HotelPricingWidgetConfig getWidgetConfig() {
        return this.widgetConfig;
    }

    public final void showWizardState(PriceSaveItem priceSaveItem) {
        // Always posted as visible; the selection state is set only when the item carries a
        // PRICE_UPDATE CTA, otherwise WizardState keeps its own default.
        WizardState wizardState = new WizardState();
        wizardState.setVisible(true);

        if (hasPriceUpdateCta(priceSaveItem)) {
            wizardState.setCurrentState(BooleanUtils.isTrue(priceSaveItem.isSelected()) ? WizardState.State.SELECTED : WizardState.State.UNSELECTED);
        }

        EventBus3 eventsManager = this.eventsManager;
        if (eventsManager != null) {
            eventsManager.accept(23, wizardState);
        }
    }

    /**
     * Matches only the PRICE_UPDATE category, not the wizard-plans variant accepted in
     * onPriceSaveResult; a null or empty CTA list returns false.
     */
    public final boolean hasPriceUpdateCta(PriceSaveItem priceSaveItem) {
        List<CTA> ctas = priceSaveItem.getCtas();
        if (ctas != null) {
            List<CTA> ctaList = BooleanUtils.safeList(ctas);
            if (ctaList != null) {
                for (CTA cta : ctaList) {
                    if (BooleanUtils.isTrue(cta == null ? null : cta.getCategory() == null ? null
                        : cta.getCategory().equals("PRICE_UPDATE")))
                        return true;
                }
            }
        }
        return false;
    }

    public final void trackItemViewed(PriceSaveItem priceSaveItem) {

        // A null item still reports a view, with a null type.
        presenter.onPricingWidgetItemViewed(priceSaveItem == null ? null : priceSaveItem.getType());

        trackViewedEvent(priceSaveItem == null ? null : priceSaveItem.getType(),
            priceSaveItem == null ? null : priceSaveItem.getPriceDetails(),
            BooleanUtils.isTrue(priceSaveItem == null ? null : priceSaveItem.getShowNewPricing()));
    }

    /**
     * The event name is the pricing label plus "Viewed", e.g. "wizard PLusViewed", and it is sent
     * only for plus pricing; otherwise nothing is tracked here.
     */
    public final void trackViewedEvent(String type, PriceSaveDetailItem priceSaveDetailItem, boolean isPlus) {
        String eventName = buildPricingLabel(isPlus, type) + "Viewed";

        if (isPlus) {
            presenter.trackEvent(eventName,
                priceSaveDetailItem == null ? null : priceSaveDetailItem.getState(), null);
        }

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, WidgetConfigCallback widgetState) {
    }

    @Override
    public void onStateChanged(boolean z, WidgetConfigCallback widgetState) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public HotelWidgetAnalyticsInfo getAnalyticsInfo() {
        return this.analyticsInfo;
    }

    @Override
    public void onPayload(IntMapper iMapper) {
    }

    @Override
    public int getInitialValue() {
        return 46;
    }
}
