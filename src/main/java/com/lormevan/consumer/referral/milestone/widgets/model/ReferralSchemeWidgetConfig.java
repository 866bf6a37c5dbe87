/*
 * Widget config of type "scheme_data" that holds a ReferralSchemesDataModel. Parcelling adds data
 * after the base referral fields, and the Parcel constructor reads it back in that same place.
 * With no no-argument constructor, instances are built from a Parcel, normally through CREATOR.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.milestone.model.ReferralSchemesDataModel;

public class ReferralSchemeWidgetConfig extends BaseReferralWidgetConfig implements Parcelable {

    public ReferralSchemesDataModel data;

    public ReferralSchemeWidgetConfig(Parcel in) {
        super(in);
        // The class loader lets readParcelable find the model's creator. This read must come after
        // the base fields read by super(in).
        this.data = in.readParcelable(ReferralSchemesDataModel.class.getClassLoader());
    }

    public ReferralSchemesDataModel getData() {
        return data;
    }

    public void setData(ReferralSchemesDataModel data) {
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

    public static final Parcelable.Creator<ReferralSchemeWidgetConfig> CREATOR = new Parcelable.Creator<ReferralSchemeWidgetConfig>() {
        @Override
        public ReferralSchemeWidgetConfig createFromParcel(Parcel source) {
            return new ReferralSchemeWidgetConfig(source);
        }

        @Override
        public ReferralSchemeWidgetConfig[] newArray(int size) {
            return new ReferralSchemeWidgetConfig[size];
        }
    };

    /**
     * "scheme_data" and 146 are this config's type keys, distinct from the sibling configs.
     */
    @Override
    public String getType() {
        return "scheme_data";
    }

    @Override
    public int getTypeInt() {
        return 146;
    }
}
