/*
 * Decides whether a payment option item carries a given payment mode, for use as a search
 * predicate. Items of type 2001 are read as wallet configs and items of type 2005 as generic
 * configs. In both cases the item matches when its data's mode equals the stored mode. Any other
 * type gives false.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionData;
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;

public final class PaymentModeFilter extends Lambda<Boolean> implements Function1<PaymentOptionItemConfig, Boolean> {
    public final String $paymentMode;

    public PaymentModeFilter(String paymentMode) {
        // The Kotlin Lambda base takes the function's arity, here one argument.
        super(1);
        this.$paymentMode = paymentMode;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(PaymentOptionItemConfig paymentOptionItemConfig) {
        WalletItemConfig walletData;
        GenericPaymentOptionData genericData;
        Checks.checkParameterNotNull(paymentOptionItemConfig, "it");
        boolean matches = false;
        // Types 2001 and 2005 require the matching config class. An item with one of these codes
        // but a different class throws IllegalArgumentException instead of returning false.
        switch (paymentOptionItemConfig.getTypeInt()) {
            case 2001:
                if (paymentOptionItemConfig instanceof WalletsPaymentOptionItemConfig) {
                    String mode = this.$paymentMode;
                    WalletsPaymentOptionItemConfig walletsPaymentOptionItemConfig = (WalletsPaymentOptionItemConfig) paymentOptionItemConfig;
                    if (walletsPaymentOptionItemConfig != null) {
                        walletData = walletsPaymentOptionItemConfig.getData();
                    } else {
                        walletData = null;
                    }
                    // Absent data yields a null mode to compare against. For example, stored mode
                    // "m1" against data mode "m1" gives true, and against "m2" gives false.
                    if (Checks.areEqual(mode, walletData != null ? walletData.getMode() : null)) {
                        matches = true;
                    }
                    return Boolean.valueOf(matches);
                }
                throw new IllegalArgumentException("config must be of type Wallet Payment Option Item Config".toString());
            case 2005:
                if (paymentOptionItemConfig instanceof GenericPaymentOptionItemConfig) {
                    String mode = this.$paymentMode;
                    GenericPaymentOptionItemConfig genericPaymentOptionItemConfig = (GenericPaymentOptionItemConfig) paymentOptionItemConfig;
                    if (genericPaymentOptionItemConfig != null) {
                        genericData = genericPaymentOptionItemConfig.getData();
                    } else {
                        genericData = null;
                    }
                    // Applies the same rule as the wallet branch to the generic item's data.
                    if (Checks.areEqual(mode, genericData != null ? genericData.getMode() : null)) {
                        matches = true;
                    }
                    return Boolean.valueOf(matches);
                }
                throw new IllegalArgumentException("config must be of type Generic Payment Option Item Config".toString());
            default:
                // Reached for every type code other than 2001 and 2005, where matches is still
                // false.
                return Boolean.valueOf(matches);
        }
    }
}
