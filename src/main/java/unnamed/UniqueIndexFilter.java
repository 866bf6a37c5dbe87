/*
 * Accepts a payment option item when its unique identifier index equals the stored index. An item
 * with no index never matches. A filter built with 3 accepts only items whose index is 3. It backs
 * PaymentOptionFinder.findByUniqueIndex.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

public final class UniqueIndexFilter extends Lambda<Boolean> implements Function1<PaymentOptionItemConfig, Boolean> {
    public final int $uniqueIndex;

    public UniqueIndexFilter(int uniqueIndex) {
        super(1);
        this.$uniqueIndex = uniqueIndex;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(PaymentOptionItemConfig paymentOptionItemConfig) {
        Checks.checkParameterNotNull(paymentOptionItemConfig, "it");
        Integer uniqueIdentifierIndex = paymentOptionItemConfig.getUniqueIdentifierIndex();
        return Boolean.valueOf(uniqueIdentifierIndex != null && uniqueIdentifierIndex.intValue() == this.$uniqueIndex);
    }
}
