package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CreateOrUpdateBookingRequest;
import com.lormevan.consumer.api.model.Payments;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.PayAtHotelLoggerData;
import com.lormevan.consumer.payament.model.PaylaterBookingInfo;
import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.payament.v2.view.PaymentActivityV2;

/**
 * Builds the intents that open the payment page. The page reads a ready config under
 * "payment_config", or else fetches one for "booking_id" and "hotel_id" (PaymentConfigFetcher).
 */
public class PaymentIntentFactory {

    /** Pays an existing booking; the page loads its payment config from the ids. */
    public Intent createPrepaidPaymentIntent(Context context, String bookingId, String hotelId, String prepaidPaymentType) {
        Intent intent = new Intent(context, PaymentActivityV2.class);
        intent.putExtra("booking_id", bookingId);
        intent.putExtra("hotel_id", hotelId);
        intent.putExtra("prepaid_payment_type", prepaidPaymentType);
        return intent;
    }

    /**
     * Pays a booking that is at hand; a booking request means the booking is being prepaid as it is
     * made.
     */
    public Intent createBookingPaymentIntent(Context context, Booking booking, CreateOrUpdateBookingRequest bookingRequest,
                                             RoomsConfig roomsConfig, Payments payments, String source,
                                             PaylaterBookingInfo paylaterInfo, PayAtHotelLoggerData loggerData,
                                             String prepaidPaymentType) {
        BookingPaymentConfig config = new BookingPaymentConfig(booking, bookingRequest, roomsConfig, payments,
                bookingRequest != null, paylaterInfo, loggerData, prepaidPaymentType);
        Intent intent = new Intent(context, PaymentActivityV2.class);
        intent.putExtra("payment_config", config);
        intent.putExtra("source", source);
        intent.putExtra("prepaid_payment_type", prepaidPaymentType);
        return intent;
    }

    public Intent createWizardPaymentIntent(Context context, WizardPaymentConfig config) {
        Intent intent = new Intent(context, PaymentActivityV2.class);
        intent.putExtra("payment_config", config);
        return intent;
    }
}
