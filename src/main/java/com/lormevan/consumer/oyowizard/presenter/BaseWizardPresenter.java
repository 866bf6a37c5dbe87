/*
 * Shared presenter logic for wizard membership screens; subclasses supply the page id and the
 * selected plan. start() either only registers the login callback, when the repository reports the
 * feature enabled, or asks the repository to fetch wizard details for a page type chosen from the
 * subclass and the upgrade and renewal flags, with this presenter as listener. Methods that read
 * wizardDetail need it loaded first; pricing, terms, tutorial playback and the plan stream all
 * come from it. Plan and cart states are published on LiveEvent streams that subscribers dispose
 * through the returned Subscription. Purchases build a cart holding one wizard sub-order and hand
 * it to the view.
 */
package com.lormevan.consumer.oyowizard.presenter;

import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CreateOrUpdateCartRequest;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.WizardMembershipPricing;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.oyowizard.model.WizardDetailPageResponse;
import com.lormevan.consumer.oyowizard.model.WizardProgramInfo;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.SubOrder;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsEvents;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AuthCallback;
import unnamed.Analytics;
import unnamed.DateUtils;
import unnamed.DisposableObserver2;
import unnamed.EcommerceAction;
import unnamed.FaqListenerAdapter;
import unnamed.GaEventHelper;
import unnamed.GaEventTracker;
import unnamed.HotelShortlistManager;
import unnamed.HotelUtils;
import unnamed.LinkListener;
import unnamed.LiveEvent;
import unnamed.Logger2;
import unnamed.MembershipWizardTracker;
import unnamed.PriceUtils;
import unnamed.ProductData;
import unnamed.ResourceUtils;
import com.google.gson.JsonArray;
import unnamed.StringUtils4;
import unnamed.Subscription;
import unnamed.TokenStore;
import unnamed.TrackedJsonObject;
import unnamed.TransactionBuilder;
import unnamed.UserSession;
import unnamed.ViewItemTracker;
import unnamed.WizardDetailInteractor;
import unnamed.WizardHelper;
import unnamed.WizardPlanMapper;
import unnamed.WizardPlanState;
import unnamed.WizardPresenter;
import unnamed.WizardState2;
import unnamed.WizardView;

public abstract class BaseWizardPresenter extends BasePresenter implements WizardPresenter,
        WizardDetailInteractor.WizardDetailListener {

    public final WizardView view;
    public final WizardDetailInteractor repository;
    public final MembershipWizardTracker analytics
            = new MembershipWizardTracker();
    /**
     * clearCartState publishes null on this stream, so subscribers must handle a null state.
     */
    public LiveEvent<WizardState2> cartStream = new LiveEvent<>();
    /**
     * onPlanLoaded publishes the mapped program info here.
     */
    public LiveEvent<WizardPlanState> planStream = new LiveEvent<>();
    public String source;
    /**
     * In start(), true selects the "UPGRADE" page type ahead of renewal, and it is also passed to
     * the fetch and to purchase tracking.
     */
    public boolean isUpgrade;
    public boolean activeMember;
    public LinkListener tutorialView;

    /**
     * Only playTutorial and stopTutorial change this flag, so each only acts on a real change of
     * state. While it is true, onBackPressed stops the tutorial instead of allowing back.
     */
    public boolean isTutorialPlaying;

    /**
     * A successful login refreshes the page, and closing the login screen closes this screen.
     * stop() sets this field to null.
     */
    public AuthCallback eventListener = new AuthCallback() {
        @Override
        public void onLoginInProgress() {
        }

        @Override
        public void onLoginSuccess(User user) {
            view.refreshPage();
        }

        @Override
        public void onLoginClosed() {
            view.closeScreen();
        }
    };
    public WizardDetailPageResponse wizardDetail;
    public HotelListResponse hotelList;
    /**
     * This is boxed, and start() unboxes it for a tier presenter that is not upgrading, so it must
     * be set before then.
     */
    public Boolean renewal;

    public abstract String getPageId();

    public abstract Plan getSelectedPlan();

    public BaseWizardPresenter(WizardView view, WizardDetailInteractor interactor) {
        this.view = view;
        this.repository = interactor;
    }


    @Override
    public void showTermsAndConditions() {
        analytics.trackTncAndInfoClicked();
        // Requires wizardDetail and its program info to be loaded. Accepting the terms is routed
        // to onTermsAccepted so subclasses can override that step.
        view.showTerms(wizardDetail.getWizardProgramInfo().getTermAndConditions(), new FaqListenerAdapter() {
            @Override
            public void onTermsClicked() {
                BaseWizardPresenter.this.onTermsAccepted();
            }
        });
    }

    public void onTermsAccepted() {
        analytics.trackTncPageOpenAsync();
    }

    @Override
    public void onTutorialOption(int option) {
        // 0 plays the tutorial, 1 stops it
        switch (option) {
            case 0:
                playTutorial();
                break;

            case 1:
                stopTutorial();
                break;

            // Values other than 0 and 1 are ignored.
            default:
                break;
        }
    }

    @Override
    public void onInfoClicked() {
        analytics.trackDealBannerViewed();
    }

    @Override
    public void onBuyNowClicked() {
        analytics.trackReferClickAsync(getSelectedPlan());
        view.openCart();
        analytics.trackReferCardClicked();

    }

    @Override
    public void onHotelInfoClicked(Hotel hotel) {
        // A null hotel is ignored; any other hotel has its shortlist state toggled.
        if (hotel == null) return;
        HotelShortlistManager.toggleShortlist(hotel);
    }

    @Override
    public void onRetryClicked() {
        analytics.trackSeeAllWizardClicked();
        view.reloadData();
    }


    @Override
    public void onFaqClicked(FaqVm faq) {
        analytics.trackFaqClicked(faq.title);
        view.showFaq(faq);
    }

    @Override
    public void onPurchaseClicked() {
        // When the primary token equals "home", the screen finishes to home and no purchase starts
        // or is tracked.
        if ("home".equals(TokenStore.INSTANCE.getPrimaryToken())) {
            view.finishWithHome();
        } else {
            analytics.trackBuyOrUpgradeClicked(getSelectedPlan(), isUpgrade);
            initiatePurchase();
        }
    }

    @Override
    public void onHotelSelected(Hotel hotel, int position) {
        // Unlike onHotelInfoClicked, this dereferences hotel.id, so hotel must not be null.
        view.updateHotelSelection(HotelUtils.buildHotelSelection(hotel, hotel.id, getPageId()), position);
        trackHotelClick(hotelList, hotel, position, hotel.id, hotel.name);
    }

    @Override
    public void clearCartState() {
        cartStream.setValue(null);
    }

    @Override
    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public void onError(int source, ServerErrorModel errorModel) {

        switch (source) {

            // Source 1000 shows the toast, hides progress and closes the screen. Source 1002 keeps
            // the screen open, and other sources are ignored.
            case 1000:
                AppUtils2.showToast(ResourceUtils.getString(R.string.server_error_message));
                view.hideProgress();
                view.closeScreen();
                break;
            case 1002:
                view.hideProgress();
                AppUtils2.showToast(ResourceUtils.getString(R.string.server_error_message));
                break;
            default:
        }
    }

    @Override
    public void setTutorialView(LinkListener listener) {
        this.tutorialView = listener;
    }

    @Override
    public void onScreenShown() {
        analytics.trackFaqPageOpenAsync();
    }

    @Override
    public void onPlanLoaded() {
        planStream.setValue(WizardPlanMapper.map(wizardDetail.getWizardProgramInfo()));
        analytics.trackSeeAllFaqsClicked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        view.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void trackHotelImpression(int position) {
        // Returns without tracking while the hotel list is not loaded or when the lookup at
        // position yields null.
        if (hotelList == null) {
            return;
        }

        final Hotel hotel = AppUtils2.getListItemOrNull(position, hotelList.hotels);
        if (hotel == null) {
            return;
        }

        GaDimensionMap dimensionMap = new GaDimensionMap();
        // Today's date goes under key 6 and tomorrow's under key 7 of the dimension map.
        dimensionMap.put(6, DateUtils.getTodayDate());
        dimensionMap.put(7, DateUtils.getTomorrowDate());

        AnalyticsEvents.trackProductImpression(hotelList, hotel, position, "Home", dimensionMap);

        TrackedJsonObject eventData = new TrackedJsonObject();
        eventData.put("hotelId", hotel.id);
        eventData.put("city", hotel.city);
        eventData.put("hotelSaved", hotel.showAsShortlisted());
        eventData.put("index", position);
        // For example, a sold-out hotel is reported with status "Sold Out"; otherwise the status
        // is "Available".
        eventData.put("status", hotel.isSoldOut() ? "Sold Out" : "Available");
        eventData.put("reason", "Home");
        Analytics.getInstance().trackEvent("hotel_impression", eventData);

    }

    public void registerListener() {
        view.registerAuthCallback(eventListener);
    }

    @Override
    public Subscription subscribePlan(DisposableObserver2<WizardPlanState> observer) {
        // subscribeWith runs here, so the observer is subscribed immediately. The returned
        // Subscription disposes that subscription when it is invoked.
        return planStream.subscribeWith(observer)::dispose;
    }

    @Override
    public void onReferralShared(WizardReferralShareModel model) {
        view.shareReferral(model, false, false);
        analytics.trackInviteNowClicked();
        analytics.trackReferClickAsync(getSelectedPlan());
    }

    @Override
    public Subscription subscribeCart(DisposableObserver2<WizardState2> observer) {
        return cartStream.subscribeWith(observer)::dispose;
    }

    /**
     * Uses the selected plan's price when a plan exists, for example 999 for a plan priced 999.
     * Otherwise it falls back to getPricing().finalPrice, which without a plan is the program-info
     * value or unset.
     */
    public double getPayablePrice() {
        Plan plan = getSelectedPlan();
        return plan != null ? plan.getPrice() : getPricing().finalPrice;
    }

    public double getSlashedPrice() {
        Plan plan = getSelectedPlan();
        return plan != null ? plan.getSlasherPrice() : getPricing().slashedPrice;
    }

    @Override
    public void onHotelUnselected(int hotelId) {
        view.updateHotelSelection(HotelUtils.buildHotelSelection(null, hotelId, getPageId()), -1);
        // Deselecting passes a null hotel and position -1 so the view can clear that hotel's
        // selection.
        analytics.trackWizardBaseClicked(getPageId());
    }

    @Override
    public void start() {
        super.start();
        // When the feature is enabled, only the login callback is registered: nothing is fetched
        // and no page-open event is tracked.
        if (repository.isFeatureEnabled()) {
            registerListener();
            return;
        }
        String type;
        if (this instanceof OyoWizardPresenterImpl) {
            type = "HOME";
        } else if (this instanceof WizardTierPresenter) {
            // Upgrade wins over renewal. For example, isUpgrade false and renewal true gives
            // "RENEW", and both false gives "NEW".
            type = isUpgrade ? "UPGRADE" : renewal ? "RENEW" : "NEW";
        } else {
            type = "";
        }
        repository.fetchWizardDetail(isUpgrade, type, this);
        analytics.trackPageOpen(source);
    }

    @Override
    public void stop() {
        super.stop();
        // Clears the source and login callback, stops the repository, then stops the tutorial;
        // stopTutorial does nothing unless a tutorial is playing.
        source = null;
        eventListener = null;
        repository.stop();
        stopTutorial();
    }

    @Override
    public boolean onBackPressed() {
        if (isTutorialPlaying) {
            stopTutorial();
            // Returns false after stopping a playing tutorial and true otherwise.
            return false;
        }
        return true;
    }

    public void initiatePurchase() {
        Plan selectedPlan = getSelectedPlan();
        // Without a plan, an error is logged and shown, and no cart or payment is started.
        if (selectedPlan == null) {
            Logger2.INSTANCE.logError(new IllegalArgumentException("No plan is selected"));
            view.showError(R.string.server_error_message);
            return;
        }

        if (WizardHelper.getInstance().isMember()) {
            analytics.trackUpgradeClickAsync(getSelectedPlan());
        } else {
            analytics.trackBuyMembershipAsync(getSelectedPlan());
        }

        WizardMembershipPricing pricing;
        Cart cart = new Cart();
        // The cart amount is the payable price, and the sub-order amount is that value converted
        // through PriceUtils.toAmountUnit.
        cart.amount = getPayablePrice();
        cart.orders = new ArrayList<>();

        // getPricing can return the program-info pricing object itself, so the sub-order may share
        // that instance with wizardDetail.
        pricing = getPricing();
        cart.currencySymbol = pricing.currencySymbol;
        cart.countryId = selectedPlan.getCountryId();
        cart.countryName = selectedPlan.getCountryName();

        SubOrder subOrder = new SubOrder();
        subOrder.type = "wizard";
        subOrder.amount = PriceUtils.toAmountUnit(cart.amount);
        subOrder.policyName = (selectedPlan.getName());

        WizardMembershipSubOrder wizardSubOrder = new WizardMembershipSubOrder();
        wizardSubOrder.pricing = pricing;
        wizardSubOrder.membershipPlanName = subOrder.policyName;
        wizardSubOrder.theme = selectedPlan.getTheme();

        subOrder.setSubOrder(wizardSubOrder);
        cart.orders.add(subOrder);

        CreateOrUpdateCartRequest request = new CreateOrUpdateCartRequest();
        // The request reuses the cart's orders list, so it holds the same single wizard sub-order.
        request.subOrders = cart.orders;
        request.user = UserSession.getInstance().getUser();
        request.appPartnerInfo = AppUtils.buildAppPartnerInfo();

        view.startPayment(request, cart, selectedPlan.getName(), source);

        // The purchase-initiate event is sent after the view has been asked to start payment, with
        // the slashed and payable prices and the pricing currency.
        final OyoJSONObject eventData = new OyoJSONObject();
        eventData.put("actual_price", getSlashedPrice());
        eventData.put("discounted_price", getPayablePrice());
        eventData.put("currency_code", pricing.currency);
        ViewItemTracker.INSTANCE.track("wizard_purchase_initiate", eventData, true);
    }

    /**
     * Program-info pricing is returned as-is when present. Otherwise a new object is filled from
     * the subscription currency when there are subscription details, the selected plan's prices
     * and, if present, the discount labels.
     * showPromo is set in both cases, and wizardDetail must be loaded before this is called.
     */
    public WizardMembershipPricing getPricing() {
        WizardMembershipPricing pricing;

        WizardProgramInfo wizardProgramInfo = wizardDetail.getWizardProgramInfo();

        pricing = wizardProgramInfo.getPricing();
        if (pricing == null) {
            pricing = new WizardMembershipPricing();
            if (wizardDetail.getWizardSubscriptionDetails() != null) {
                pricing.currencySymbol = wizardDetail.getWizardSubscriptionDetails().currencySymbol;
                pricing.currency = wizardDetail.getWizardSubscriptionDetails().currency;
            }
            Plan plan = getSelectedPlan();
            if (plan != null) {
                pricing.percentage = plan.getPercentage();
                pricing.discountFlatValue = plan.getDiscountFlatValue();
                // Plan prices are formatted through PriceUtils.formatPrice before they are stored
                // in the pricing fields.
                pricing.finalPrice = PriceUtils.formatPrice(plan.getPrice());
                pricing.slashedPrice = PriceUtils.formatPrice(plan.getSlasherPrice());
            }
            if (wizardProgramInfo.getMessages() != null) {
                pricing.discountLabel = wizardProgramInfo.getMessages().discountLabel;
                pricing.currentMembershipDiscountLabel = wizardProgramInfo.getMessages().currentMembershipDiscountLabel;
            }
        }

        // showPromo changes only when coupon info exists, and then it is written even onto the
        // program-info pricing object, changing the object that wizardDetail holds.
        if (wizardProgramInfo.getWizardCouponCodeInfo() != null) {
            pricing.showPromo = wizardProgramInfo.getWizardCouponCodeInfo().showPromoCode();
        }

        return pricing;

    }

    public final void trackHotelClick(HotelListResponse response, Hotel hotel, int index, int hotelId, String hotelName) {
        // Dimension 41 gets a fixed label, and dimensions 89 and 108 from this map are copied
        // null-safely into the product data.
        GaDimensionMap dimensionMap = AnalyticsEvents.hotelListEvent(response, hotel, index, "Home");
        dimensionMap.putNonNullValue(41, "WRECOH");
        GaEventTracker.sendEventWithDimensions("Wizard page",
                "Hotel Click", "NA", dimensionMap);

        final ProductData productData = new ProductData();
        // Without a hotel object, the passed id and name are used, with "N/A" for a null name and
        // for the category.
        if (hotel != null) {
            productData.productId = String.valueOf(hotel.id);
            productData.productName = hotel.name;
            productData.category = hotel.category;
        } else {
            productData.productId = String.valueOf(hotelId);
            productData.productName = hotelName == null ? "N/A" : hotelName;
            productData.category = "N/A";
        }
        productData.position = index;
        productData.dimension89 = StringUtils4.nullSafe(dimensionMap.get(89));
        productData.dimension108 = StringUtils4.nullSafe(dimensionMap.get(108));

        final TransactionBuilder builder = new TransactionBuilder();
        builder.action = "click";

        final EcommerceAction eAction = new EcommerceAction("Ecommerce",
                "Product Click");

        GaEventHelper.buildMeasureTransactionParams("Wizard Page", productData,
                builder, dimensionMap, eAction);
    }

    public final void playTutorial() {
        // Needs a tutorial view and a loaded tutorial with a videoUrl. The flag is set before the
        // link is opened, so a repeat call does nothing.
        if (!isTutorialPlaying && tutorialView != null) {
            isTutorialPlaying = true;
            Uri uri = Uri.parse(wizardDetail.getWizardProgramInfo().getTutorial().videoUrl);
            tutorialView.onLinkClicked(uri);
            analytics.trackVideoWatched();
        }
    }

    public final void stopTutorial() {
        if (isTutorialPlaying && tutorialView != null) {
            // Stopping goes through the listener's onRetry, and the flag is cleared afterwards.
            tutorialView.onRetry();
            isTutorialPlaying = false;
        }
    }

    public void trackRecommendedHotels(HotelListResponse response) {
        if (response != null) {
            // response.hotels must not be null. An empty list sends nothing, while hotels with ids
            // 12 and 15 send the JSON array [12,15] under dimension 49.
            if (response.hotels.size() > 0) {
                JsonArray sj = new JsonArray();
                for (Hotel hotel : response.hotels) {
                    sj.add(hotel.id);
                }
                GaDimensionMap dimensionMap = new GaDimensionMap();
                dimensionMap.putNonNullValue(49, sj);

                GaEventTracker.sendEventWithDimensions("Wizard page",
                        "Recommended hotel viewed", "Custom Label", dimensionMap);
            }
        }
    }

    @Override
    public void onTutorialPlayClicked() {
        playTutorial();
    }

    @Override
    public void onAddToCartClicked() {
        // Like onBuyNowClicked, this tracks a refer click and opens the cart; only the final
        // tracking event differs.
        analytics.trackReferClickAsync(getSelectedPlan());
        view.openCart();
        analytics.trackKnowMoreClicked();
    }

    @Override
    public void onSoldOutHotels(int soldOutCount, List<String> hotelIds) {
        // The sold-out count is always tracked as a string, but the view is shown only when the id
        // list is non-empty.
        analytics.trackDealClicked(String.valueOf(soldOutCount));
        if (!AppUtils2.isNullOrEmptyCollection(hotelIds)) {
            view.showSoldOut(hotelIds);
        }
    }
}
