/*
 * Widget config of type "referral_wallet" that adds a WalletBannerDataModel to the shared referral
 * fields. Parcelling writes the base fields through super and then data, and the Parcel
 * constructor reads them back in that order. CREATOR rebuilds instances through that constructor.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.milestone.model.WalletBannerDataModel;

public class ReferralHeaderWalletConfig extends BaseReferralWidgetConfig implements Parcelable {

    /**
     * May be null; writeParcelable and readParcelable carry a null value through the round trip.
     */
    public WalletBannerDataModel data;

    public ReferralHeaderWalletConfig() {
    }

    public WalletBannerDataModel getData() {
        return data;
    }

    public void setData(WalletBannerDataModel data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    public ReferralHeaderWalletConfig(Parcel in) {
        super(in);
        this.data = in.readParcelable(WalletBannerDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReferralHeaderWalletConfig> CREATOR = new Parcelable.Creator<ReferralHeaderWalletConfig>() {
        @Override
        public ReferralHeaderWalletConfig createFromParcel(Parcel source) {
            return new ReferralHeaderWalletConfig(source);
        }

        @Override
        public ReferralHeaderWalletConfig[] newArray(int size) {
            return new ReferralHeaderWalletConfig[size];
        }
    };

    /**
     * Paired with 143 from getTypeInt. Both keys differ from those of the sibling referral
     * configs.
     */
    @Override
    public String getType() {
        return "referral_wallet";
    }

    @Override
    public int getTypeInt() {
        return 143;
    }
}
