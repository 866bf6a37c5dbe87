/*
 * Validator for a payment option whose availability is checked through PaymentAppUtils against the
 * context saved by init.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public final class PaymentOptionFilter implements PaymentOptionValidator {
    public Context context;
    public PaymentOptionItemConfig selectedOption;

    @Override
    public boolean isEnabled() {
        return isAvailable();
    }

    @Override
    public void init(PaymentOptionItemConfig paymentOptionItemConfig, Context context) {
        Intrinsics.checkNotNullParameter(paymentOptionItemConfig, "initData");
        this.context = context;
        // The context is saved for every option, but only type 2008 is kept as selectedOption.
        if (paymentOptionItemConfig.getTypeInt() != 2008) {
            return;
        }
        this.selectedOption = paymentOptionItemConfig;
    }

    public final boolean isAvailable() {
        Context context = this.context;
        // Before init, or with a null context, this reports the option as available.
        return context != null ? PaymentAppUtils.INSTANCE.isAvailable(context) : true;
    }
}
