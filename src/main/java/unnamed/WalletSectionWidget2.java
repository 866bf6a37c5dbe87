package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;

public class WalletSectionWidget2 extends BaseWidgetHolder<WalletSectionConfig> {

    public WalletSectionWidget2(BaseWidget baseCityWidget, Context context) {
        super(baseCityWidget, context);
    }

    /**
     * Casts view to WalletSectionView, so a holder with any other view type throws
     * ClassCastException here.
     */
    @Override
    public void bindConfig(WalletSectionConfig walletSectionConfig) {
        ((WalletSectionView) view).bind(walletSectionConfig);
    }
}
