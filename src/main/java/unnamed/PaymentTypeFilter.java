/*
 * Accepts a payment option item when its integer type equals the stored type. For example, a
 * filter built with 2001 accepts exactly the items whose getTypeInt returns 2001. It is the
 * predicate behind PaymentOptionFinder.findByType.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public final class PaymentTypeFilter extends Lambda<Boolean> implements Function1<PaymentOptionItemConfig, Boolean> {
    public final int $paymentType;

    public PaymentTypeFilter(int paymentType) {
        super(1);
        this.$paymentType = paymentType;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(PaymentOptionItemConfig paymentOptionItemConfig) {
        Checks.checkParameterNotNull(paymentOptionItemConfig, "it");
        return Boolean.valueOf(paymentOptionItemConfig.getTypeInt() == this.$paymentType);
    }
}
