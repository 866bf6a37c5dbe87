package com.lormevan.consumer.home.presenter;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerListItemConfig;
import com.lormevan.consumer.wallets.model.IWallet;
import com.lormevan.consumer.wallets.model.WalletsInfo;

import java.util.ArrayList;

import unnamed.ActionHandler2;
import unnamed.WalletDrawerContract;
import unnamed.WalletDrawerView;
import unnamed.WalletInfoCallback;
import unnamed.WalletsInfoProvider;
import unnamed.WalletsTask;

/**
 * Drives the wallet section of the navigation drawer. Money and cash rows show balances, and every
 * other row shows an empty value.
 */
public class WalletDrawerPresenter extends BasePresenter implements WalletDrawerContract {

    /**
     * 120000 ms is two minutes.
     */
    public final long cacheTimeoutMs = 120000;

    public String title;
    public ArrayList<NavigationDrawerListItemConfig> items;
    public WalletsTask walletFetcher;
    public final WalletDrawerView view;
    public WalletsInfo wallets;
    public final ActionHandler2 router;
    public long lastFetchTime;

    public WalletDrawerPresenter(WalletDrawerView view,
                                 ActionHandler2 navigation) {
        this.view = view;
        router = navigation;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void onConfigLoaded(NavigationDrawerItemConfig sectionConfig) {
        // Clears the config's refresh flag before binding its items.
        sectionConfig.setShouldRefresh(false);
        title = sectionConfig.getTitle();
        items = sectionConfig.getData().getContentList();
        loadItems();
    }

    @Override
    public void onItemClick(int position) {
        router.handleActionUrl(items.get(position).getActionUrl());
    }

    public final void updateMoneyItem(int position) {
        IWallet iWallet = wallets.get("oyo_money");
        view.updateItemValue(position, formatBalance(iWallet));
    }

    public final void updateCashItem(int position) {
        IWallet iWallet = wallets.get("oyo_cash");
        view.updateItemValue(position, formatBalance(iWallet));
    }

    public final void updateDefaultItem(int position) {
        view.updateItemValue(position, "");
    }

    public final void loadItems() {
        // Cached wallets are reused only when a fetch has already succeeded and the cache is still
        // within the timeout. Otherwise placeholders are shown and a new fetch starts.
        if (walletFetcher != null && wallets != null && !isCacheExpired()) {
            bindAllItems();
        } else {
            bindPlaceholderItems();
            fetchWallets();
        }
    }

    public final void bindPlaceholderItems() {
        for (NavigationDrawerListItemConfig item : items) {
            switch (item.getType()) {
                case "sub_menu_money":
                case "sub_menu_cash": {
                    // Wallet rows are bound as not loaded, with the last flag set to true. The
                    // balance is filled in later through updateItemValue.
                    view.bindItem(item, false, null, items.size(), true);
                    break;
                }
                default: {
                    view.bindItem(item, false, null, items.size(), false);
                }
            }
        }
    }


    public final void bindAllItems() {
        for (NavigationDrawerListItemConfig item : items) {
            switch (item.getType()) {
                case "sub_menu_money":
                    bindMoneyItem(item);
                    break;
                case "sub_menu_cash":
                    bindCashItem(item);
                    break;
                default:
                    bindDefaultItem(item);
            }
        }
    }

    public final void bindMoneyItem(NavigationDrawerListItemConfig item) {
        IWallet iWallet = wallets.get("oyo_money");
        view.bindItem(item, true, formatBalance(iWallet), items.size(), true);
    }

    public final void bindDefaultItem(NavigationDrawerListItemConfig item) {
        view.bindItem(item, true, "", items.size(), false);
    }

    public final void bindCashItem(NavigationDrawerListItemConfig item) {
        IWallet iWallet = wallets.get("oyo_cash");
        view.bindItem(item, true, formatBalance(iWallet), items.size(), true);
    }

    public final void fetchWallets() {
        walletFetcher = new WalletsInfoProvider(new WalletInfoCallback() {
            @Override
            public void onWalletsInfoLoaded(WalletsInfo walletsInfo) {
                wallets = walletsInfo;
                bindItems();
                // lastFetchTime is recorded after binding. While it is 0, isCacheExpired returns
                // false.
                lastFetchTime = System.currentTimeMillis();
            }

            @Override
            public void onWalletsError() {
                // If the fetch fails, every row value is cleared, the wallet rows included.
                // wallets keeps whatever it held before.
                resetItems();
            }
        });
        walletFetcher.start();
    }

    public final void bindItems() {
        for (int i = 0; i < items.size(); i++) {
            switch (items.get(i).getType()) {
                case "sub_menu_money":
                    updateMoneyItem(i);
                    break;
                case "sub_menu_cash":
                    updateCashItem(i);
                    break;
                default:
                    updateDefaultItem(i);
            }
        }
    }

    /**
     * A null wallet gives "". Otherwise the balance is truncated to an int, so a symbol of "₹" and
     * a balance of 99.9 give "₹99". A null symbol gives just "99".
     */
    public final String formatBalance(IWallet wallet) {
        if (wallet == null) {
            return "";
        }
        return (wallet.getCurrencySymbol() != null ? wallet.getCurrencySymbol() : "")
                + (int) wallet.getBalance();
    }

    public final void resetItems() {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            updateDefaultItem(i);
        }
    }

    // cached balances are reused until they are older than cacheTimeoutMs
    public final boolean isCacheExpired() {
        // A lastFetchTime of 0, meaning no successful fetch yet, counts as not expired.
        return lastFetchTime != 0 && System.currentTimeMillis() - lastFetchTime
                > cacheTimeoutMs;
    }
}
