/*
 * Relays price-saving widget events to a listener held through a WeakReference, and routes
 * booking-button actions to a BookingBtnPresenter it creates itself. Listener events are forwarded
 * unchanged while the listener is still reachable and dropped otherwise. The presenter calls need
 * setup in order: setEventManager, then initBookingPresenter. After that, onCtaClicked,
 * onPayModeUpdateRequested and onPaymentModeClicked can use the presenter; any of them called
 * earlier throws UninitializedPropertyAccessException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.hotel_v2.adapter.HotelPriceSavingAdapter;
import com.lormevan.consumer.hotel_v2.manager.BookingBtnPresenter;
import com.lormevan.consumer.hotel_v2.model.PriceSaveDetailItem;
import com.lormevan.consumer.hotel_v2.model.PriceSaveItem;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

import java.lang.ref.WeakReference;

public final class PricingEventRelay extends BaseEventWidget implements PriceSaveListener {

    /**
     * Set only through setEventManager and read only by initBookingPresenter, which passes it to
     * the new presenter.
     */
    public HotelEventBus mEventManager;
    /**
     * Holds the listener weakly, so this relay does not keep it from being garbage-collected;
     * every forwarding method skips its call once the listener is gone.
     */
    public final WeakReference<PriceSaveListener> pricingEventReference;
    /**
     * Replaced by each initBookingPresenter call; earlier presenters are no longer reached from
     * here.
     */
    public BookingBtnPresenter mBookingBtnPresenter;

    public PricingEventRelay(PriceSaveListener priceSaveListener) {
        Intrinsics.checkNotNullParameter(priceSaveListener, "iHotelPricingEvent");
        this.pricingEventReference = new WeakReference<>(priceSaveListener);
    }

    @Override
    public void onPriceSaveDismissed() {
        // get() is read into a local once, so the null check and the call use the same object.
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveDismissed();
        }
    }

    /**
     * A price breakup expanding is reported to the listener as a dismissal of the price-save view.
     */
    public void onPriceBreakUpExpanded() {
        onPriceSaveDismissed();
    }

    @Override
    public void onUserUpdated(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onUserUpdated(user);
        }
    }

    /**
     * Passes all four arguments through unchanged; the presenter decides how the CTA type and data
     * are handled.
     */
    public void onCtaClicked(int type, CTAData ctaData, String category, String source) {
        BookingBtnPresenter bookingBtnPresenter = this.mBookingBtnPresenter;
        if (bookingBtnPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBookingBtnPresenter");
            bookingBtnPresenter = null;
        }
        bookingBtnPresenter.onCtaClicked(type, ctaData, category, source);
    }

    @Override
    public void onPriceSaveResult(Boolean state, PriceSaveItem priceSaveItem, boolean isSelected, String text) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveResult(state, priceSaveItem, isSelected, text);
        }
    }

    @Override
    public void onPriceSaveRetry() {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveRetry();
        }
    }

    @Override
    public void onPriceSaveShown() {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveShown();
        }
    }

    /**
     * The attach flag and the observer go to observePaymentMode unchanged.
     */
    public void onPayModeUpdateRequested(boolean attach, DisposableObserver2<PaymentOptionItemConfig> payModeUpdateObserver) {
        Intrinsics.checkNotNullParameter(payModeUpdateObserver, "payModeUpdateObserver");
        BookingBtnPresenter bookingBtnPresenter = this.mBookingBtnPresenter;
        if (bookingBtnPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBookingBtnPresenter");
            bookingBtnPresenter = null;
        }
        bookingBtnPresenter.observePaymentMode(attach, payModeUpdateObserver);
    }

    @Override
    public void onSaveClicked(String text, PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onSaveClicked(text, priceSaveItem);
        }
    }

    /**
     * Needs setEventManager first. The presenter gets the event bus, the navigator and the
     * constant 2002, and it is stored in the field before bindModel runs, so the field is set even
     * if binding throws.
     */
    public final void initBookingPresenter(HotelPageNavigator hotelPageNavigator, CompletionListener completionListener) {
        Intrinsics.checkNotNullParameter(hotelPageNavigator, "navigator");
        HotelEventBus eventManager = this.mEventManager;
        if (eventManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEventManager");
            eventManager = null;
        }
        BookingBtnPresenter bookingBtnPresenter = new BookingBtnPresenter(eventManager, hotelPageNavigator, 2002);
        this.mBookingBtnPresenter = bookingBtnPresenter;
        bookingBtnPresenter.bindModel(completionListener);
    }

    /**
     * May be called again to swap the bus, but only presenters built afterwards receive the new
     * one.
     */
    public final void setEventManager(HotelEventBus eventManager) {
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        this.mEventManager = eventManager;
    }

    @Override
    public void onPriceSaveApply(String text, PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveApply(text, priceSaveItem);
        }
    }

    @Override
    public void onLoginRequested(DisposableObserver2<User> guestDetailObserver) {
        // The observer must be non-null even when no listener is left to receive it.
        Intrinsics.checkNotNullParameter(guestDetailObserver, "guestDetailObserver");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onLoginRequested(guestDetailObserver);
        }
    }

    @Override
    public void onSignupRequested(DisposableObserver2<User> guestDetailObserver) {
        Intrinsics.checkNotNullParameter(guestDetailObserver, "guestDetailObserver");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onSignupRequested(guestDetailObserver);
        }
    }

    @Override
    public void onDetailClicked(PriceSaveDetailItem priceSaveDetailItem, HotelPriceSavingAdapter.PaymentModelCallback paymentModelCallback) {
        // Only the detail item is null-checked; the payment callback may be null and is passed on
        // as is.
        Intrinsics.checkNotNullParameter(priceSaveDetailItem, "pricinSaveDetailItem");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onDetailClicked(priceSaveDetailItem, paymentModelCallback);
        }
    }

    @Override
    public void onInfoClicked(String text) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onInfoClicked(text);
        }
    }

    @Override
    public void onPriceSaveEdit(String text, PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveEdit(text, priceSaveItem);
        }
    }

    /**
     * A payment-mode click asks the presenter to refresh the coupon selection; nothing else
     * happens here.
     */
    public void onPaymentModeClicked() {
        BookingBtnPresenter bookingBtnPresenter = this.mBookingBtnPresenter;
        if (bookingBtnPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBookingBtnPresenter");
            bookingBtnPresenter = null;
        }
        bookingBtnPresenter.refreshCouponSelection();
    }

    /**
     * As with the other listener methods, a cleared reference makes this call a no-op.
     */
    @Override
    public void onRemoveClicked(PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onRemoveClicked(priceSaveItem);
        }
    }
}
