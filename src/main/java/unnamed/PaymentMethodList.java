package unnamed;

import java.util.List;

/**
 * The payment methods listed on the payment methods screen.
 */
public class PaymentMethodList {
    public final List<NamedItem> items;

    public PaymentMethodList(List<NamedItem> items) {
        this.items = items;
    }
}
