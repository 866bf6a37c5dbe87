/*
 * Receives the selected payment option together with a context, and reports through
 * isOptionEnabled whether the option is enabled.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public interface PaymentOptionClickListener {
    void onPaymentOptionSelected(PaymentOptionItemConfig paymentOptionItemConfig, Context context);

    boolean isOptionEnabled();
}
