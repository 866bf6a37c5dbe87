package unnamed;

import android.content.Context;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

/**
 * Decides whether a payment option of the payment page can be offered on this device; options that
 * are not available are left out of the page.
 */
public interface PaymentOptionValidator {

    void init(PaymentOptionItemConfig config, Context context);

    boolean isAvailable();

    default boolean isEnabled() {
        return isAvailable();
    }
}
