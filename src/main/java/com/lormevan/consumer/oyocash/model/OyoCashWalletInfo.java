/*
 * Describes the OYO Cash wallet as an IWallet so it can appear among other wallets. Gson fills it
 * from JSON: the SerializedName fields map snake_case keys such as wallet_type and symbol_image,
 * and currency, id and balance match keys of the same name.
 */
package com.lormevan.consumer.oyocash.model;

import com.lormevan.consumer.wallets.model.IWallet;

import com.google.gson.annotations.SerializedName;

public class OyoCashWalletInfo implements IWallet {
    @SerializedName("name")
    private String walletName;
    @SerializedName("wallet_type")
    private String walletType = "oyo_cash";
    @SerializedName("currency_symbol")
    private String currencySymbol;
    @SerializedName("symbol_image")
    private String walletIconUrl;
    private String currency;
    /**
     * The id TransactionsPresenter sends as walletId when requesting transactions.
     */
    private int id;
    /**
     * Stored as float and widened to double by getBalance, so only float precision survives: 0.1f
     * comes back as 0.10000000149011612.
     */
    private float balance;

    @Override
    public double getBalance() {
        return balance;
    }

    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getWalletIconUrl() {
        return walletIconUrl;
    }

    @Override
    public String getWalletName() {
        return walletName;
    }

    @Override
    public String getWalletType() {
        return walletType;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setWalletIconUrl(String walletIconUrl) {
        this.walletIconUrl = walletIconUrl;
    }

    public void setWalletName(String walletName) {
        this.walletName = walletName;
    }
}
