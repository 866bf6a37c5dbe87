/*
 * Widget config of type "header_image" that adds a FullImageDataModel to the shared referral
 * fields. getType and getTypeInt give the string and integer keys for this widget. The data is
 * parcelled after the base fields and read back in that same place.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.milestone.model.FullImageDataModel;

public class ReferralHeaderImageConfig extends BaseReferralWidgetConfig implements Parcelable {

    public FullImageDataModel data;

    public ReferralHeaderImageConfig() {
    }

    public FullImageDataModel getData() {
        return data;
    }

    public void setData(FullImageDataModel data) {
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

    /**
     * Reads only the base fields from the parcel and takes data from the caller, leaving any
     * parcelled data bytes unread. CREATOR uses the one-argument constructor instead.
     */
    public ReferralHeaderImageConfig(Parcel in, FullImageDataModel data) {
        super(in);
        this.data = data;
    }

    /**
     * Reads data last, matching the order in writeToParcel.
     */
    public ReferralHeaderImageConfig(Parcel in) {
        super(in);
        this.data = in.readParcelable(FullImageDataModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReferralHeaderImageConfig> CREATOR = new Parcelable.Creator<ReferralHeaderImageConfig>() {
        @Override
        public ReferralHeaderImageConfig createFromParcel(Parcel source) {
            return new ReferralHeaderImageConfig(source);
        }

        @Override
        public ReferralHeaderImageConfig[] newArray(int size) {
            return new ReferralHeaderImageConfig[size];
        }
    };

    /**
     * This string and the number 142 from getTypeInt together identify this config type, and each
     * sibling config returns its own pair.
     */
    @Override
    public String getType() {
        return "header_image";
    }

    @Override
    public int getTypeInt() {
        return 142;
    }
}
