/*
 * Drives the booking button of a hotel details page. It listens on a shared event bus for booking
 * context, the user, guest details, a can-book flag and activity results, and turns each CTA click
 * into a flow chosen by its category string. Clicks are handled on a background thread through
 * BackgroundExecutor, and most navigator and dialog steps are posted back to the main thread. For
 * the "booking" category a review animation plays while an availability check runs, and the
 * booking is then created through a lazily built HotelApiInteractor, whose callbacks report back
 * here. The category stored on each click decides which later results this instance tracks and
 * shows, and stop removes the listeners the constructor registered.
 */
package com.lormevan.consumer.hotel_v2.manager;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingGuestsConfig;
import com.lormevan.consumer.api.model.CreateOrUpdateBookingRequest;
import com.lormevan.consumer.api.model.GuestConfig;
import com.lormevan.consumer.api.model.GuestObject;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelService;
import com.lormevan.consumer.api.model.Payments;
import com.lormevan.consumer.api.model.PaymentsHash;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.booking.model.BookingMeal;
import com.lormevan.consumer.booking.model.DiscountHash;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.foodMenu.model.ComboMealInfo;
import com.lormevan.consumer.foodMenu.model.MealComboPlanServiceModel;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.BcpTranistionAnimationData;
import com.lormevan.consumer.hotel_v2.model.BookingAssociatedData;
import com.lormevan.consumer.hotel_v2.model.BookingBtnCategory;
import com.lormevan.consumer.hotel_v2.model.BookingBtnCta;
import com.lormevan.consumer.hotel_v2.model.BookingRequirements;
import com.lormevan.consumer.hotel_v2.model.BookingUserInfo;
import com.lormevan.consumer.hotel_v2.model.HotelActivityResultModel;
import com.lormevan.consumer.hotel_v2.model.HotelAvailabilityResponse;
import com.lormevan.consumer.hotel_v2.model.HotelRefreshModel;
import com.lormevan.consumer.hotel_v2.model.HotelRequestBody;
import com.lormevan.consumer.hotel_v2.model.PayAtHotelLoggerData;
import com.lormevan.consumer.hotel_v2.model.PayAtHotelLoggerVm;
import com.lormevan.consumer.hotel_v2.model.PayNowBookingRequirements;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotel_v2.model.common.CTARequest;
import com.lormevan.consumer.hotel_v2.model.common.ShowRatePlanData;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.BottomSheetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelFromListingAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelPricingAnalyticsInfo;
import com.lormevan.consumer.managers.SavedFileData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.AuthCallback;
import unnamed.BackgroundExecutor;
import unnamed.BookingHoldingListener;
import unnamed.BooleanUtils;
import unnamed.CompletionListener;
import unnamed.ShowRatePlanListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeviceInfo;
import unnamed.DisposableObserver2;
import unnamed.HotelApiInteractor;
import unnamed.HotelEventBus;
import unnamed.HotelPageNavigator;
import unnamed.AppInitFilteredDataSource;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LifecycleObserverHolder;
import unnamed.ResourceUtils;
import unnamed.SoldOutCallback;
import unnamed.StringResources;
import unnamed.StringUtils4;
import kotlin.Unit;
import unnamed.UserSession;
import unnamed.WidgetPresenterView;

public class BookingBtnPresenter extends BasePresenter
        implements WidgetPresenterView, HotelApiInteractor.BookingListener, LifecycleObserverHolder,
        ShowRatePlanListener {

    /**
     * Built with the null marker overload, which simply delegates to the no-argument constructor;
     * it holds no state and only carries addBookingFields.
     */
    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the Companion's helper here (they read Companion as the nested class). */
    public static void addBookingFields(CTAData ctaData, String nonCategoryBookingField,
            String rcidBasedBookingField, String bundleBookingsField) {
        Companion.addBookingFields(ctaData, nonCategoryBookingField, rcidBasedBookingField, bundleBookingsField);
    }

    /**
     * Shared bus that the whole page uses; events are keyed by integers, and each key used here
     * must be observed and removed with the same listener instance.
     */
    public final HotelEventBus eventsManager;
    public final HotelPageNavigator navigator;

    /**
     * Created with the page name from getPageName; its widget environment provider is replaced
     * each time new booking data arrives, so later events carry the current listing context.
     */
    public AnalyticsTracker analyticsTracker;
    /**
     * Latest booking context received on key 7; null until the first event, and most flows that
     * read it do nothing while it is null.
     */
    public BookingAssociatedData bookingAssociatedData;
    public final int entryPoint;
    /**
     * Set through setLoading; while true, onCtaClicked drops clicks before any work is scheduled.
     */
    public boolean isUpdating;
    /**
     * Cleared on every new booking context and filled by onTransitionAnimationLoaded; while it is
     * still null, showBookingReviewAnimation falls back to the discount dialog even when the
     * animation flag is on.
     */
    public BcpTranistionAnimationData animationData;
    /**
     * Category of the last click on this button, set by trackBookingClick; null until the first
     * click, and startedBooking reads it to decide whether results belong to this button.
     */
    public String bookingCategory;
    /**
     * Delay in milliseconds that scheduleRetry waits before repeating the guest login prompt;
     * starts at 1000.
     */
    public int retryDelayMs;
    public User user;
    /**
     * Starts false, so with guest-details login enabled every booking attempt is blocked until key
     * 20 delivers a value; a null value from the bus unblocks, because only an explicit false
     * blocks.
     */
    public Boolean canBook;

    /**
     * Set by bindModel; handleLoginStep calls it only when it is non-null and the entry point is
     * not 2001.
     */
    public CompletionListener view;
    /**
     * Lets handleInvalidPhone skip its toast once for entry point 2001; it is never reset, so
     * later invalid-phone checks show the toast.
     */
    public boolean isFirstPhoneCheckDone;
    /**
     * True from onLoginInProgress until the login is closed or succeeds;
     * handlePaymentResultIfReady forwards results only while it is true.
     */
    public boolean isPaymentFlowActive;
    /**
     * Taken from the listing analytics info of each new booking context, and passed with booking
     * requests and to the success screen.
     */
    public String searchEventId;

    /**
     * The interactor is built on the first getApiManager call by BookingRequestManagerFactory, so
     * one presenter keeps one interactor and cancelling a tag only affects its own requests.
     */
    public final Lazy apiManagerLazy = LazyKt.lazy(
            BookingRequestManagerFactory.INSTANCE);

    public BookingBtnPresenter(HotelEventBus eventsManager, HotelPageNavigator navigator,
            int entryPoint) {
        // Field initializers, including the listener objects, run right after super(), so every
        // listener is non-null when the constructor hands it to the bus.
        super();
        this.eventsManager = eventsManager;
        this.navigator = navigator;
        this.analyticsTracker = new AnalyticsTracker(getPageName());
        this.retryDelayMs = 1000;
        this.canBook = false;
        this.entryPoint = entryPoint;

        // Lets the navigator drive this presenter as a lifecycle observer, which is how the
        // ON_DESTROY annotation on stop can take effect.
        navigator.registerObserver(this);
        eventsManager.observe(9, userListener);
        eventsManager.observe(10, guestListener);
        eventsManager.observe(7, bookingDataListener);
        eventsManager.observe(8, activityResultListener);
        // Only the activity-for-result entry point re-triggers the CTA after login
        if (entryPoint == 2001) {
            eventsManager.observe(12, ctaListener);
        }
        eventsManager.observe(20, canBookListener);
    }

    @Override
    public void bindModel(CompletionListener listener) {
        this.view = listener;
    }

    public String getPageName() {
        return "Hotel Details Page";
    }

    /**
     * Each new context first cancels any pending "create_booking" request and dismisses open
     * dialogs, so a booking started for the previous context is dropped before the fields are
     * replaced.
     */
    public final DisposableObserver2<BookingAssociatedData> bookingDataListener =
            new DisposableObserver2<BookingAssociatedData>() {
                @Override
                public void onChanged(BookingAssociatedData data) {
                    if (data != null) {
                        getApiManager().cancelRequestWithTag("create_booking");
                        navigator.dismissAllDialogsAsync();
                        bookingAssociatedData = data;
                        analyticsTracker.setWidgetEnvironmentInfoProvider(
                                data.getWidgetEnvironmentInfoProvider());
                        HotelFromListingAnalyticsInfo widgetEnvironmentInfoProvider =
                                data.getWidgetEnvironmentInfoProvider()
                                .getHotelFromListingAnalyticsInfo();
                        searchEventId = widgetEnvironmentInfoProvider == null ? null
                                : widgetEnvironmentInfoProvider
                                .getSearchEventId();
                        // Cleared before the new animation is requested, so a slow reply for the
                        // old context cannot be mixed with the new one until
                        // onTransitionAnimationLoaded fills it again.
                        animationData = null;
                        BaseModel body = data.getHotelBodyRequest();
                        if (body != null) {
                            getApiManager().fetchTransitionAnimation(body.toJson(),
                                    BookingBtnPresenter.this);
                        }
                    }
                }
            };

    /**
     * Replays the CTA stored in the booking context; a null or false value and a missing context
     * or CTA are ignored.
     */
    public final DisposableObserver2<Boolean> ctaListener = new DisposableObserver2<Boolean>() {
        @Override
        public void onChanged(Boolean shouldReplay) {
            if (shouldReplay != null && shouldReplay) {
                BookingAssociatedData data = bookingAssociatedData;
                if (data != null) {
                    BookingBtnCta cta = data.getCta();
                    if (cta != null) {
                        handleCta(cta);
                    }
                }
            }
        }
    };

    /**
     * Stores the latest user for the "login" category; handleLoginStep starts a login with it only
     * when it is validated.
     */
    public final DisposableObserver2<User> userListener = new DisposableObserver2<User>() {
        @Override
        public void onChanged(User data) {
            user = data;
        }
    };

    public final DisposableObserver2<Boolean> canBookListener =
            new DisposableObserver2<Boolean>() {
                @Override
                public void onChanged(Boolean data) {
                    canBook = data;
                }
            };

    /**
     * Copies the guest form into the hotel update info, where handleLoginStep reads the phone and
     * submitPrepayBooking reads the name and email; events that arrive before a booking context,
     * or without update info, are dropped.
     */
    public final DisposableObserver2<GuestObject> guestListener =
            new DisposableObserver2<GuestObject>() {
                @Override
                public void onChanged(GuestObject data) {
                    if (data != null && bookingAssociatedData != null) {
                        BookingAssociatedData object = bookingAssociatedData;
                        if (object != null && object.getHotelUpdateInfo() != null) {
                            object.getHotelUpdateInfo()
                                    .setBookingUserInfo(new BookingUserInfo(
                                            data.countryCode, data.name, data.phone,
                                            data.email,
                                            data.shouldCreateGuest));
                        }
                    }
                }
            };

    /**
     * Routing runs on a background thread; each branch of routeActivityResult posts its UI steps
     * back to the main thread itself.
     */
    public final DisposableObserver2<HotelActivityResultModel> activityResultListener =
            new DisposableObserver2<HotelActivityResultModel>() {
                @Override
                public void onChanged(HotelActivityResultModel model) {
                    if (model != null) {
                        BackgroundExecutor.getInstance().executeInBackground(
                                () -> dispatchActivityResult(BookingBtnPresenter.this, model));
                    }
                }
            };

    /**
     * The caller owns the observer and must pass the same instance with attach false to detach it
     * from key 27.
     */
    @Override
    public void observePaymentMode(boolean attach,
            DisposableObserver2<PaymentOptionItemConfig> payModeUpdateObserver) {
        if (attach) {
            eventsManager.observe(27, payModeUpdateObserver);
        } else {
            eventsManager.removeObserver(27, payModeUpdateObserver);
        }
    }

    /**
     * The cast holds because the lazy initializer only ever builds a HotelApiInteractor.
     */
    public final HotelApiInteractor getApiManager() {
        return (HotelApiInteractor) apiManagerLazy.getValue();
    }

    /**
     * Removes all six listeners, including key 12 even when the constructor did not register it;
     * called from stop and from a successful login, after which this presenter hears no bus
     * events.
     */
    public final void unregisterEventListeners() {
        eventsManager.removeObserver(7, bookingDataListener);
        eventsManager.removeObserver(8, activityResultListener);
        eventsManager.removeObserver(9, userListener);
        eventsManager.removeObserver(10, guestListener);
        eventsManager.removeObserver(12, ctaListener);
        eventsManager.removeObserver(20, canBookListener);
    }

    @Override
    public void hideContent() {
        // Sends 0 on key 17 for whoever renders the page to hide this widget.
        eventsManager.dispatch(17, 0);
    }

    @Override
    public void setLoading(boolean loading) {
        // Only updates the flag; nothing here shows or hides a loader.
        isUpdating = loading;
    }

    @Override
    public void renderWidget(OyoWidgetConfig widget) {
        // A null widget is reported with a null id passed through BooleanUtils.orZero and a null
        // type, so a view is tracked even without a config.
        analyticsTracker.trackWidgetView(
                BooleanUtils.orZero(widget == null ? null : Integer.valueOf(widget.getId())),
                "Booking Button Widget", widget != null ? widget.getType() : null);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stop() {
        // The base presenter is stopped before the navigator and bus links are cut.
        super.stop();
        navigator.unregisterObserver(this);
        unregisterEventListeners();
    }

    @Override
    public void onAvailabilityLoaded(HotelAvailabilityResponse response) {
        // Only the not-available case acts: it cancels any pending booking request and, on the
        // main thread, closes dialogs, clears the key 18 loader and schedules the sold-out dialog.
        // When the hotel is available nothing happens here; the booking starts from the review
        // dialog's onContinue.
        if (!BooleanUtils.isTrue(response.isHotelAvailable())) {
            getApiManager().cancelRequestWithTag("create_booking");
            BackgroundExecutor.getInstance()
                    .executeOnMainThread(() -> onAvailabilityUnavailable(BookingBtnPresenter.this));
        }
    }

    @Override
    public void onTransitionAnimationLoaded(BcpTranistionAnimationData animationData) {
        this.animationData = animationData;
    }

    @Override
    public void onBookingLoaded(Booking booking) {
        analyticsTracker.trackBookingResult("Booking Success",
                getCategoryLabel(bookingCategory), null, booking.id);
        analyticsTracker.trackBookingSuccessDetails(booking.invoiceNumber, booking.payableAmount,
                hasOptedMeal(booking), hasMealComboPlan(booking),
                booking.getHotelName());
        analyticsTracker.trackPurchase(booking.invoiceNumber, booking.payableAmount,
                booking.getHotelName());
        analyticsTracker.trackContestBooking(booking.id, booking.payableAmount,
                booking.getContestId(), booking.getFormattedCheckInTime(),
                booking.getHotelCountryId());
        analyticsTracker.trackRevenue(booking.payableAmount, booking.invoiceNumber);
        AppInitFilteredDataSource.INSTANCE.startVersionFetch();
        BackgroundExecutor.getInstance().executeOnMainThread(
                () -> showBookingSuccess(BookingBtnPresenter.this, booking));
    }

    /**
     * True only when the available services, their combo plan model and its combo meal info are
     * all present; a missing link at any level gives false.
     */
    public final boolean hasMealComboPlan(Booking booking) {
        HotelService hotelService = booking.getAvailableServices();
        ComboMealInfo comboMealInfo = null;
        if (hotelService != null) {
            MealComboPlanServiceModel comboPlanServiceModel =
                    hotelService.getMealComboPlanServiceModel();
            if (comboPlanServiceModel != null) {
                comboMealInfo = comboPlanServiceModel.getComboMealInfo();
            }
        }
        return comboMealInfo != null;
    }

    /**
     * True only when opted services exist and carry opted meal info.
     */
    public final boolean hasOptedMeal(Booking booking) {
        HotelService optedService = booking.getOptedServices();
        return (optedService == null ? null : optedService.getOptedMealInfo()) != null;
    }

    /**
     * Needs a category too. A booking result that arrives before any CTA click is never tracked or
     * shown. Nor is one after continue_to_book, which handed the booking to the checkout sheet: the
     * sheet's button, which started the payment, hears the same result and shows it.
     */
    public final boolean isBookingReady(Booking booking) {
        return booking != null && startedBooking();
    }

    /** Whether this button's CTA started the booking whose result every button on the page hears. */
    private boolean startedBooking() {
        return bookingCategory != null && !"continue_to_book".equals(bookingCategory);
    }

    /**
     * The category is stored before tracking. handleCtaResult calls this after
     * dispatchCtaCategory, so while a click is being dispatched bookingCategory still holds the
     * previous click's value; later async results see the new one. "continue_to_book" and
     * "select_plan" get their own click events, and any other category logs booking initiated with
     * its label, for example "booking" as "postpaid".
     */
    public final void trackBookingClick(String category, String venture) {
        this.bookingCategory = category;

        String screenName =
                getCategoryLabel(category);
        if (Intrinsics.areEqual(category, "continue_to_book")) {
            analyticsTracker.trackCtaClick("Checkout Clicked",
                    getPaymentTypeLabel(), venture);
        } else if (Intrinsics.areEqual(category, "select_plan")) {
            analyticsTracker.trackCtaClick("Select Rooms Clicked", null, venture);
        } else {
            analyticsTracker.trackBookingInitiated();
            analyticsTracker.trackCtaClick("Booking Initiated", screenName, venture);
        }
    }

    /**
     * Does nothing until a click has set a category; a null booking is reported with a null id.
     */
    public final void trackBookingFailed(final Booking booking, String source) {
        if (bookingCategory != null) {
            analyticsTracker.trackBookingResult(
                    "Booking Failed",
                    getCategoryLabel(bookingCategory),
                    source,
                    booking == null ? null : Integer.valueOf(booking.id));
        }
    }

    /**
     * Its only caller is onAvailabilityRefreshed, after the sold-out dialog is dismissed.
     */
    public final void flushAnalytics() {
        analyticsTracker.trackSoldOut();
    }

    @Override
    public void refreshCouponSelection() {
        eventsManager.dispatch(26, Unit.INSTANCE);
    }

    @Override
    public void showError(String message) {
        if (message != null) {
            navigator.openWebview(message);
        }
    }

    @Override
    public void onCtaClicked(int type, CTAData ctaData, String category, String source) {
        if (isUpdating) {
            return;
        }
        BackgroundExecutor.getInstance().executeInBackground(
                () -> handleCtaResult(category, BookingBtnPresenter.this,
                        ctaData, source));
    }

    /** A plan picked on the rate plans sheet books through the CTA flow, as the button's own CTA does. */
    @Override
    public void onBookingSelected(int position, CTAData ctaData, String title, String ratePlanId) {
        // The rate plan title is passed as the category and the rate plan id as the click source,
        // so the title must be one of the category strings the CTA flow knows.
        onCtaClicked(position, ctaData, title, ratePlanId);
    }

    @Override
    public void onServerError(ServerErrorModel model, int requestTag) {
        // Tag 1004 also clears the key 18 loader and asks for a page refresh before the message is
        // shown; tags 1007 and 1008 fail silently; any other tag shows the message. The model must
        // be non-null on every branch that reads its message.
        switch (requestTag) {
            case 1004:
                eventsManager.dispatch(18, Boolean.FALSE);
                eventsManager.dispatch(5, new HotelRefreshModel(false, false));
                showError2(model.message);
                break;
            case 1007:
            case 1008:
                break;
            default:
                showError2(model.message);
                break;
        }
    }

    /**
     * Builds up to three entries in a fixed order, money discount, cash deduction and owner
     * deduction, each only when its amount is above zero; null payments give an empty list. For
     * example a money discount of 50, cash of 0 and an owner deduction of 20 give two entries. A
     * missing wallet info passes a null title to the formatter.
     */
    public final List<PaymentsHash> buildPaymentHashes(Payments payments) {
        List<PaymentsHash> paymentsHashList = new ArrayList<>();
        SavedFileData infoPrefs = DeviceInfo.getSavedFileData();

        String oyoMoneyTitle = navigator.getWalletTitle(
                infoPrefs.getOyoMoneyInfo() == null ? null : infoPrefs.getOyoMoneyInfo()
                        .getWalletName());
        String oyoCashTitle = infoPrefs.getOyoCashInfo() == null ? null : infoPrefs.getOyoCashInfo()
                .getWalletName();

        PaymentsHash paymentsHash;
        if (payments != null && payments.oyoMoneyDiscount > 0) {
            paymentsHash = new PaymentsHash();
            paymentsHash.name = ResourceUtils.getFormattedString(R.string.via_oyo_money, oyoMoneyTitle);
            paymentsHash.amount = payments.oyoMoneyDiscount;
            paymentsHash.displayAmount = payments.displayOyoMoney;
            paymentsHashList.add(paymentsHash);
        }
        if (payments != null && payments.deductFromOyoCash > 0) {
            paymentsHash = new PaymentsHash();
            paymentsHash.name = ResourceUtils.getFormattedString(R.string.via_oyo_cash, oyoCashTitle);
            paymentsHash.amount = payments.deductFromOyoCash;
            paymentsHash.displayAmount = payments.displayOyoCash;
            paymentsHashList.add(paymentsHash);
        }
        if (payments != null && payments.ownerMoneyDeduction > 0) {
            paymentsHash = new PaymentsHash();
            paymentsHash.name = ResourceUtils.getFormattedString(R.string.via_owner_money, oyoMoneyTitle);
            paymentsHash.amount = payments.ownerMoneyDeduction;
            paymentsHash.displayAmount = payments.displayOwnerDeduct;
            paymentsHashList.add(paymentsHash);
        }
        return paymentsHashList;
    }

    /**
     * The coupon entry comes first and needs a discount above zero; its subtitle line is added
     * only when a coupon code is present. The extra entry needs a non-null amount above zero. For
     * a discount of 0 and an extra of 100 the list holds just the extra entry.
     */
    public final List<DiscountHash> buildDiscountHashes(Booking booking, Double oyoExtraDiscount,
            String displayOyoExtra) {
        List<DiscountHash> discountHash = new ArrayList<>();

        DiscountHash paymentsHash;
        if (booking.discount > 0) {
            paymentsHash = new DiscountHash();
            paymentsHash.setType("coupon");
            paymentsHash.setTitle(ResourceUtils.getString(R.string.discount));
            paymentsHash.setAmount(booking.discount);
            paymentsHash.setDisplayAmount(booking.displayCouponDiscount);
            if (!TextUtils.isEmpty(booking.couponCode)) {
                ArrayList<String> subTitle = new ArrayList<>();
                subTitle.add(ResourceUtils.getFormattedString(R.string.coupon, booking.couponCode));

                paymentsHash.setSubtitle(subTitle);
            }
            discountHash.add(paymentsHash);
        }

        if (oyoExtraDiscount != null
                && oyoExtraDiscount.doubleValue() > 0) {
            paymentsHash = new DiscountHash();
            paymentsHash.setType("oyo_money");
            paymentsHash.setAmount(oyoExtraDiscount);
            paymentsHash.setDisplayAmount(displayOyoExtra);
            paymentsHash.setTitle(ResourceUtils.getString(R.string.oyo_xtra));
            discountHash.add(paymentsHash);
        }
        return discountHash;
    }

    @Override
    public void onPayNowRequirementsLoaded(
            final PayNowBookingRequirements prepayPaylaterData) {
        submitPrepayBooking(prepayPaylaterData);
    }

    public final void submitPrepayBooking(final PayNowBookingRequirements prepayBookingDetails) {
        // Validation must come first: it proves the booking data, booking, booking context and
        // hotel are all non-null, which the unchecked reads below depend on.
        if (!isPrepayRequirementsValid(prepayBookingDetails)) {
            showError2(ResourceUtils.getString(R.string.server_error_message));
            return;
        }
        final BookingRequirements bookingData = prepayBookingDetails.getBookingData();
        final Booking booking = prepayBookingDetails.getBookingData().getBooking();
        booking.hotel = bookingAssociatedData.getHotel();
        booking.hotelImage = booking.hotel.bestImage;
        booking.setServiceList(buildMealHashes(booking));

        // Prefers the name entered in the guest form and falls back to the signed-in session's
        // full name.
        booking.guestName = BooleanUtils.orDefault(
                bookingAssociatedData != null && bookingAssociatedData.getHotelUpdateInfo() != null
                        && bookingAssociatedData.getHotelUpdateInfo().getBookingUserInfo() != null
                        ? bookingAssociatedData.getHotelUpdateInfo().getBookingUserInfo().getName()
                        : null, UserSession.getInstance().getFullName());

        String guestEmail = bookingAssociatedData != null
                && bookingAssociatedData.getHotelUpdateInfo() != null
                && bookingAssociatedData.getHotelUpdateInfo().getBookingUserInfo() != null
                ? bookingAssociatedData.getHotelUpdateInfo().getBookingUserInfo().getEmail()
                : null;
        // A missing guest email is sent as an empty string rather than null.
        booking.guestEmail = guestEmail == null ? "" : guestEmail;

        Payments payments = prepayBookingDetails.getBookingData().getPayments();
        // Null payments count as no extra discount. For example an amount of 1200, a discount of
        // 200 and an extra of 100 give a final amount of 900.
        double oyoExtraDiscount = payments != null ? payments.oyoXtraDiscount : 0;
        booking.finalAmount =
                booking.amount - booking.discount - oyoExtraDiscount;
        booking.setDiscountHashList(buildDiscountHashes(booking,
                payments == null ? null : Double.valueOf(payments.oyoXtraDiscount),
                payments != null ? payments.displayOyoExtra : null));
        booking.paymentHashList = buildPaymentHashes(payments);

        // Validation already required a non-empty guest list, so each room's adults and children
        // are copied into a config of the same size.
        ArrayList<GuestConfig> guestConfigs = new ArrayList<>();
        if (booking.guestsConfigs != null) {
            for (BookingGuestsConfig config : booking.guestsConfigs) {
                guestConfigs.add(new GuestConfig(config.adults, config.children));
            }
        }
        final RoomsConfig roomsConfig = RoomsConfig.get(guestConfigs);

        final CreateOrUpdateBookingRequest createOrUpdateBookingRequest =
                new CreateOrUpdateBookingRequest();
        createOrUpdateBookingRequest.payments = prepayBookingDetails.getBookingData().getPayments();
        createOrUpdateBookingRequest.booking = booking;
        createOrUpdateBookingRequest.appPartnerInfo = AppUtils.buildAppPartnerInfo();
        createOrUpdateBookingRequest.roomUpgradeRefuse = false;
        createOrUpdateBookingRequest.searchEventId = searchEventId;
        createOrUpdateBookingRequest.bookingPaymentData =
                prepayBookingDetails.getBookingPaymentData();
        createOrUpdateBookingRequest.prepayBookingDetails = prepayBookingDetails;
        createOrUpdateBookingRequest.payNowBookingRequirements = bookingData;
        createOrUpdateBookingRequest.userInfo =
                bookingAssociatedData.getHotelUpdateInfo().getBookingUserInfo();
        createOrUpdateBookingRequest.prepayBookingDetails = prepayBookingDetails;

        // The logger data is built on the calling thread from the current context, and the request
        // is then opened on the main thread.
        final PayAtHotelLoggerData vm = buildPayAtHotelLoggerData();
        BackgroundExecutor.getInstance().executeOnMainThread(
                () -> submitBookingRequest(BookingBtnPresenter.this, booking,
                        createOrUpdateBookingRequest, roomsConfig, prepayBookingDetails,
                        vm));
    }

    /**
     * The booking must have a non-zero amount and hotel id, check-in and check-out strings, at
     * least one guest config, at least one pricing entry and an id of 0; the hotel must have a
     * country name and currency code. Any missing link gives false, and the argument itself must
     * be non-null.
     */
    public final boolean isPrepayRequirementsValid(PayNowBookingRequirements prepayBookingDetails) {
        boolean isBookingValid = false;
        BookingRequirements bookingData = prepayBookingDetails.getBookingData();
        if (bookingData != null) {
            Booking booking = bookingData.getBooking();
            if (booking != null) {
                isBookingValid = booking.amount != 0;
                isBookingValid = isBookingValid && !StringUtils4.isEmpty(booking.checkin);
                isBookingValid = isBookingValid && !StringUtils4.isEmpty(booking.checkout);
                isBookingValid = isBookingValid && booking.guestsConfigs != null
                        && !booking.guestsConfigs.isEmpty();
                isBookingValid = isBookingValid && booking.hotelId != 0;
                isBookingValid = isBookingValid && booking.pricingInfoList != null
                        && !booking.pricingInfoList.isEmpty();
                isBookingValid = isBookingValid && booking.id == 0;
            }
        }
        boolean isHotelValid = false;
        if (bookingAssociatedData != null) {
            Hotel hotel = bookingAssociatedData.getHotel();
            if (hotel != null) {
                isHotelValid = !StringUtils4.isEmpty(
                        hotel.getCountryName());
                isHotelValid = isHotelValid && !StringUtils4.isEmpty(hotel.currencyCode);
            }
        }
        return isBookingValid && isHotelValid;
    }

    /**
     * Returns null, not an empty list, when there is no services request or it has no meals; null
     * meals are skipped, and each entry is named by the meal's category code.
     */
    public final List<PaymentsHash> buildMealHashes(Booking booking) {
        List<PaymentsHash> paymentsHashes = new ArrayList<>();
        if (booking.getServicesRequest() == null
                || AppUtils2.isNullOrEmptyCollection(
                booking.getServicesRequest().getMeals())) {
            return null;
        }
        for (BookingMeal meal : booking.getServicesRequest().getMeals()) {
            if (meal == null) {
                continue;
            }
            PaymentsHash paymentsHash = new PaymentsHash();
            paymentsHash.amount = meal.getAmount();
            paymentsHash.displayAmount = meal.displayAmount;
            paymentsHash.name = meal.getCategoryCode();
            paymentsHashes.add(paymentsHash);
        }
        return paymentsHashes;
    }

    /**
     * Pricing fields come from the first "hotel_pricing" widget info, which is cast to
     * HotelPricingAnalyticsInfo, and source fields come from the listing info; each group keeps
     * the value object's defaults when its info is missing. Reasons to stay and urgency text are
     * never set here, so they pass through as PayAtHotelLoggerVm starts them.
     */
    public final PayAtHotelLoggerData buildPayAtHotelLoggerData() {
        PayAtHotelLoggerVm vm = new PayAtHotelLoggerVm();
        HotelFromListingAnalyticsInfo tracker =
                bookingAssociatedData != null
                        && bookingAssociatedData.getWidgetEnvironmentInfoProvider()
                        != null
                        ? bookingAssociatedData.getWidgetEnvironmentInfoProvider()
                        .getHotelFromListingAnalyticsInfo()
                        : null;
        List<HotelWidgetAnalyticsInfo> infoList =
                bookingAssociatedData != null
                        && bookingAssociatedData.getWidgetEnvironmentInfoProvider()
                        != null
                        ? bookingAssociatedData.getWidgetEnvironmentInfoProvider()
                        .getWidgetAnalyticsInfo(StringResources.listOf("hotel_pricing"))
                        : null;
        HotelWidgetAnalyticsInfo analyticsInfo =
                AppUtils2.isValidIndex(infoList, 0) ? infoList.get(0) : null;
        if (analyticsInfo != null) {
            HotelPricingAnalyticsInfo pricingTracker = (HotelPricingAnalyticsInfo) analyticsInfo;
            vm.setActualPrice(pricingTracker.getActualPrice());
            vm.setFinalPrice(pricingTracker.getFinalPrice());
            vm.setDiscount(pricingTracker.getDiscount());
            vm.setMysteryOffer(
                    BooleanUtils.isTrue(pricingTracker.isMysteryOffer()));
        }
        if (tracker != null) {
            vm.setBookingSource(tracker.getBookingSource());
            vm.setPAHSelected(tracker.isPAHSelected());
            vm.setPriceFilterSelected(tracker.isPriceFilterSelected());
            vm.setListingGaDimension(tracker.getListingGaDimension());
            vm.setSearchText(tracker.getSearchText());
            vm.setSelectedLocation(tracker.getSelectedLocation());
        }
        return new PayAtHotelLoggerData(vm.isPAHSelected(), vm.isPriceFilterSelected(),
                vm.getSelectedLocation(), vm.getSearchText(), vm.getListingGaDimension(),
                vm.getBookingSource(), vm.getReasonsToStay(), vm.getUrgencyText(),
                vm.getFinalPrice(), vm.getActualPrice(), vm.getDiscount(), vm.isMysteryOffer());
    }

    /**
     * Both codes must be present and a login must be in progress; otherwise the result is dropped.
     */
    public final void handlePaymentResultIfReady(HotelActivityResultModel paymentResult) {
        if (paymentResult.getRequestCode() != null && paymentResult.getResultCode() != null
                && isPaymentFlowActive) {
            BackgroundExecutor.getInstance().executeOnMainThread(
                    () -> handlePaymentResult(BookingBtnPresenter.this, paymentResult));
        }
    }

    /**
     * Uses the fixed type 1001 and passes the CTA's click type as the source; a CTA without data
     * is ignored.
     */
    public final void handleCta(BookingBtnCta cta) {
        if (cta != null) {
            CTAData ctaData = cta.getCtaData();
            if (ctaData != null) {
                onCtaClicked(1001, ctaData,
                        cta.getCategory(), cta.getClickType());
            }
        }
    }

    /**
     * Safe to call from any thread, because both the dialog dismissal and the message are posted
     * to the main thread.
     */
    public final void showError2(final String message) {
        BackgroundExecutor.getInstance().executeOnMainThread(
                () -> showErrorMessageAndHideLoader(BookingBtnPresenter.this,
                        message));
    }

    /**
     * Missing codes count as 0. A result code of -1 either closes the screen or tracks success,
     * depending on the finish flag; any other non-zero code is handled as a failure only if this
     * button started the booking. With code 0, only a positive error code triggers a page refresh.
     * For example, a null result code with error code 3 gives code 0 and a refresh.
     */
    public final void dispatchActivityResultCode(HotelActivityResultModel activityResult) {
        Integer resultCode = activityResult.getResultCode();
        int code = resultCode == null ? 0 : resultCode;
        Integer errorCode = activityResult.getErrorCode();
        int error = errorCode == null ? 0 : errorCode;
        Booking booking = activityResult.getBooking();
        String paymentMethod = activityResult.getPaymentMethod();
        String errorMessage = activityResult.getErrorMessage();
        Boolean finishActivity = activityResult.getFinishActivity();
        boolean shouldFinish = finishActivity != null && finishActivity;
        if (code == -1) {
            if (shouldFinish) {
                BackgroundExecutor.getInstance().executeOnMainThread(
                        () -> closeBookingScreen(BookingBtnPresenter.this));
            } else {
                trackBookingSuccessAndNavigate(booking, paymentMethod, errorMessage);
            }
        } else if (code != 0) {
            if (startedBooking()) {
                trackBookingFailed(booking, paymentMethod);
                showPaymentError(error, errorMessage);
            }
        } else if (error > 0) {
            BackgroundExecutor.getInstance().executeOnMainThread(
                    () -> refreshHotelOnError(BookingBtnPresenter.this));
        }
    }

    /**
     * The error code is not used; an empty or null message falls back to the generic server error.
     */
    public final void showPaymentError(final int errorCode, final String message) {
        BackgroundExecutor.getInstance().executeOnMainThread(
                () -> {
                    if (TextUtils.isEmpty(message)) {
                        showServerErrorAndHide(BookingBtnPresenter.this);
                    } else {
                        showErrorMessageAndHideLoader(BookingBtnPresenter.this, message);
                    }
                });
    }

    public final void trackBookingSuccessAndNavigate(Booking booking, String paymentMethod,
            String errorMessage) {
        // The same booking result reaches every button on the page, so only the button whose CTA
        // started it tracks revenue and opens the confirmation.
        if (isBookingReady(booking)) {
            analyticsTracker.trackBookingResult("Booking Success",
                    getCategoryLabel(bookingCategory),
                    paymentMethod, booking.id);
            analyticsTracker.trackRevenue(booking.payableAmount, booking.invoiceNumber);
            BackgroundExecutor.getInstance().executeOnMainThread(
                    () -> openBookingConfirmation(BookingBtnPresenter.this, booking));
        }
    }

    /**
     * handleLoginStep has already dispatched the same two events at once, so they are sent again
     * after retryDelayMs.
     */
    public final void scheduleRetry() {
        BackgroundExecutor.getInstance().executeOnMainThreadDelayed(
                () -> showGuestLoginPrompt(BookingBtnPresenter.this),
                retryDelayMs);
    }

    /**
     * The sold-out dialog opens 500 ms after the unavailable result is handled.
     */
    public final void scheduleRefresh() {
        BackgroundExecutor.getInstance().executeOnMainThreadDelayed(
                () -> refreshAfterTimeout(BookingBtnPresenter.this),
                500L);
    }

    /**
     * Posts the invalid-phone handling to the main thread; for entry point 2001 the first call
     * only marks the check as done.
     */
    public final void showGuestLoginFlow() {
        BackgroundExecutor.getInstance().executeOnMainThread(
                () -> handleInvalidPhone(BookingBtnPresenter.this));
    }

    /**
     * Used when a click arrives without a category.
     */
    private void showServerError() {
        navigator.showMessage(ResourceUtils.getString(R.string.server_error_message));
    }

    /**
     * "prepay" and "pay_now" share the label "prepaid", several categories are reported under
     * their own name, and null or any unlisted category gives null.
     */
    public final String getCategoryLabel(@BookingBtnCategory String category) {
        if (category != null) {
            switch (category) {
                case "partial_prepay":
                    return "Partially paid";
                case "corporate":
                    return "submit for corporate approval";
                case "prepay":
                case "pay_now":
                    return "prepaid";
                case "continue_to_book":
                    return "Continue To Book";
                case "pay_later":
                    return "pay later";
                case "booking":
                    return "postpaid";
                case "select_plan":
                    return "select_plan";
                case "partial_prepay_booking":
                    return "partial_prepay_booking";
                case "deeplink":
                    return "deeplink";
                case "prepay_booking":
                    return "prepay_booking";
                default:
                    return null;
            }
        }
        return null;
    }

    /**
     * The entryPoint argument, not the field, picks the fallback branch. With guest-details login
     * enabled, an explicit false can-book flag blocks and notifies; otherwise guest details, when
     * present, become a validated user for the login. Without that flag, a validated user logs in
     * directly, and anyone else gets the invalid-phone flow plus either the login prompt with a
     * retry or a completion callback.
     */
    public final void handleLoginStep(User user, int entryPoint) {
        if (AbConfigManager.getInstance().isGuestDetailsLoginEnabled()) {
            if (canBook != null && !canBook) {
                eventsManager.dispatch(6, 203);
                BackgroundExecutor.getInstance().executeOnMainThread(
                        () -> notifyLoginRequired(BookingBtnPresenter.this));
                return;
            }
            if (bookingAssociatedData != null
                    && bookingAssociatedData.getHotelUpdateInfo() != null
                    && bookingAssociatedData.getHotelUpdateInfo().getBookingUserInfo() != null) {
                BookingUserInfo bookingUserInfo = bookingAssociatedData.getHotelUpdateInfo()
                        .getBookingUserInfo();
                User newUser = new User();
                newUser.countryCode = bookingUserInfo.getCountryCode();
                newUser.phone = bookingUserInfo.getPhoneNo();
                newUser.isValidated = true;
                BackgroundExecutor.getInstance().executeOnMainThread(
                        () -> validateNewGuest(BookingBtnPresenter.this, newUser));
            }
        } else if (user != null && user.isValidated) {
            BackgroundExecutor.getInstance().executeOnMainThread(
                    () -> validateUser(BookingBtnPresenter.this, user));
        } else {
            showGuestLoginFlow();
            if (entryPoint == 2001) {
                eventsManager.dispatch(6, 172);
                eventsManager.dispatch(13, Boolean.TRUE);
                scheduleRetry();
            } else if (view != null) {
                view.onComplete();
            }
        }
    }

    /**
     * Shared by both login starts; the in-progress flag it keeps gates handlePaymentResultIfReady.
     * A successful login refreshes the page and then detaches all bus listeners.
     */
    public final AuthCallback loginCallback = new AuthCallback() {
        @Override
        public void onLoginInProgress() {
            isPaymentFlowActive = true;
        }

        @Override
        public void onLoginClosed() {
            isPaymentFlowActive = false;
        }

        @Override
        public void onLoginSuccess(User user) {
            isPaymentFlowActive = false;
            eventsManager.dispatch(5, new HotelRefreshModel(true, false));
            unregisterEventListeners();
        }
    };

    /**
     * Falls back to "Partial Prepaid" when there is no bottom sheet info or it has no prepaid
     * discount.
     */
    public final String getPaymentTypeLabel() {
        boolean isPrepaidDiscount = false;
        if (bookingAssociatedData != null
                && bookingAssociatedData.getWidgetEnvironmentInfoProvider() != null) {
            BottomSheetAnalyticsInfo info = bookingAssociatedData
                    .getWidgetEnvironmentInfoProvider()
                    .getBottomSheetAnalyticsInfo();
            isPrepaidDiscount = info != null && info.isPrepaidDiscount();
        }
        return isPrepaidDiscount ? "Prepaid Discount"
                : "Partial Prepaid";
    }

    public final void dispatchCtaCategory(CTAData ctaData,
            @BookingBtnCategory String category) {
        // The category must be non-null, since a switch on a null string throws; handleCtaResult
        // checks this first.
        switch (category) {
            case "soldout":
                return;
            case "continue_to_book":
                eventsManager.dispatch(22, Boolean.TRUE);
                return;
            case "login":
                handleLoginStep(user, entryPoint);
                return;
        }
        // The CTA's request body is copied into the hotel update info before routing, because the
        // booking and pay-now requests later serialize that object; without update info the click
        // does nothing further.
        if (bookingAssociatedData != null
                && bookingAssociatedData.getHotelUpdateInfo() != null) {
            bookingAssociatedData.getHotelUpdateInfo()
                    .setBody(ctaData != null && ctaData.getRequest() != null
                            && ctaData.getRequest().getBody()
                            != null ? ctaData.getRequest()
                            .getBody()
                            .getBody() : null);
            handleCtaForCategory(ctaData, category);
        }
    }

    /**
     * Runs on a background thread; the category is dispatched before it is tracked and stored, so
     * bookingCategory changes only after routing.
     */
    private static void handleCtaResult(String category, BookingBtnPresenter presenter,
            CTAData ctaData, String clickType) {
        if (category == null) {
            BackgroundExecutor.getInstance().executeOnMainThread(() -> presenter.showServerError());
            return;
        }
        presenter.dispatchCtaCategory(ctaData, category);
        presenter.trackBookingClick(category, clickType);
    }

    /**
     * Finishes the screen when a successful result also asks for the activity to close.
     */
    private static void closeBookingScreen(BookingBtnPresenter presenter) {
        presenter.navigator.finish();
    }

    /**
     * A refresh for a result that failed with an error code but carried result code 0.
     */
    private static void refreshHotelOnError(BookingBtnPresenter presenter) {
        presenter.eventsManager.dispatch(5, new HotelRefreshModel(false, false));
    }

    /**
     * Runs on the main thread: dialogs close and the key 18 loader is cleared before the delayed
     * sold-out dialog is queued.
     */
    private static void onAvailabilityUnavailable(BookingBtnPresenter presenter) {
        presenter.navigator.dismissAllDialogsAsync();
        presenter.eventsManager.dispatch(18, Boolean.FALSE);
        presenter.scheduleRefresh();
    }

    /**
     * Opens the confirmation with the search event id from the current booking context.
     */
    private static void openBookingConfirmation(BookingBtnPresenter presenter, Booking booking) {
        presenter.navigator.showBookingSuccess(booking, presenter.searchEventId);
    }

    /**
     * The delayed repeat of the login prompt events that scheduleRetry queues.
     */
    private static void showGuestLoginPrompt(BookingBtnPresenter presenter) {
        presenter.eventsManager.dispatch(13, Boolean.TRUE);
        presenter.eventsManager.dispatch(6, 172);
    }

    private static void handleInvalidPhone(BookingBtnPresenter presenter) {
        // The first check for this entry point is skipped without a message
        if (presenter.entryPoint == 2001 && !presenter.isFirstPhoneCheckDone) {
            presenter.isFirstPhoneCheckDone = true;
            return;
        }
        presenter.navigator.showToast(R.string.msg_invalid_phone_number);
    }

    /**
     * After the dialog is dismissed, the loader is cleared and the page refreshed, and the
     * sold-out analytics are then recorded off the main thread.
     */
    private static void refreshAfterTimeout(BookingBtnPresenter presenter) {
        presenter.navigator.showSoldOutDialog(new SoldOutCallback() {
            @Override
            public void onDismissed() {
                presenter.eventsManager.dispatch(18, Boolean.FALSE);
                presenter.eventsManager.dispatch(5, new HotelRefreshModel(false, false));
                BackgroundExecutor.getInstance()
                        .executeInBackground(() -> onAvailabilityRefreshed(presenter));
            }
        });
    }

    /**
     * The transition animation needs both the flag and loaded animation data; otherwise the
     * discount dialog is shown with the loading texts for 3000 ms. Both paths get the same
     * callback, and the key 18 loader is turned on either way.
     */
    private void showBookingReviewAnimation(String requestUrl, List<String> leadingText) {
        BcpTranistionAnimationData animationData = this.animationData;
        if (AbConfigManager.getInstance().isBookingAnimV2() && animationData != null) {
            navigator
                    .showBcpTransition(animationData, createAvailabilityCallback(requestUrl));
            analyticsTracker.trackReviewAnimation("Booking review animation Started");
        } else {
            navigator
                    .showDiscountDialog(createAvailabilityCallback(requestUrl), leadingText,
                            3000L);
        }
        eventsManager.dispatch(18, Boolean.TRUE);
    }

    /**
     * onContinue needs hotel update info. It cancels the availability check that may still be
     * running and then creates the booking from the update info's JSON under the "create_booking"
     * tag, which later cancel calls look for. onCancel stops the check off the main thread and
     * clears the loader.
     */
    public final BookingHoldingListener createAvailabilityCallback(String requestUrl) {
        return new BookingHoldingListener() {
            @Override
            public void onContinue() {
                if (bookingAssociatedData != null
                        && bookingAssociatedData.getHotelUpdateInfo() != null) {
                    getApiManager().cancelRequestWithTag("hotel_availability");
                    analyticsTracker.trackReviewAnimation("Booking review animation finished");
                    getApiManager().fetchBooking(
                            bookingAssociatedData.getHotelUpdateInfo().toJson(), requestUrl,
                            BookingBtnPresenter.this,
                            "create_booking");
                }
            }

            @Override
            public void onCancel() {
                BackgroundExecutor.getInstance()
                        .executeInBackground(
                                () -> cancelAvailabilityCheck(BookingBtnPresenter.this));
                eventsManager.dispatch(18, Boolean.FALSE);
            }
        };
    }

    /**
     * Cancels the availability request and records the review cancellation and the booking
     * cancellation in that order.
     */
    private static void cancelAvailabilityCheck(BookingBtnPresenter presenter) {
        presenter.getApiManager().cancelRequestWithTag("hotel_availability");
        presenter.analyticsTracker.trackReviewAnimationCancelled();
        presenter.analyticsTracker.trackBookingCancelled();
    }

    private static void onAvailabilityRefreshed(BookingBtnPresenter presenter) {
        presenter.flushAnalytics();
    }

    /**
     * Static bridge so the background lambda calls routeActivityResult on the given presenter.
     */
    private static void dispatchActivityResult(BookingBtnPresenter presenter,
            HotelActivityResultModel model) {
        presenter.routeActivityResult(model);
    }

    /**
     * Forwards the request code, result code and data to the navigator as a login result.
     */
    private static void handlePaymentResult(BookingBtnPresenter presenter,
            HotelActivityResultModel model) {
        presenter.navigator
                .onLoginResult(model.getRequestCode(), model.getResultCode(),
                        model.getData());
    }

    /**
     * Clears the loader first. A zero discount passes an empty string, and any other discount is
     * formatted with the booking's currency symbol. The success screen opens only when the
     * navigator calls back after applying the discount.
     */
    private static void showBookingSuccess(BookingBtnPresenter presenter, Booking booking) {
        presenter.eventsManager.dispatch(18, Boolean.FALSE);
        String discount = booking.discount == 0
                ? ""
                : StringUtils4.formatPrice(booking.currencySymbol,
                        booking.discount);
        presenter.navigator.applyDiscount(discount,
                () -> {
                    presenter.navigator.showBookingSuccess(booking, presenter.searchEventId);
                    return Unit.INSTANCE;
                });
    }

    /**
     * Closes open dialogs before the generic server error message is shown.
     */
    private static void showServerErrorAndHide(BookingBtnPresenter presenter) {
        presenter.navigator.dismissAllDialogsAsync();
        presenter.navigator.showMessage(ResourceUtils.getString(R.string.server_error_message));
    }

    /**
     * The same as the generic case, but with the given message.
     */
    private static void showErrorMessageAndHideLoader(BookingBtnPresenter presenter,
            String errorMessage) {
        presenter.navigator.dismissAllDialogsAsync();
        presenter.navigator.showMessage(errorMessage);
    }

    /**
     * Closes open dialogs and opens the prepay booking; the payments passed are the ones already
     * set on the request from the booking data.
     */
    private static void submitBookingRequest(BookingBtnPresenter presenter,
            Booking booking, CreateOrUpdateBookingRequest createOrUpdateBookingRequest,
            RoomsConfig roomsConfig, PayNowBookingRequirements prepayBookingDetails,
            PayAtHotelLoggerData loggerVm) {
        presenter.navigator.dismissAllDialogsAsync();
        presenter.navigator.openPrepayBooking(booking,
                createOrUpdateBookingRequest, roomsConfig,
                createOrUpdateBookingRequest.payments,
                prepayBookingDetails.getBookingData().getPaylaterBookingInfo(),
                loggerVm);
    }

    /**
     * Used when the check-in date has changed, so the page reloads instead of booking.
     */
    private static void refreshHotelDetails(BookingBtnPresenter presenter) {
        presenter.eventsManager.dispatch(5, new HotelRefreshModel(false, false));
    }

    /**
     * Dispatched when guest-details login is on and the can-book flag is false.
     */
    private static void notifyLoginRequired(BookingBtnPresenter presenter) {
        presenter.eventsManager.dispatch(21, new Object());
    }

    /**
     * The login starts with a user built from the guest form, with isValidated already set.
     */
    private static void validateNewGuest(BookingBtnPresenter presenter, User newUser) {
        presenter.navigator.startLoginWithUser(newUser, presenter.loginCallback);
    }

    /**
     * The offer dialog's onContinue asks for pay-now requirements, whose reply comes back through
     * onPayNowRequirementsLoaded to submitPrepayBooking; onCancel does nothing. It reads the hotel
     * update info without a null check.
     */
    private void sendHotelUpdate(String requestUrl) {
        BookingHoldingListener holdingListener = new BookingHoldingListener() {
            @Override
            public void onContinue() {
                getApiManager()
                        .fetchPayNowRequirements(requestUrl, BookingBtnPresenter.this,
                                bookingAssociatedData.getHotelUpdateInfo().toJson());
            }

            @Override
            public void onCancel() {
            }
        };
        navigator.showOfferDialog(holdingListener, 0);
    }

    public final void handleCtaForCategory(CTAData ctaData,
            @BookingBtnCategory String category) {
        // Checks run in a fixed order: the can-book gate, then a changed check-in date, which
        // refreshes the page and stops, then a request URL, without which nothing happens. Any
        // category not listed, such as "prepay" or "pay_later", goes to the offer dialog and the
        // pay-now flow.
        if (AbConfigManager.getInstance().isGuestDetailsLoginEnabled()) {
            if (canBook != null && !canBook) {
                eventsManager.dispatch(6, 203);
                BackgroundExecutor.getInstance().executeOnMainThread(
                        () -> notifyBookingLoginRequired(BookingBtnPresenter.this));
                return;
            }
        }
        if (isCheckinDateChanged()) {
            BackgroundExecutor.getInstance().executeOnMainThread(
                    () -> refreshHotelDetails(BookingBtnPresenter.this));
            return;
        }
        String requestUrl =
                ctaData != null && ctaData.getRequest() != null ? ctaData.getRequest().getUrl()
                        : null;
        if (requestUrl != null) {
            switch (category) {
                case "booking":
                    fetchHotelAvailability(requestUrl, ctaData.getLoadingTexts());
                    break;
                case "select_plan":
                    showRatePlans(requestUrl, ctaData);
                    break;
                case "partial_prepay_booking":
                case "prepay_booking":
                    forwardCtaData(ctaData);
                    break;
                case "deeplink":
                    navigator.openDeeplink(requestUrl);
                    break;
                default:
                    BackgroundExecutor.getInstance().executeOnMainThread(
                            () -> sendHotelUpdate(requestUrl));
                    break;
            }
        }
    }

    /**
     * A missing or empty check-in date counts as unchanged. Otherwise the date counts as changed
     * when it differs from what AppUtils.getCheckInDateFor returns for it.
     */
    public final boolean isCheckinDateChanged() {
        String checkinDate =
                bookingAssociatedData == null ? null : bookingAssociatedData.getCheckinDate();
        if (TextUtils.isEmpty(checkinDate)) {
            return false;
        }
        return !checkinDate.equals(AppUtils.getCheckInDateFor(
                bookingAssociatedData != null ? bookingAssociatedData.getCheckinDate() : null));
    }

    /**
     * The review animation is posted to the main thread first, and the availability request starts
     * at once, so both run together. The hotel id is sent as a string, or empty when there is no
     * hotel. Without a hotel body request the animation still plays, but no availability check is
     * made.
     */
    public final void fetchHotelAvailability(String requestUrl, List<String> loadingTexts) {
        BackgroundExecutor.getInstance()
                .executeOnMainThread(() -> showBookingReviewAnimation(requestUrl, loadingTexts));
        if (bookingAssociatedData != null) {
            BaseModel body = bookingAssociatedData.getHotelBodyRequest();
            if (body != null) {
                getApiManager()
                        .fetchAvailability(body.toJson(),
                                bookingAssociatedData.getHotel() != null
                                        ? Integer.valueOf(bookingAssociatedData.getHotel().id)
                                        .toString() : "",
                                this, "hotel_availability");
            }
        }
    }

    /**
     * Starts the login with the validated user taken from the bus.
     */
    private static void validateUser(BookingBtnPresenter presenter, User user) {
        presenter.navigator.startLoginWithUser(user, presenter.loginCallback);
    }

    /**
     * The same key 21 notice as notifyLoginRequired, sent from the booking path.
     */
    private static void notifyBookingLoginRequired(BookingBtnPresenter presenter) {
        presenter.eventsManager.dispatch(21, new Object());
    }

    /**
     * Prefers the full hotel body request, which is changed in place by copying the CTA body into
     * its update info. Without a context body it falls back to String.valueOf of the CTA body, so
     * a missing body is sent as the text "null". The rate plan sheet gets this presenter as its
     * listener.
     */
    public final void showRatePlans(String requestUrl, CTAData ctaData) {
        if (ctaData != null) {
            CTARequest ctaRequest = ctaData.getRequest();
            if (ctaRequest != null) {
                String ctaBody = null;
                HotelRequestBody ratePlanRequest = null;
                if (bookingAssociatedData != null
                        && bookingAssociatedData.getHotelBodyRequest() != null) {
                    ratePlanRequest = bookingAssociatedData.getHotelBodyRequest();
                    if (ratePlanRequest.getHotelUpdateInfo() != null) {
                        ratePlanRequest.getHotelUpdateInfo()
                                .setBody(ctaRequest.getBody() == null ? null
                                        : ctaRequest.getBody().getBody());
                    }
                    ctaBody = ratePlanRequest.toJson();
                }
                if (ctaBody == null) {
                    ctaBody = String.valueOf(
                            ctaRequest.getBody() != null ? ctaRequest.getBody().getBody() : null);
                }
                this.eventsManager.dispatch(25,
                        new ShowRatePlanData(requestUrl, ctaBody, this));
            }
        }
    }

    /**
     * Hands prepay and partial prepay booking CTAs to whoever observes key 28.
     */
    public final void forwardCtaData(CTAData ctaData) {
        eventsManager.dispatch(28, ctaData);
    }

    public final void routeActivityResult(HotelActivityResultModel paymentResult) {
        // Type 10001 goes to the result code handling and 10002 to the login result forwarding;
        // any other type is ignored.
        switch (paymentResult.getActivityResultType()) {
            case 10001:
                dispatchActivityResultCode(paymentResult);
                break;
            case 10002:
                handlePaymentResultIfReady(paymentResult);
                break;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing unless the CTA has a request and a body wrapper; a missing inner body is
         * created and stored back. Existing keys are overwritten, and a null argument is stored as
         * a JSON null by Gson's addProperty.
         */
        public final void addBookingFields(CTAData ctaData,
                String nonCategoryBookingField,
                String rcidBasedBookingField, String bundleBookingsField) {
            if (ctaData != null) {
                if (ctaData.getRequest() != null) {
                    if (ctaData.getRequest().getBody() != null) {
                        JsonObject body = ctaData.getRequest().getBody().getBody();
                        if (body == null) {
                            body = new JsonObject();
                        }
                        body.addProperty("non_category_booking_fields",
                                nonCategoryBookingField);
                        body.addProperty("rcid_based_booking_field", rcidBasedBookingField);
                        body.addProperty("bundle_bookings_field", bundleBookingsField);
                        ctaData.getRequest().getBody().setBody(body);
                    }
                }
            }
        }
    }
}
