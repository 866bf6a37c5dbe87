package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.hotel_v2.model.common.CTA;

/**
 * Changes of a payment in progress that the payment presenter follows: the method chosen, a change
 * of payment mode asked for, and request failures.
 */
public interface PaymentStateListener {

    void onMethodSelected(UserPaymentMethod userPaymentMethod);

    void onChangeModeCta(CTA cta);

    void onServerError(ServerErrorModel errorModel);

    void onVolleyError(int requestType, VolleyError error);
}
