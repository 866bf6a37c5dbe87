package unnamed;

import com.lormevan.consumer.api.model.PaymentResponseModel;

/** A payment callback that finishes web-based gateways (Google Pay and the like) from the payment response. */
public interface WebGatewayListener {
    void handleWebResponse(PaymentResponseModel response);
}
