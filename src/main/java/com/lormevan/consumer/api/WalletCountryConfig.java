/*
 * The wallet of the user's country: its currency symbol and its name as shown.
 */
package com.lormevan.consumer.api;

public class WalletCountryConfig {

    public String currencySymbol;
    public String walletName;

    public WalletCountryConfig(String currencySymbol, String walletName) {
        this.currencySymbol = currencySymbol;
        this.walletName = walletName;
    }
}
