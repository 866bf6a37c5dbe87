/*
 * Accepts a wallet payment option whose wallet id equals the id of a user payment method. It backs
 * PaymentOptionFinder.findByUserMethod.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;

public final class WalletIdFilter extends Lambda<Boolean> implements Function1<PaymentOptionItemConfig, Boolean> {
    public final UserPaymentMethod $userPaymentMethod;

    public WalletIdFilter(UserPaymentMethod userPaymentMethod) {
        super(1);
        this.$userPaymentMethod = userPaymentMethod;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(PaymentOptionItemConfig paymentOptionItemConfig) {
        Long walletId;
        Checks.checkParameterNotNull(paymentOptionItemConfig, "it");
        boolean matches = false;
        // Only type 2001 items are checked. Every other type returns false without looking at the
        // class.
        if (paymentOptionItemConfig.getTypeInt() == 2001) {
            // A type-2001 item that is not a wallet config throws IllegalArgumentException rather
            // than returning false.
            if (paymentOptionItemConfig instanceof WalletsPaymentOptionItemConfig) {
                long methodId = this.$userPaymentMethod.id;
                WalletItemConfig data = ((WalletsPaymentOptionItemConfig) paymentOptionItemConfig).getData();
                if (data != null) {
                    walletId = data.getId();
                } else {
                    walletId = null;
                }
                // Absent data or a null wallet id never matches. For example, method id 42 matches
                // a wallet with id 42 and no other.
                if (walletId != null && methodId == walletId.longValue()) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            }
            throw new IllegalArgumentException("config must be of type Wallet Payment Option Item Config".toString());
        }
        return Boolean.valueOf(matches);
    }
}
