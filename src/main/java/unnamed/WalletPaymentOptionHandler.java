package unnamed;

import android.content.Context;

import com.lormevan.consumer.payament.v2.models.AppIdData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletItemConfig;
import com.lormevan.consumer.payament.v2.models.WalletsPaymentOptionItemConfig;

import java.util.List;

/**
 * Decides whether a wallet payment option can be offered. init keeps the config and context only
 * for type 2001; isAvailable then checks whether the app for the first listed app id is available.
 */
public final class WalletPaymentOptionHandler implements PaymentOptionValidator {

    public Context context;
    public WalletsPaymentOptionItemConfig walletConfig;

    @Override
    public void init(PaymentOptionItemConfig initData, Context context) {
        Checks.checkNotNullParameter(initData, "initData");

        // Other types return early, leaving walletConfig unset, so isAvailable reports true for
        // them.
        if (initData.getTypeInt() != 2001) return;

        WalletsPaymentOptionItemConfig itemConfig = (WalletsPaymentOptionItemConfig) initData;
        walletConfig = itemConfig;
        this.context = context;
    }

    @Override
    public boolean isAvailable() {
        WalletsPaymentOptionItemConfig itemConfig = walletConfig;
        if (itemConfig != null) {
            WalletItemConfig data = itemConfig.getData();
            if (data != null) {
                List<AppIdData> list = data.getAppIds();
                if (list != null) {
                    // Only the first app id is checked; getOrNull yields null for an empty list.
                    AppIdData appIdData = CollectionUtils.getOrNull(list, 0);
                    if (appIdData != null) {
                        return PaymentMethodValidator.Companion.isAppAvailable(context, appIdData);
                    }
                }
            }
        }
        // Reached whenever the config, data, app id list or first entry is missing, so the option
        // defaults to available.
        return true;
    }
}
