package unnamed;

import com.lormevan.consumer.payament.v2.models.PaymentPageResponse;

/**
 * Makes the processor of one pass over the payment page: kind 6 applies the wallets
 * ({@link PaymentPageProcessor}), kind 1 rebuilds the widgets ({@link PaymentPageWidgetProcessor}), kind 2
 * takes a deleted saved card out ({@link PaymentTitleUpdater}), kind 3 drops the options of a payment mode
 * ({@link PaymentOptionsFilter}), kind 4 writes the pay label into every
 * option ({@link PaymentAmountUpdater}).
 * Any other kind has no processor.
 */
public final class ProcessorFactory {

    private final PaymentPageResponse response;
    private final int kind;

    public ProcessorFactory(PaymentPageResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    public Object create() {
        switch (kind) {
            case 6:
                return new PaymentPageProcessor(response);
            case 1:
                return new PaymentPageWidgetProcessor(response);
            case 2:
                return new PaymentTitleUpdater(response);
            case 3:
                return new PaymentOptionsFilter(response);
            case 4:
                return new PaymentAmountUpdater(response);
            default:
                return null;
        }
    }
}
