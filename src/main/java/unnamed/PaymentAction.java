/*
 * A mutable holder pairing a user payment method with an int index.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;

public class PaymentAction {

    public int index;
    public UserPaymentMethod paymentMethod;

    public PaymentAction(int i, UserPaymentMethod userAccountModel) {
        index = i;
        paymentMethod = userAccountModel;
    }
}
