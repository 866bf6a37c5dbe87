/*
 * Holds one wallet's balances and display data, filled from JSON by the Gson key names, exposed
 * through the IWallet accessors and copied across an Android Parcel. getBalance reports the
 * expiring and non-expiring parts added together. Several getters turn a null or empty value into
 * an empty string. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, because a Parcel is read back by position.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.wallets.model.IWallet;

import com.google.gson.annotations.SerializedName;

public class WalletInfo extends BaseModel implements Parcelable, IWallet {

    /**
     * Android calls this to rebuild instances from a Parcel, and it hands the work to the Parcel
     * constructor.
     */
    public static final Creator<WalletInfo> CREATOR = new Creator<WalletInfo>() {
        @Override
        public WalletInfo createFromParcel(Parcel in) {
            return new WalletInfo(in);
        }

        @Override
        public WalletInfo[] newArray(int size) {
            return new WalletInfo[size];
        }
    };

    @SerializedName("non_expiring")
    public double nonExpiring;
    @SerializedName("expiring")
    public double expiring;
    @SerializedName("expire_date")
    public String expireDate;
    @SerializedName("wallet_type")
    private String walletType = "oyo_money";
    @SerializedName("wallet_usage_percentage")
    public double walletUsagePercentage = 1;
    @SerializedName("currency_id")
    public int currencyId;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("redeemable_expirable_limit")
    public int redemptionLimit;
    @SerializedName("redeemable_expirable_balance")
    public double redeemableAmount;
    @SerializedName("conversion_factor")
    public double conversionFactor;
    @SerializedName("name")
    private String walletName;
    @SerializedName("symbol_image")
    private String walletIconUrl = "https://assets.cdn.example/wallet_assets/wallet_logo.png";
    @SerializedName("target_currency_info")
    public WalletInfo targetCurrencyInfo;
    @SerializedName("cta_info")
    private ClickToActionModel ctaInfo;

    public WalletInfo() {

    }

    /**
     * Adds both balance parts: for example, expiring 150.0 plus nonExpiring 50.5 gives 200.5.
     */
    public double getOyoMoney() {
        return expiring + nonExpiring;
    }

    @Override
    public String getCurrency() {
        // Returns an empty string for every instance, whatever the currency fields hold.
        return "";
    }

    @Override
    public String getWalletType() {
        return walletType;
    }

    @Override
    public double getBalance() {
        return getOyoMoney();
    }

    public ClickToActionModel getCtaInfo() {
        return ctaInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the read at the same position in the Parcel constructor, and
        // ctaInfo goes last as a nested Parcelable.
        dest.writeDouble(nonExpiring);
        dest.writeDouble(expiring);
        dest.writeString(expireDate);
        dest.writeDouble(walletUsagePercentage);
        dest.writeInt(currencyId);
        dest.writeString(currencySymbol);
        dest.writeInt(redemptionLimit);
        dest.writeDouble(redeemableAmount);
        dest.writeDouble(conversionFactor);
        dest.writeString(walletName);
        dest.writeString(walletIconUrl);
        dest.writeParcelable(ctaInfo, flags);
    }

    @Override
    public String getCurrencySymbol() {
        // A null symbol comes back as an empty string, so callers can concatenate the result
        // without a null check.
        if (currencySymbol == null) {
            return "";
        } else {
            return currencySymbol;
        }
    }

    public WalletInfo(Parcel in) {
        nonExpiring = in.readDouble();
        expiring = in.readDouble();
        expireDate = in.readString();
        walletUsagePercentage = in.readDouble();
        currencyId = in.readInt();
        currencySymbol = in.readString();
        redemptionLimit = in.readInt();
        redeemableAmount = in.readDouble();
        conversionFactor = in.readDouble();
        walletName = in.readString();
        walletIconUrl = in.readString();
        // Passes ClickToActionModel's class loader so the nested object's class can be found when
        // it is unparceled.
        ctaInfo = in.readParcelable(ClickToActionModel.class.getClassLoader());
    }


    @Override
    public String getWalletName() {
        // Both a null name and an empty name come back as an empty string.
        return TextUtils.isEmpty(walletName) ? "" : walletName;
    }

    @Override
    public String getWalletIconUrl() {
        return walletIconUrl;
    }

}
