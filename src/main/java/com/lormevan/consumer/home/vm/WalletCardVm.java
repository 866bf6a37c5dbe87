/*
 * One wallet card of the home page's wallet section: the wallet's type, name, icon and balance as
 * shown, its currency symbol, whether it can pay the full amount, and the currency it has no spending
 * restriction in.
 */
package com.lormevan.consumer.home.vm;

import android.os.Parcel;
import android.os.Parcelable;

public class WalletCardVm implements Parcelable {

    public String type;
    public String walletName;
    public String iconUrl;
    public String balance;
    public String currencySymbol;
    public boolean showFullUsage;
    public String zeroRestrictionCurrency;

    public WalletCardVm() {
    }

    protected WalletCardVm(Parcel in) {
        type = in.readString();
        walletName = in.readString();
        iconUrl = in.readString();
        balance = in.readString();
        currencySymbol = in.readString();
        showFullUsage = in.readByte() != 0;
        zeroRestrictionCurrency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(walletName);
        dest.writeString(iconUrl);
        dest.writeString(balance);
        dest.writeString(currencySymbol);
        dest.writeByte((byte) (showFullUsage ? 1 : 0));
        dest.writeString(zeroRestrictionCurrency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WalletCardVm> CREATOR = new Creator<WalletCardVm>() {
        @Override
        public WalletCardVm createFromParcel(Parcel source) {
            return new WalletCardVm(source);
        }

        @Override
        public WalletCardVm[] newArray(int size) {
            return new WalletCardVm[size];
        }
    };
}
