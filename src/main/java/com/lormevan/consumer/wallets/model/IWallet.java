/*
 * Read-only view of one wallet: currency and symbol, balance, type, display name and icon url.
 */
package com.lormevan.consumer.wallets.model;

public interface IWallet {

    String getCurrency();

    String getCurrencySymbol();

    double getBalance();

    String getWalletType();

    String getWalletName();

    String getWalletIconUrl();

}
