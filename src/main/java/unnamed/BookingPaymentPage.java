/*
 * A payment page built from a BookingPaymentConfig that rejects a null config and supplies no item
 * config, since getItemConfig returns null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.payament.order.BookingPaymentConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

public final class BookingPaymentPage extends BasePaymentPage {

    public BookingPaymentPage(BookingPaymentConfig config) {
        super(config);
        Intrinsics.checkNotNullParameter(config, "config");
    }

    @Override
    public PaymentPageItemConfig getItemConfig() {
        return null;
    }
}
