/*
 * Widget config of type "ref_code" whose data is a ReferralCodeWidgetConfig from the
 * invite-and-earn models. Like its siblings, it parcels the base referral fields first and then
 * data. Its only constructor takes a Parcel, and CREATOR calls it.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;

public class ReferralRefCodeConfig extends BaseReferralWidgetConfig implements Parcelable {

    public ReferralCodeWidgetConfig data;

    public ReferralRefCodeConfig(Parcel in) {
        super(in);
        // Reading data after super(in) keeps this constructor in step with writeToParcel, which
        // writes data last.
        this.data = in.readParcelable(ReferralCodeWidgetConfig.class.getClassLoader());
    }

    public ReferralCodeWidgetConfig getData() {
        return data;
    }

    public void setData(ReferralCodeWidgetConfig data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ReferralRefCodeConfig> CREATOR = new Parcelable.Creator<ReferralRefCodeConfig>() {
        @Override
        public ReferralRefCodeConfig createFromParcel(Parcel source) {
            return new ReferralRefCodeConfig(source);
        }

        @Override
        public ReferralRefCodeConfig[] newArray(int size) {
            return new ReferralRefCodeConfig[size];
        }
    };

    /**
     * "ref_code" and 145 are this config's type keys, distinct from the sibling configs.
     */
    @Override
    public String getType() {
        return "ref_code";
    }

    @Override
    public int getTypeInt() {
        return 145;
    }
}
