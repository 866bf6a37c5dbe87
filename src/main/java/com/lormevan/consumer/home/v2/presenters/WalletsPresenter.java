package com.lormevan.consumer.home.v2.presenters;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.configs.WalletSectionConfig;

import unnamed.BaseEventWidget;
import unnamed.WalletWidget;
import unnamed.WalletsContract;
import unnamed.WalletsView;

public class WalletsPresenter extends BasePresenter implements WalletsContract {

    public final WalletsView view;
    public WalletSectionConfig sectionConfig;

    public WalletsPresenter(WalletsView view) {
        this.view = view;
    }

    /**
     * Handles apply clicks from the wallets section
     *
     * @param action  action code of the click (unused)
     * @param type    type of the wallet
     * @param message message associated with the wallet
     */
    @Override
    public void onWalletActionClicked(int action, String type, String message) {
        // Unknown and null wallet types are ignored.
        if (type == null) {
            return;
        }

        switch (type) {
            case "oyo_money": {
                applyOyoMoney(message);
                break;
            }

            case "oyo_cash": {
                applyOyoCash(message);
                break;
            }
        }
    }

    /**
     * Computes the wallets data again after a wallet was removed
     *
     * @param walletType wallet type that was removed
     */
    @Override
    public void onWalletRemoved(String walletType) {
        view.trackWalletRemoved(walletType);

        // Fetch wallets again
        BaseEventWidget plugin = sectionConfig.getWidgetPlugin();
        if (plugin == null) {
            return;
        }

        // Only a plugin whose timeout value is 1003 is cast to WalletWidget, so other plugins are
        // never cast.
        if (plugin.getTimeoutMillis() != 1003) {
            return;
        }

        ((WalletWidget) plugin).refreshWallets();
    }

    @Override
    public void setSectionConfig(WalletSectionConfig config) {
        this.sectionConfig = config;
    }

    /** A new section config to show: the one the wallet actions act on. */
    public void onConfigChanged(WalletSectionConfig config) {
        setSectionConfig(config);
    }

    public void onFooterClick(String actionUrl) {
        view.openLink(actionUrl);
    }

    // ----------------------------------------------------------
    // Helper methods
    // ----------------------------------------------------------

    public final void applyOyoCash(String message) {
        // The apply is tracked even when no matching plugin exists to apply it.
        view.trackOyoCashApplied();
        BaseEventWidget plugin = sectionConfig.getWidgetPlugin();
        if (plugin == null) {
            return;
        }

        if (plugin.getTimeoutMillis() != 1003) {
            return;
        }

        ((WalletWidget) plugin).applyOyoCash(message);
    }

    public final void applyOyoMoney(String message) {
        // The apply is tracked even when no matching plugin exists to apply it.
        view.trackOyoMoneyApplied();
        BaseEventWidget plugin = sectionConfig.getWidgetPlugin();
        if (plugin == null) {
            return;
        }

        if (plugin.getTimeoutMillis() != 1003) {
            return;
        }

        ((WalletWidget) plugin).applyOyoMoney(message);
    }
}
