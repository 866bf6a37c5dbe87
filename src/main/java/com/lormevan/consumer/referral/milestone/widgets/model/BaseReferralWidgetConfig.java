/*
 * Shared base for referral widget configs. It holds the heading, deeplink and extra string read
 * from the "header", "deeplink" and "ga_extra_data" JSON keys, and parcels them after the
 * OyoWidgetConfig fields. Subclasses call super first in both writeToParcel and their Parcel
 * constructor and then handle their own data field. The byte order is therefore always the parent
 * fields, then these three, then the subclass data.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralHeadingData;

import com.google.gson.annotations.SerializedName;

public abstract class BaseReferralWidgetConfig extends OyoWidgetConfig implements Parcelable {

    @SerializedName("header")
    public ReferralHeadingData referralHeadingData;
    @SerializedName("deeplink")
    public String deepLink;
    @SerializedName("ga_extra_data")
    public String gaExtraData;

    public ReferralHeadingData getHeadingData() {
        return referralHeadingData;
    }

    public void setReferralHeadingData(ReferralHeadingData referralHeadingData) {
        this.referralHeadingData = referralHeadingData;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getGaExtraData() {
        return gaExtraData;
    }

    public BaseReferralWidgetConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first so they line up with super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.referralHeadingData, flags);
        dest.writeString(this.deepLink);
        dest.writeString(this.gaExtraData);
    }

    /**
     * Reads follow writeToParcel's order exactly. Swapping the deepLink and gaExtraData reads here
     * would swap their values after a round trip.
     */
    public BaseReferralWidgetConfig(Parcel in) {
        super(in);
        this.referralHeadingData = in.readParcelable(ReferralHeadingData.class.getClassLoader());
        this.deepLink = in.readString();
        this.gaExtraData = in.readString();
    }

}
