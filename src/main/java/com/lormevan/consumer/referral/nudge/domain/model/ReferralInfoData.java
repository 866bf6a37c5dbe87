/*
 * Mutable model of a label, a subtitle and an icon link, each nullable. It is read from JSON by
 * Gson and passed between components as a Parcelable. The parcel format is the three strings in
 * field order: writeToParcel writes label, subtitle and icon link, and CREATOR reads them back in
 * that same order, so the two must change together. The no-argument constructor passes mask 7 to
 * the masked constructor, which leaves every field null.
 */
package com.lormevan.consumer.referral.nudge.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ReferralInfoData extends BaseModel implements Parcelable
{
    @SerializedName("label")
    private String label;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("ic_link")
    private String iconLink;

    public static final Parcelable.Creator<ReferralInfoData> CREATOR = new Parcelable.Creator<ReferralInfoData>()
    {
        @Override
        public ReferralInfoData createFromParcel(Parcel parcel)
        {

            // Throws on a null parcel before any read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The three reads must match the write order in writeToParcel: label, subtitle, icon
            // link.
            return new ReferralInfoData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString());
        }

        @Override
        public ReferralInfoData[] newArray(int size)
        {
            return new ReferralInfoData[size];
        }
    };

    /**
     * Default-argument constructor: each set bit in mask replaces its argument with null (bit 1
     * label, bit 2 subtitle, bit 4 icon link).
     */
    public ReferralInfoData(String label, String subtitle, String iconLink, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        this((mask & 1) != 0 ? null : label, (mask & 2) != 0 ? null : subtitle, (mask & 4) != 0 ? null : iconLink);
    }

    public ReferralInfoData(String label, String subtitle, String iconLink)
    {
        this.label = label;
        this.subtitle = subtitle;
        this.iconLink = iconLink;
    }

    public final String getIconLink()
    {
        return this.iconLink;
    }

    public final String getLabel()
    {
        return this.label;
    }

    public final String getSubtitle()
    {
        return this.subtitle;
    }

    public final void setIconLink(String iconLink)
    {
        this.iconLink = iconLink;
    }

    public final void setLabel(String label)
    {
        this.label = label;
    }

    public final void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.label);
        out.writeString(this.subtitle);
        out.writeString(this.iconLink);
    }

    public ReferralInfoData()
    {
        // Mask 7 is 1|2|4, which sets all three bits, so label, subtitle and icon link all become
        // null.
        this(null, null, null, 7, null);
    }
}
