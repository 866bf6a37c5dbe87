/*
 * Referral code widget settings: a nested header, the code with its label, a title and icon link,
 * and a boundary visibility string, all filled from JSON and parceled. The parcel order is header,
 * label, code, iconLink, title, boundaryVisibility, which differs from the field declaration
 * order. The Parcel constructor and writeToParcel both follow that parcel order exactly.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.milestone.model.ReferralHeadingData;

import com.google.gson.annotations.SerializedName;

/**
 * Custom model class to store various parameters for Invite and earn widgets
 */

public class ReferralCodeWidgetConfig extends WidgetConfig implements Parcelable {

    @SerializedName("header")
    public ReferralHeadingData referralHeadingData;

    /**
     * Kept as a raw string. Nothing in this class interprets it.
     */
    @SerializedName("boundary_visibility")
    public String boundaryVisibility;

    public String label;
    public String code;

    @SerializedName("ic_link")
    public String iconLink;

    public String title;

    public ReferralCodeWidgetConfig() {
    }

    /**
     * The header is read with ReferralHeadingData's class loader so its concrete class can be
     * resolved. A null header that was written out comes back null.
     */
    public ReferralCodeWidgetConfig(Parcel in) {
        referralHeadingData = in.readParcelable(ReferralHeadingData.class.getClassLoader());
        label = in.readString();
        code = in.readString();
        iconLink = in.readString();
        title = in.readString();
        boundaryVisibility = in.readString();
    }

    public static final Creator<ReferralCodeWidgetConfig> CREATOR = new Creator<ReferralCodeWidgetConfig>() {
        @Override
        public ReferralCodeWidgetConfig createFromParcel(Parcel in) {
            return new ReferralCodeWidgetConfig(in);
        }

        @Override
        public ReferralCodeWidgetConfig[] newArray(int size) {
            return new ReferralCodeWidgetConfig[size];
        }
    };

    public String getBoundaryVisibility() {
        return boundaryVisibility;
    }

    public String getCode() {
        return code;
    }

    public String getIconLink() {
        return iconLink;
    }

    public String getLabel() {
        return label;
    }

    public ReferralHeadingData getReferralHeadingData() {
        return referralHeadingData;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // boundaryVisibility is declared second but written last. Moving it here without moving
        // the matching read would shift every string after it.
        out.writeParcelable(referralHeadingData , flags);
        out.writeString(label);
        out.writeString(code);
        out.writeString(iconLink);
        out.writeString(title);
        out.writeString(boundaryVisibility);
    }
}
