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

/**
 * Relays pricing events to a listener held through a weak reference, so events go nowhere once
 * that listener has been collected. Booking-button events go instead to a presenter, which
 * requires initBookingPresenter to have run first.
 */
public final class PricingEventRelay extends BaseEventWidget implements PriceSaveListener, BookingActionListener {

    public HotelEventManager mEventManager;
    /**
     * If the referent has been cleared, every relayed call below becomes a silent no-op.
     */
    public final WeakReference<PriceSaveListener> pricingEventReference;
    public BookingBtnPresenter mBookingBtnPresenter;

    public PricingEventRelay(PriceSaveListener priceSaveListener) {
        Intrinsics.checkNotNullParameter(priceSaveListener, "iHotelPricingEvent");
        this.pricingEventReference = new WeakReference<>(priceSaveListener);
    }

    @Override
    public void onPriceDetailsRequested() {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceDetailsRequested();
        }
    }

    @Override
    public void onUserUpdated(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onUserUpdated(user);
        }
    }

    @Override
    public void onCtaClicked(int i, CTAData cTAData, String str, String str2) {
        // This throws if initBookingPresenter has not yet been called.
        BookingBtnPresenter bookingBtnPresenter = this.mBookingBtnPresenter;
        if (bookingBtnPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBookingBtnPresenter");
            bookingBtnPresenter = null;
        }
        bookingBtnPresenter.onCtaClicked(i, cTAData, str, str2);
    }

    @Override
    public void onPriceSaveItemChecked(Boolean bool, PriceSaveItem priceSaveItem, boolean z, String str) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveItemChecked(bool, priceSaveItem, z, str);
        }
    }

    @Override
    public void onPricingRefreshRequested() {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPricingRefreshRequested();
        }
    }

    @Override
    public void onPricingClosed() {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPricingClosed();
        }
    }

    @Override
    public void observePayModeUpdate(boolean z, DisposableObserver2<PaymentOptionItemConfig> disposableObserver2) {
        Intrinsics.checkNotNullParameter(disposableObserver2, "payModeUpdateObserver");
        BookingBtnPresenter bookingBtnPresenter = this.mBookingBtnPresenter;
        if (bookingBtnPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBookingBtnPresenter");
            bookingBtnPresenter = null;
        }
        bookingBtnPresenter.observePayModeUpdate(z, disposableObserver2);
    }

    @Override
    public void onPriceSaveItemClick(String str, PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveItemClick(str, priceSaveItem);
        }
    }

    /**
     * setEventManager must be called first, or this throws. Each call replaces any earlier
     * presenter, and the new presenter receives 2002 as it stands.
     */
    public final void initBookingPresenter(HotelPageNavigator hotelPageNavigator, CompletionListener completionListener) {
        Intrinsics.checkNotNullParameter(hotelPageNavigator, "navigator");
        HotelEventManager eventManager = this.mEventManager;
        if (eventManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mEventManager");
            eventManager = null;
        }
        BookingBtnPresenter bookingBtnPresenter = new BookingBtnPresenter(eventManager, hotelPageNavigator, 2002);
        this.mBookingBtnPresenter = bookingBtnPresenter;
        bookingBtnPresenter.setCompletionListener(completionListener);
    }

    public final void setEventManager(HotelEventManager eventManager) {
        Intrinsics.checkNotNullParameter(eventManager, "eventManager");
        this.mEventManager = eventManager;
    }

    @Override
    public void onPriceSaveItemApplied(String str, PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveItemApplied(str, priceSaveItem);
        }
    }

    @Override
    public void requestGuestDetails(DisposableObserver2<User> disposableObserver2) {
        Intrinsics.checkNotNullParameter(disposableObserver2, "guestDetailObserver");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.requestGuestDetails(disposableObserver2);
        }
    }

    @Override
    public void editGuestDetails(DisposableObserver2<User> disposableObserver2) {
        Intrinsics.checkNotNullParameter(disposableObserver2, "guestDetailObserver");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.editGuestDetails(disposableObserver2);
        }
    }

    @Override
    public void onPriceSaveDetailClick(PriceSaveDetailItem priceSaveDetailItem, HotelPriceSavingAdapter.PaymentModelCallback paymentModelCallback) {
        Intrinsics.checkNotNullParameter(priceSaveDetailItem, "pricinSaveDetailItem");
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveDetailClick(priceSaveDetailItem, paymentModelCallback);
        }
    }

    @Override
    public void onInfoLinkClick(String str) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onInfoLinkClick(str);
        }
    }

    @Override
    public void onPriceSaveItemRemoved(String str, PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveItemRemoved(str, priceSaveItem);
        }
    }

    @Override
    public void onBookNowClicked() {
        BookingBtnPresenter bookingBtnPresenter = this.mBookingBtnPresenter;
        if (bookingBtnPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBookingBtnPresenter");
            bookingBtnPresenter = null;
        }
        bookingBtnPresenter.onBookNowClicked();
    }

    @Override
    public void onPriceSaveItemShown(PriceSaveItem priceSaveItem) {
        PriceSaveListener priceSaveListener = this.pricingEventReference.get();
        if (priceSaveListener != null) {
            priceSaveListener.onPriceSaveItemShown(priceSaveItem);
        }
    }
}
