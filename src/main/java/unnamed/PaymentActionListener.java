/*
 * Callbacks a payment screen uses to read the chosen payment mode id and option config and to
 * report booking payments, pay-mode changes, mode selections and payment results.
 * PaymentActionDefaults lets callers invoke onChangePayMode with its default argument.
 */
package unnamed;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public interface PaymentActionListener {

    /**
     * Kotlin helper to call interface methods with default arguments.
     */
    final class PaymentActionDefaults {
        /**
         * Calls {@link PaymentActionListener#onChangePayMode(CTA)} with defaults.
         */
        public static void onChangePayModeWithDefaults(PaymentActionListener listener, CTA cta, int mask, Object thiz) {
            if (thiz != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onChangePayMode");
            } else {
                // Bit 0 of mask marks cta as omitted, so its default null is passed: mask 1 calls
                // onChangePayMode(null), mask 0 passes the given cta.
                if ((mask & 1) != 0) {
                    cta = null;
                }

                listener.onChangePayMode(cta);
            }
        }
    }

    String getPaymentModeId();

    PaymentOptionItemConfig getPaymentOptionConfig();

    void onBookingPayment(Booking booking, Integer type, String message);

    void onChangePayMode(CTA cta);

    void onPaymentModeSelected(PaymentModeData data);

    void onPaymentResult(Integer type, String message);
}
