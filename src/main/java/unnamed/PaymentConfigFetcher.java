/*
 * Resolves an order payment config from a Bundle of arguments and reports it to configReceiver.
 * loadPaymentConfig runs from the constructor, so the receiver can be called before the
 * constructor returns. There are four outcomes: null arguments, or missing booking or hotel ids,
 * give null; a ready "payment_config" parcelable is passed straight through; otherwise the
 * interactor fetches navigation data. The listener then either builds a BookingPaymentConfig from
 * that data or reports null on error. The prepaid payment type read from the arguments fills the
 * fetched data when the response lacks one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.order.IOrderPaymentConfig;

public final class PaymentConfigFetcher {
    public final PaymentInteractor2 interactor;
    public final Bundle arguments;
    public final PaymentInteractor2.NavigationListener interactorCallback;
    public final PaymentConfigCallback configReceiver;
    /**
     * Set only on the fetch path; used by the listener as a fallback when the loaded data has no
     * prepaid payment type.
     */
    public String prepaidPaymentType;

    public PaymentConfigFetcher(PaymentInteractor2 interactor, Bundle arguments, PaymentConfigCallback configReceiver) {
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(configReceiver, "configReceiver");
        this.interactor = interactor;
        this.arguments = arguments;
        this.configReceiver = configReceiver;
        this.interactorCallback = new PaymentInteractor2.NavigationListener() {
            @Override
            public void onNavigationLoaded(BcpPaymentNavigationData data) {
                BookingPaymentConfig config = null;
                // The fallback is applied only when data exists and its own type is null; a type
                // sent by the server is kept.
                if ((data == null ? null : data.getPrepaidPaymentType()) == null) {
                    if (data != null) {
                        data.setPrepaidPaymentType(PaymentConfigFetcher.this.prepaidPaymentType);
                    }
                }
                // config is never assigned, so null data reports null, and otherwise
                // buildPaymentConfig's result is reported.
                PaymentConfigFetcher.this.configReceiver.onConfigReady(data == null ? config : buildPaymentConfig(data));
            }

            @Override
            public void onError(int i, VolleyError volleyError) {
                // A network error is reported the same way as missing input, as a null config.
                PaymentConfigFetcher.this.configReceiver.onConfigReady(null);
            }
        };
        // Every branch of loadPaymentConfig that does not fetch calls the receiver at once, during
        // construction.
        loadPaymentConfig();
    }

    public final void loadPaymentConfig() {
        boolean bookingIdMissing = false;
        if (this.arguments == null) {
            this.configReceiver.onConfigReady(null);
            return;
        }
        // A prebuilt config takes priority over the booking and hotel ids.
        if (this.arguments.getParcelable("payment_config") != null) {
            this.configReceiver.onConfigReady((IOrderPaymentConfig) this.arguments.getParcelable("payment_config"));
            return;
        }
        this.prepaidPaymentType = this.arguments.getString("prepaid_payment_type");
        String bookingId = this.arguments.getString("booking_id");
        String hotelId = this.arguments.getString("hotel_id");
        // Both ids must be non-null and non-empty; for example, booking_id "" with any hotel_id
        // ends in a null config.
        if ((bookingId == null || bookingId.length() == 0)) {
            bookingIdMissing = true;
        }
        if (!bookingIdMissing) {
            if (hotelId != null && hotelId.length() != 0) {
                this.interactor.fetchPaymentNavigation(this.interactorCallback, bookingId, hotelId, this.prepaidPaymentType);
                return;
            }
        }
        this.configReceiver.onConfigReady(null);
    }

    public final BookingPaymentConfig buildPaymentConfig(BcpPaymentNavigationData data) {
        Booking paymentData = data.getBookingData();
        // Returns null when the data has no booking; otherwise the room config is derived from the
        // booking's room list, and the possibly filled prepaid type is carried over.
        return paymentData == null ? null : new BookingPaymentConfig(paymentData, null, RoomsConfig.get(paymentData.bookingRoomList), null, false, data.getPayLaterBookingInfo(), null, data.getPrepaidPaymentType());
    }

    public interface PaymentConfigCallback {
        void onConfigReady(IOrderPaymentConfig config);
    }
}
