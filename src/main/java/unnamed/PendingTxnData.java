package unnamed;

import com.lormevan.consumer.api.model.PaymentResponseModel;

import java.util.Objects;

/**
 * A payment already started with a payment option: the gateway parameters to resume it, the label
 * (time left to finish it) and the message shown with the option.
 */
public class PendingTxnData {
    private final PaymentResponseModel gatewayParams;
    private final String label;
    private final String info;

    public PendingTxnData(PaymentResponseModel gatewayParams, String label, String info) {
        this.gatewayParams = gatewayParams;
        this.label = label;
        this.info = info;
    }

    public PaymentResponseModel getGatewayParams() {
        return gatewayParams;
    }

    public String getLabel() {
        return label;
    }

    public String getInfo() {
        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingTxnData)) {
            return false;
        }
        PendingTxnData other = (PendingTxnData) o;
        return Objects.equals(gatewayParams, other.gatewayParams) && Objects.equals(label, other.label)
                && Objects.equals(info, other.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gatewayParams, label, info);
    }
}
