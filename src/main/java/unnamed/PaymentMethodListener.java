/*
 * Callback for choosing a payment method and for receiving a payment's outcome, mode and message.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;

public interface PaymentMethodListener {

  void onPaymentMethodSelected(UserPaymentMethod userPaymentMethod);

  void onPaymentResult(boolean success, int paymentMode, String message);
}
