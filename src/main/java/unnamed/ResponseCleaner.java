package unnamed;

import com.lormevan.consumer.payament.v2.models.PaymentOptionsContainerConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

import java.util.Iterator;

/**
 * Last pass over a copy of the payment page before the view shows it: widgets left null and option
 * containers left with no options are taken out, so the page lists no empty sections.
 */
public final class ResponseCleaner {

    private final PaymentPageResponse response;

    public ResponseCleaner(PaymentPageResponse response) {
        this.response = response;
    }

    public PaymentPageResponse getResponse() {
        return response;
    }

    /** A given payment mode has its options dropped first (PaymentOptionsFilter); null drops none. */
    public void clean(String paymentMode, Object context) {
        if (paymentMode != null) {
            new PaymentOptionsFilter(response).filterPaymentMode(paymentMode, context);
        }
        if (response == null || response.getData() == null || response.getData().getWidgetList() == null) {
            return;
        }
        Iterator<? extends PaymentPageItemConfig> widgets = response.getData().getWidgetList().iterator();
        while (widgets.hasNext()) {
            PaymentPageItemConfig widget = widgets.next();
            if (widget == null || (widget instanceof PaymentOptionsContainerConfig
                    && AppUtils2.isNullOrEmptyCollection(((PaymentOptionsContainerConfig) widget).getItemList()))) {
                widgets.remove();
            }
        }
    }
}
