package unnamed;
import com.lormevan.consumer.home.v2.view.WalletsContainer;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;

public class WalletSectionWidget2 extends BaseWidgetHolder<WalletSectionConfig> {

    public WalletSectionWidget2(BaseWidget baseCityWidget, Context context) {
        super(baseCityWidget, context);
    }

    /**
     * Casts view to WalletsContainer, so a holder with any other view type throws
     * ClassCastException here.
     */
    @Override
    public void bindConfig(WalletSectionConfig walletSectionConfig) {
        ((WalletsContainer) view).bind(walletSectionConfig);
    }
}
