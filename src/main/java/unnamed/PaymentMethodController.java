/*
 * Thin facade over two helpers. Amazon Pay calls go to the Amazon Pay helper, while payment,
 * connection and deletion of saved methods go to the general payment helper. processPayment
 * decides between paying and connecting from the method's state, and payDirect skips that check.
 */
package unnamed;

import com.lormevan.consumer.api.model.AmazonPayResponseModel;
import com.lormevan.consumer.api.model.IUserPaymentMethod;

public class PaymentMethodController {

  public final AmazonPayHelper amazonPayHelper;
  public final PaymentHelper paymentHelper;

  public PaymentMethodController(AmazonPayHelper amazonPayHelper, PaymentHelper paymentHelper) {
    this.amazonPayHelper = amazonPayHelper;
    this.paymentHelper = paymentHelper;
  }

  public void processPayment(IUserPaymentMethod paymentMethod, double amount) {
    // A method is charged in its own currency symbol only when it is both connected and verified;
    // any other method is sent to the connect flow and is not paid.
    if (paymentMethod.isConnected && paymentMethod.isVerified) {
      paymentHelper.payWithMethod(paymentMethod, amount, paymentMethod.currencySymbol);
    } else {
      paymentHelper.connectPaymentMethod(paymentMethod);
    }
  }

  public void payWithAmazon(long bookingId, double amount, String accessToken, String amazonPayToken,
                            ResponseListener<AmazonPayResponseModel> listener, String paymentProcessedFlag) {
    amazonPayHelper.payWithAmazon(bookingId, amount, accessToken, amazonPayToken, listener, paymentProcessedFlag);
  }

  public void deletePaymentMethod(String id) {
    paymentHelper.deletePaymentMethod(id);
  }

  public void sendAmazonRequest(String amazonPayToken, String paymentProcessedFlag,
                                String errorMessage, AmazonPayHelper.Callback listener) {
    amazonPayHelper.sendRequest(amazonPayToken, paymentProcessedFlag, errorMessage, listener);
  }

  /**
   * Pays even when the method is not connected or not verified.
   */
  public void payDirect(IUserPaymentMethod paymentMethod, double amount) {
    paymentHelper.payWithMethod(paymentMethod, amount, paymentMethod.currencySymbol);
  }
}
